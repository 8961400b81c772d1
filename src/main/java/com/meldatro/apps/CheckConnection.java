/*
 * Asks the system connectivity service for the active network and reports whether it is connected,
 * so having no active network at all counts as offline.
 */
package com.meldatro.apps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckConnection {
    // True when the device has a connected network.
    public static boolean checkConnection(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
