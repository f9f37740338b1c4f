package com.unity3d.ads.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.android.properties.UnityAdsProperties;
import com.unity3d.ads.android.view.UnityAdsMainView;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

import org.json.JSONObject;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAds. There is no ad server here: init loads the one
 * local campaign (UnityAdsWebData), and show() "plays" it, telling the listener on the main thread
 * that the ad showed, its video started and completed unskipped, and the ad closed. The
 * state accessors are the SDK internals that the decompiled Unity pieces in app.ui call; each
 * reads or sets one piece of the state below.
 */
public final class UnityAds {
    public static UnityAdsWebData webdata;
    public static UnityAdsMainView mainview;
    private static IUnityAdsListener listener;
    private static boolean showing;
    private static boolean closing;
    private static boolean readySent;
    private static boolean refreshAfterShow;

    private UnityAds() {
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        if (webdata == null) {
            webdata = new UnityAdsWebData(gameId);
        }
        if (webdata.initCampaigns()) {
            listener.onFetchCompleted();
        } else {
            listener.onFetchFailed();
        }
    }

    /**
     * The stand-in shows its local campaign in either mode.
     */
    public static void setTestMode(boolean mode) {
        UnityAdsDeviceLog.debug("test mode " + mode);
    }

    public static boolean canShow() {
        return listener != null && !showing;
    }

    public static boolean canShowAds() {
        return webdata != null && webdata.getCampaign() != null;
    }

    public static boolean show() {
        if (!canShow() || !canShowAds()) {
            return false;
        }
        showing = true;
        UnityAdsProperties.SELECTED_CAMPAIGN = webdata.getCampaign();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onShow();
                listener.onVideoStarted();
                listener.onVideoCompleted(UnityAdsProperties.SELECTED_CAMPAIGN.optString("id"), false);
                showing = false;
                listener.onHide();
            }
        });
        return true;
    }

    /**
     * The SDK's error dialog: the stand-in never has an error to show.
     */
    public static AlertDialog getAlertDialog() {
        return null;
    }

    public static void clearReadySent() {
        readySent = false;
    }

    public static void markShowing() {
        showing = true;
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }

    public static boolean isReadySent() {
        return readySent;
    }

    public static void markReadySent() {
        readySent = true;
    }

    public static boolean isClosing() {
        return closing;
    }

    public static void markClosing() {
        closing = true;
    }

    public static void clearShowing() {
        showing = false;
    }

    public static void finishClosing() {
        closing = false;
        if (refreshAfterShow) {
            refreshAfterShow = false;
            webdata.initCampaigns();
        }
    }

    public static boolean isShowing() {
        return showing;
    }

    public static void markRefreshAfterShow() {
        refreshAfterShow = true;
    }
}
