/*
 * Shows yesterday's results page, which resultsPage(-1) gets by stepping the calendar back one
 * day.
 */
package com.meldatro.apps;

public class Yesterday_results extends WebActivity {
    @Override
    String page() {
        return resultsPage(-1);
    }
}
