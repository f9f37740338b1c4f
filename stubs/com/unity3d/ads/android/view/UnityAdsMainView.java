package com.unity3d.ads.android.view;

import com.unity3d.ads.android.webapp.UnityAdsWebView;

import org.json.JSONObject;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsMainView, the full-screen ad view: here it keeps
 * which part shows and which web view page is open.
 */
public final class UnityAdsMainView {
    public UnityAdsWebView webview;
    private UnityAdsMainViewState state = UnityAdsMainViewState.WebView;
    private String openView;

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
        openView = view;
        state = UnityAdsMainViewState.WebView;
        if (webview != null) {
            webview.setWebViewCurrentView(view, data);
        }
    }

    public void closeAds(JSONObject data) {
        openView = null;
    }
}
