/*
 * Opens ads in the main view with the request's view and options. When the current zone has no
 * offer screen it also calls UnityAds.markShowing, and it calls the listener's onShow only if a
 * listener is set.
 */
package app.ui;

import com.unity3d.ads.android.UnityAds;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

final class AdShowRunnable implements Runnable {
    private AdRequest request;

    AdShowRunnable(AdRequest request) {
        this.request = request;
    }

	@Override 
	public void run() {
        UnityAds.mainview.openAds(request.view, request.options);
        if (UnityAdsWebData.getZoneManager().getCurrentZone().noOfferScreen()) {
            UnityAds.markShowing();
        }
        if (UnityAds.getListener() != null) {
            UnityAds.getListener().onShow();
        }
    }
}
