package com.unity3d.ads.android.properties;

import org.json.JSONObject;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsProperties: the campaign being shown.
 */
public final class UnityAdsProperties {
    public static JSONObject SELECTED_CAMPAIGN;

    private UnityAdsProperties() {
    }
}
