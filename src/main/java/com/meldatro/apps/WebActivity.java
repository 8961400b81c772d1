package com.meldatro.apps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// A screen that shows one page of the results site (R.string.site_url), its links kept inside the app.
public abstract class WebActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This extra is optional; without it the activity keeps its default title.
        String activityName = getIntent().getStringExtra("activityName");
        if (activityName != null) {
            setTitle(activityName);
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        load(getString(R.string.site_url));
    }

    void load(String siteUrl) {
        // siteUrl must end with a slash, because page() paths start without one.
        webView.loadUrl(siteUrl + page());
    }

    // This screen's page, under the site's address.
    abstract String page();

    // The results page of the day that lies daysFromToday from today.
    static String resultsPage(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        // add rolls the month and year over, so -1 on the 1st gives the previous month's last day.
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return "results/" + new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
    }
}
