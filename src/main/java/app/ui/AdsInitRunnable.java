/*
 * Initialises the advertising id for the given activity, then loads campaigns and calls
 * UnityAds.clearReadySent only when initCampaigns returns true.
 */
package app.ui;

import android.app.Activity;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.data.UnityAdsAdvertisingId;

public final class AdsInitRunnable implements Runnable {
    private Activity activity;

    public AdsInitRunnable(Activity activity) {
        this.activity = activity;
    }

	@Override
    public void run() {
        UnityAdsAdvertisingId.init(activity);
        if (UnityAds.webdata.initCampaigns()) UnityAds.clearReadySent();
    }
}
