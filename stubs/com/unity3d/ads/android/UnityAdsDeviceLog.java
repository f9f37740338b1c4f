package com.unity3d.ads.android;

import android.util.Log;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsDeviceLog: writes to the Android log the messages
 * at or above the level set, in UnityAdsLogLevel order (0 info, 1 debug, 2 warning, 3 error).
 */
public final class UnityAdsDeviceLog {
    private static final String TAG = "UnityAds";
    private static int logLevel = 0;

    public enum UnityAdsLogLevel {
        INFO, DEBUG, WARNING, ERROR
    }

    private UnityAdsDeviceLog() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void debug(String message) {
        if (logLevel <= UnityAdsLogLevel.DEBUG.ordinal()) {
            Log.d(TAG, message);
        }
    }

    public static void error(String message) {
        if (logLevel <= UnityAdsLogLevel.ERROR.ordinal()) {
            Log.e(TAG, message);
        }
    }

    public static void entered() {
        debug("entered " + new Throwable().getStackTrace()[1].getMethodName());
    }
}
