package com.unity3d.ads.android.webapp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsWebData, the campaign data from the ad server.
 * There is no ad server here: the data holds one local campaign for the game id, shown in a zone
 * with no offer screen.
 */
public final class UnityAdsWebData {
    private static final ZoneManager zoneManager = new ZoneManager();
    private final String gameId;
    private JSONObject data;

    public enum UnityAdsVideoPosition {
        Start, FirstQuartile, MidPoint, ThirdQuartile, End
    }

    public UnityAdsWebData(String gameId) {
        this.gameId = gameId;
    }

    public static ZoneManager getZoneManager() {
        return zoneManager;
    }

    public boolean initCampaigns() {
        try {
            JSONObject campaign = new JSONObject().put("id", gameId + "-local").put("iTunesId", gameId + "-local");
            data = new JSONObject().put("data", new JSONObject().put("campaigns", new JSONArray().put(campaign)));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The first campaign, or null before the campaigns are loaded.
     */
    public JSONObject getCampaign() {
        return data == null ? null : data.optJSONObject("data").optJSONArray("campaigns").optJSONObject(0);
    }

    public static final class ZoneManager {
        private final Zone currentZone = new Zone();

        public Zone getCurrentZone() {
            return currentZone;
        }
    }

    public static final class Zone {
        public boolean noOfferScreen() {
            return true;
        }
    }
}
