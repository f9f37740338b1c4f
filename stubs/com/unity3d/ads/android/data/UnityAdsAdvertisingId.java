package com.unity3d.ads.android.data;

import android.app.Activity;

import com.unity3d.ads.android.UnityAdsDeviceLog;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsAdvertisingId. There are no Google Play services
 * here, so there is no advertising id to read.
 */
public final class UnityAdsAdvertisingId {

    private UnityAdsAdvertisingId() {
    }

    public static void init(Activity activity) {
        UnityAdsDeviceLog.debug("No advertising id");
    }
}
