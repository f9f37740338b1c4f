package com.unity3d.ads.android.webapp;

import org.json.JSONObject;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsWebView, the ad's web page. Here it keeps only the
 * view it was told to show and whether the web app has loaded; the one-letter statics are the
 * SDK internals UnityAdsWebViewClient calls.
 */
public final class UnityAdsWebView {
    private Listener listener;
    private boolean webAppLoaded;
    private String currentView;

    public interface Listener {
        void onWebAppLoaded();
    }

    public UnityAdsWebView(Listener listener) {
        this.listener = listener;
    }

    public void setWebViewCurrentView(String view, JSONObject data) {
        currentView = view;
    }

    public static Listener ˊ(UnityAdsWebView webView) {
        return webView.listener;
    }

    public static boolean ˋ(UnityAdsWebView webView) {
        return webView.webAppLoaded;
    }

    public static void ˎ(UnityAdsWebView webView) {
        webView.webAppLoaded = true;
    }
}
