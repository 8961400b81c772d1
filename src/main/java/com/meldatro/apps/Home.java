/*
 * Fragment that shows the home menu of eight tiles, each opening another screen. onViewCreated
 * finds each tile by its layout id and registers the fragment as its click listener. onClick then
 * switches on the clicked view's id to start a results, live draw, privacy, claim form or contact
 * activity. The four results and live draw screens also receive a Bengali title under the
 * "activityName" extra. The more-apps tile gets its own listener, which opens a store developer
 * page instead.
 */
package com.meldatro.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class Home extends Fragment implements View.OnClickListener {
    Intent intent;
    Bundle bundle;
    LinearLayout todayResults,yesterdayResults,oldResults,liveDraw,privacy,claimForm,contact,moreApps;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bundle = new Bundle();
        return inflater.inflate(R.layout.home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Field names differ from the layout ids; onClick switches on the ids, so both must stay
        // in step when tiles are added or moved.
        todayResults = view.findViewById(R.id.baisakhMonth);
        yesterdayResults = view.findViewById(R.id.jaisthaMonth);
        oldResults = view.findViewById(R.id.asharMonth);
        liveDraw= view.findViewById(R.id.srabonMonth);
        privacy= view.findViewById(R.id.ashinMonth);
        claimForm= view.findViewById(R.id.bhadroMonth);
        contact= view.findViewById(R.id.kartikMonth);
        moreApps= view.findViewById(R.id.agranMonth);

        todayResults.setOnClickListener(this);
        yesterdayResults.setOnClickListener(this);
        oldResults.setOnClickListener(this);
        liveDraw.setOnClickListener(this);
        privacy.setOnClickListener(this);
        claimForm.setOnClickListener(this);
        contact.setOnClickListener(this);
        moreApps.setOnClickListener(this);

        // This replaces the shared listener set just above, so clicks on this tile never reach
        // onClick, which has no case for it.
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view){
        // Built per click so each launched screen carries only its own title.
        Bundle bundle = new Bundle();
        Intent intent;
        // Any id without a case, such as the more-apps tile, starts nothing.
        switch (view.getId()) {
            case R.id.baisakhMonth:
                intent = new Intent(getActivity(), Today_results.class);
                bundle.putString("activityName", " আজকের রেজাল্ট");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.jaisthaMonth:
                intent = new Intent(getActivity(), Yesterday_results.class);
                bundle.putString("activityName", " গতকালের রেজাল্ট");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.asharMonth:
                intent = new Intent(getActivity(), Old_results.class);
                bundle.putString("activityName", " গত ৭ দিনের রেজাল্ট");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.srabonMonth:
                intent = new Intent(getActivity(), Live_draw.class);
                bundle.putString("activityName", "লাইভ ড্র দেখুন");
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            // The privacy, claim form and contact screens are started with no extras.
            case R.id.ashinMonth:
                startActivity(new Intent(getActivity(), Privacy.class));
                break;


            case R.id.bhadroMonth:
                startActivity(new Intent(getActivity(), Claim_form.class));

                break;
            case R.id.kartikMonth:
                startActivity(new Intent(getActivity(), Contact.class));

                break;

        }
    }
}
