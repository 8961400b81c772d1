/*
 * Splash screen that loads an interstitial ad and opens MainActivity once the ad closes, or after
 * a timeout if it is slow or fails. The Ad_Show flag links these paths. It is set once the load
 * starts and cleared when the ad is shown or MainActivity is opened. The delayed runnables and
 * onAdLoaded check it, so a later path does nothing once the ad is shown or navigation has
 * happened.
 */
package com.meldatro.apps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {
    ImageView imageView;
    /**
     * True while waiting for the ad; false once the ad is shown or MainActivity is started.
     */
    boolean Ad_Show =  false;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.splash_activity);

            imageView = findViewById(R.id.imageView);

            // Time out if image exits to long.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Fires after 8 seconds: if the ad was already shown or navigation happened,
                    // it does nothing, otherwise it stops waiting and opens MainActivity.
                    if(!Ad_Show){
                        return ;
                    }
                    GoToMainScreen();
                }

            }, 8000);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(CommonClass.admob_interstial_ad_unit);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);
            // Marks the splash as waiting for the ad, which both timers and onAdLoaded check.
            Ad_Show = true;
            interstitialAd.setAdListener(new InterstitialListener());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void GoToMainScreen() {
        Ad_Show = false;
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    class InterstitialListener extends AdListener {
        @Override
        public void onAdClosed() {
            GoToMainScreen();
        }
        @Override
        public void onAdFailedToLoad(int i) {
            // After a failed load, waits 7 seconds; the runnable then navigates only if nothing
            // else has yet.
            new Handler().postDelayed(new MainScreenRunnable(), 7000);
        }
        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }
        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded()) {
                // If the 8-second timeout already opened MainActivity, the late ad is not shown.
                if (Ad_Show) {
                    Ad_Show = false;
                    interstitialAd.show();
                }
            }
        }
        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }
        class MainScreenRunnable implements Runnable {
            public void run() {
                if (Ad_Show) {
                    GoToMainScreen();
                }
            }
        }
    }
}
