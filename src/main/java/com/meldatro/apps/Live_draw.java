/*
 * Shows the site address plus "live-draw" in the shared web screen.
 */
package com.meldatro.apps;

public class Live_draw extends WebActivity {
    @Override
    String page() {
        return "live-draw";
    }
}
