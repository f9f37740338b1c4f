/*
 * Starts Unity Ads from the wrapper's settings. It sets the device log level, applies the
 * wrapper's test-mode flag and then calls init with the wrapper's activity and game ID, passing
 * the second wrapper as the listener.
 */
package app.ui;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.unity3d.UnityAdsUnityWrapper;

public final class UnityInitRunnable implements Runnable {
    private UnityAdsUnityWrapper wrapper;
    private int logLevel;
    private UnityAdsUnityWrapper listener;

    public UnityInitRunnable(UnityAdsUnityWrapper unityAdsUnityWrapper, int level, UnityAdsUnityWrapper unityAdsUnityWrapper2) {
        this.wrapper = unityAdsUnityWrapper;
        this.logLevel = level;
        this.listener = unityAdsUnityWrapper2;
    }

    @Override
    public final void run() {
        // The log level and test mode are set before init so that init runs with both already in
        // effect.
        UnityAdsDeviceLog.setLogLevel(this.logLevel);
        UnityAds.setTestMode(UnityAdsUnityWrapper.isTestMode(this.wrapper));
        UnityAds.init(UnityAdsUnityWrapper.getActivity(this.wrapper), UnityAdsUnityWrapper.getGameId(this.wrapper), this.listener);
    }
}
