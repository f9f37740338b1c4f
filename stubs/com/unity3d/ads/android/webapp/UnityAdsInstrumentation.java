package com.unity3d.ads.android.webapp;

import com.unity3d.ads.android.UnityAdsDeviceLog;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsInstrumentation: the video-play event is logged
 * instead of sent.
 */
public final class UnityAdsInstrumentation {

    private UnityAdsInstrumentation() {
    }

    public static void gaInstrumentationVideoPlay(JSONObject campaign, Map<String, Object> values) {
        UnityAdsDeviceLog.debug("video play " + (campaign == null ? null : campaign.optString("id")) + " " + values);
    }
}
