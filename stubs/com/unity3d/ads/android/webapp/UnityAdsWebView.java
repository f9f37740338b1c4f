package com.unity3d.ads.android.webapp;

import com.unity3d.ads.android.UnityAdsDeviceLog;

import org.json.JSONObject;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsWebView, the ad's web page. Here it logs the view it
 * is told to show and keeps whether the web app has loaded; the one-letter statics are the
 * SDK internals UnityAdsWebViewClient calls.
 */
public final class UnityAdsWebView {
    private Listener listener;
    private boolean webAppLoaded;

    public interface Listener {
        void onWebAppLoaded();
    }

    public UnityAdsWebView(Listener listener) {
        this.listener = listener;
    }

    public void setWebViewCurrentView(String view, JSONObject data) {
        UnityAdsDeviceLog.debug("web view shows " + view);
    }

    public static Listener getListener(UnityAdsWebView webView) {
        return webView.listener;
    }

    public static boolean isWebAppLoaded(UnityAdsWebView webView) {
        return webView.webAppLoaded;
    }

    public static void markWebAppLoaded(UnityAdsWebView webView) {
        webView.webAppLoaded = true;
    }
}
