/*
 * Taps each home tile, starts the activity named by the resulting intent, and checks its class,
 * its title and what its WebView was asked to load. Expected result paths are computed
 * independently with java.time in the same dd-MM-yyyy form, so the tests do not share
 * WebActivity's Calendar code.
 */
package com.meldatro.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * SITE must equal R.string.site_url in the test build, because loaded addresses are compared
     * against SITE plus the page path.
     */
    static final String SITE = "http://localhost:8080/", APP = "লটারী রেজাল্ট";

    /**
     * Counts in the opposite direction from WebActivity.resultsPage. Here daysAgo 1 gives
     * yesterday, which matches resultsPage(-1).
     */
    static String resultsPage(int daysAgo) {
        return "results/" + LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    // Clicks the tile on the home screen and opens the screen that it starts.
    static WebActivity open(int tile) throws Exception {
        MainActivity main = MainActivityTest.main();
        main.findViewById(tile).performClick();
        // The started activity is cast to WebActivity, so a tile that opens any other kind of
        // screen fails here with a ClassCastException.
        return (WebActivity) Launch.start(MainActivityTest.next(main));
    }

    @Test
    public void eachTileOpensItsScreenAndPage() throws Exception {
        // Each row holds a tile id, the expected class, the expected title and the page path
        // appended to SITE. Screens that get no activityName extra are expected to keep the app
        // name as their title.
        Object[][] screens = {
                {R.id.baisakhMonth, Today_results.class, " আজকের রেজাল্ট", resultsPage(0)},
                {R.id.jaisthaMonth, Yesterday_results.class, " গতকালের রেজাল্ট", resultsPage(1)},
                {R.id.srabonMonth, Live_draw.class, "লাইভ ড্র দেখুন", "live-draw"},
                {R.id.ashinMonth, Privacy.class, APP, "privacy-policy"},
                {R.id.bhadroMonth, Claim_form.class, APP, "claim-form"},
                {R.id.kartikMonth, Contact.class, APP, "contact"}};
        for (Object[] screen : screens) {
            WebActivity activity = open((Integer) screen[0]);
            assertEquals(screen[1], activity.getClass());
            assertEquals(screen[2], activity.getTitle());
            // getLastLoadedUrl records only loadUrl calls. The seven-day screen loads through
            // loadDataWithBaseURL instead, so it is tested separately.
            assertEquals(SITE + screen[3], shadowOf(activity.webView).getLastLoadedUrl());
            assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
            assertNotNull(shadowOf(activity.webView).getWebViewClient());
        }
    }

    @Test
    public void lastSevenDaysLinksTheDaysBeforeTodayNewestFirst() throws Exception {
        WebActivity activity = open(R.id.asharMonth);
        assertEquals(" গত ৭ দিনের রেজাল্ট", activity.getTitle());
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(activity.webView).getLastLoadDataWithBaseURL();
        assertEquals(SITE, loaded.baseUrl);
        // Each search starts at the previous match. Days 1 to 7 must therefore appear in that
        // order, newest first, and a missing link gives -1 and fails at > 0.
        int at = 0;
        for (int daysAgo = 1; daysAgo <= 7; daysAgo++) {
            at = loaded.data.indexOf("href=\"" + resultsPage(daysAgo) + "\"", at);
            assertTrue(at > 0);
        }
        // Today and the eighth day back must both be absent, which bounds the list to days 1
        // through 7.
        assertFalse(loaded.data.contains(resultsPage(0)) || loaded.data.contains(resultsPage(8)));
    }
}
