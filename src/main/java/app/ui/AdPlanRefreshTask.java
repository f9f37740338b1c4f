package app.ui;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.UnityAdsDeviceLog;

import java.util.TimerTask;

public final class AdPlanRefreshTask extends TimerTask {
    @Override
    public final void run() {
        // When this check is false, campaigns are reloaded at once; otherwise UnityAds.markRefreshAfterShow runs
        // instead.
        if (!UnityAds.isShowing()) {
            UnityAdsDeviceLog.debug("Refreshing ad plan to get new data");
            UnityAds.webdata.initCampaigns();
            return;
        }
        UnityAdsDeviceLog.debug("Refreshing ad plan after current ad");
        UnityAds.markRefreshAfterShow();
    }
}
