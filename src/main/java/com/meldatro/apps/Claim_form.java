/*
 * Shows the site address plus "claim-form" in the shared web screen.
 */
package com.meldatro.apps;

public class Claim_form extends WebActivity {
    @Override
    String page() {
        return "claim-form";
    }
}
