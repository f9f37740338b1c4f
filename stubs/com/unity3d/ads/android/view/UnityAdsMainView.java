package com.unity3d.ads.android.view;

import com.unity3d.ads.android.webapp.UnityAdsWebView;

import org.json.JSONObject;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsMainView, the full-screen ad view: opening an ad
 * opens its page in the web view.
 */
public final class UnityAdsMainView {
    public UnityAdsWebView webview;

    public enum UnityAdsMainViewAction {
        BackButtonPressed, VideoStart, VideoEnd, VideoSkipped, RequestRetryVideoPlay
    }

    public enum UnityAdsMainViewState {
        WebView, VideoPlayer
    }

    public UnityAdsMainView(UnityAdsWebView webview) {
        this.webview = webview;
    }

    public void openAds(String view, JSONObject data) {
        if (webview != null) {
            webview.setWebViewCurrentView(view, data);
        }
    }

    /**
     * Nothing is on screen to close.
     */
    public void closeAds(JSONObject data) {
    }
}
