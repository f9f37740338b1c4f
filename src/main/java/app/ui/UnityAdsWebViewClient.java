/*
 * WebView client for the ads web view that logs page loads, load attempts and errors. When the
 * first page finishes loading, it tells the view's listener that the web app is loaded.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.webapp.UnityAdsWebView;

public final class UnityAdsWebViewClient extends WebViewClient {

    private UnityAdsWebView webView;

    private UnityAdsWebViewClient(UnityAdsWebView webView) {
        this.webView = webView;
    }

    /**
     * The byte argument is ignored; this public constructor only delegates to the private one.
     */
    public UnityAdsWebViewClient(UnityAdsWebView webView, byte b) {

        this(webView);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Log the finished loading.
        UnityAdsDeviceLog.debug("Finished url: " + url);

        // The view is marked loaded before the listener is called, so later finished pages do not
        // fire onWebAppLoaded again; with no listener set, nothing is marked.
        if (UnityAdsWebView.getListener(webView) != null && !UnityAdsWebView.isWebAppLoaded(webView)) {
            UnityAdsWebView.markWebAppLoaded(webView);

            UnityAdsWebView.getListener(webView).onWebAppLoaded();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UnityAdsDeviceLog.debug("Trying to load url: " + url);
        // Returning false lets the WebView load every URL itself; the attempt is only logged.
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        UnityAdsDeviceLog.error(errorCode + " (" + failingUrl + ") " + description);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
}
