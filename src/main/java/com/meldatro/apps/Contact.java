/*
 * Shows the site address plus "contact" in the shared web screen.
 */
package com.meldatro.apps;

public class Contact extends WebActivity {
    @Override
    String page() {
        return "contact";
    }
}
