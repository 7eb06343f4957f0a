/*
 * Sets up a WebView to run scripts and keep DOM storage. Pages are fitted to the screen width,
 * caching follows HTTP headers, and links load in the same view.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewUtils {
    private WebViewUtils() {
    }

    /** JavaScript and DOM storage on, pages fitted to the width, links opened in the same view. */
    public static void setupWebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Together with wide viewport, zooms the page out so its whole width fits the view.
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A plain WebViewClient keeps followed links in this WebView instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }
}
