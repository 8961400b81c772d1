/*
 * Application subclass holding the interstitial ad unit id that the splash screen loads.
 */
package com.meldatro.apps;

import android.app.Application;

public class CommonClass extends Application{
    public static String admob_interstial_ad_unit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";  // Interstial Ad Add
}
