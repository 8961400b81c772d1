/*
 * Shows today's dated results page, resultsPage(0), under the site address.
 */
package com.meldatro.apps;

public class Today_results extends WebActivity {
    @Override
    String page() {
        return resultsPage(0);
    }
}
