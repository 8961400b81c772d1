/*
 * Keeps a launch count and a stop flag in the private "RateUs" preferences and decides on each
 * launch whether to show the rating dialog. Choosing rate or no sets the flag, which ends both
 * counting and prompting. Choosing later leaves the flag unset, so the next launch asks again.
 * Rate also opens the app's store page, built from R.string.package_name.
 */
package com.meldatro.apps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

// From the LAUNCHES_UNTIL_PROMPT-th launch on, asks the user to rate the app until rated or refused.
public class RateUs {
    static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("RateUs", Context.MODE_PRIVATE);
        if (preferences.getBoolean("dontShowAgain", false)) {
            return;
        }
        // The count is stored before the threshold check. Launch 1 stores 1 and returns, launch 2
        // stores 2 and returns, and launch 3 stores 3 and reaches the dialog. apply() writes in
        // the background.
        int launchCount = preferences.getInt("launchCount", 0) + 1;
        preferences.edit().putInt("launchCount", launchCount).apply();
        if (launchCount < LAUNCHES_UNTIL_PROMPT) {
            return;
        }

        DialogInterface.OnClickListener rateOrNo = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // This one listener serves both rate and no, so either button stops all later
                // prompts. The later button has no listener and leaves the flag unset.
                preferences.edit().putBoolean("dontShowAgain", true).apply();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getString(R.string.package_name))));
                }
            }
        };
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(R.string.app_name)
                .setMessage("এপ্সটি ভালো লাগলে একটি রেটিং দিন")
                .setPositiveButton("রেটিং দিন", rateOrNo)
                .setNegativeButton("না", rateOrNo)
                .setNeutralButton("পরে", null)
                .show();
    }
}
