package com.unity3d.ads.android.unity3d;

import android.app.Activity;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAdsDeviceLog;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsUnityWrapper, the bridge to a Unity engine game.
 * There is no Unity engine here: its events are logged. The one-letter statics are the SDK
 * internals UnityInitRunnable calls.
 */
public class UnityAdsUnityWrapper implements IUnityAdsListener {
    private final Activity activity;
    private final String gameId;
    private final boolean testMode;

    public UnityAdsUnityWrapper(Activity activity, String gameId, boolean testMode) {
        this.activity = activity;
        this.gameId = gameId;
        this.testMode = testMode;
    }

    public static boolean isTestMode(UnityAdsUnityWrapper wrapper) {
        return wrapper.testMode;
    }

    public static Activity getActivity(UnityAdsUnityWrapper wrapper) {
        return wrapper.activity;
    }

    public static String getGameId(UnityAdsUnityWrapper wrapper) {
        return wrapper.gameId;
    }

    @Override
    public void onHide() {
        UnityAdsDeviceLog.debug("onHide");
    }

    @Override
    public void onShow() {
        UnityAdsDeviceLog.debug("onShow");
    }

    @Override
    public void onVideoStarted() {
        UnityAdsDeviceLog.debug("onVideoStarted");
    }

    @Override
    public void onVideoCompleted(String rewardItemKey, boolean skipped) {
        UnityAdsDeviceLog.debug("onVideoCompleted " + rewardItemKey + " " + skipped);
    }

    @Override
    public void onFetchCompleted() {
        UnityAdsDeviceLog.debug("onFetchCompleted");
    }

    @Override
    public void onFetchFailed() {
        UnityAdsDeviceLog.debug("onFetchFailed");
    }
}
