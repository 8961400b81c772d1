/*
 * Shows the site address plus "privacy-policy" in the shared web screen.
 */
package com.meldatro.apps;

public class Privacy extends WebActivity {
    @Override
    String page() {
        return "privacy-policy";
    }
}
