package com.meldatro.apps;

// The last 7 days, newest first, each a link to that day's results page.
public class Old_results extends WebActivity {
    @Override
    void load(String siteUrl) {
        // The links are relative, so siteUrl as base URL resolves them against the site.
        webView.loadDataWithBaseURL(siteUrl, page(), "text/html", "UTF-8", null);
    }

    @Override
    String page() {
        StringBuilder links = new StringBuilder();
        for (int daysAgo = 1; daysAgo <= 7; daysAgo++) {
            String page = resultsPage(-daysAgo);
            // The link text is only the dd-MM-yyyy part.
            links.append("<p><a href=\"").append(page).append("\">").append(page.substring("results/".length())).append("</a></p>");
        }
        return links.toString();
    }
}
