/*
 * Closes the Unity ad now on screen, guarded by a closing flag so that a run started while a close
 * is under way does nothing. It marks closing, switches the web view to no view, closes the main
 * view and drops it, clears the showing state, tells the listener onHide and finishes closing.
 */
package app.ui;

import com.unity3d.ads.android.UnityAds;

import org.json.JSONObject;

public final class AdCloseTask implements Runnable {
    @Override
    public final void run() {
        if (!UnityAds.isClosing()) {
            UnityAds.markClosing();
            JSONObject closeAction = new JSONObject();
            try {
                closeAction.put("action", "close");
            } catch (Exception e) {
                return;
            }
            if (!(UnityAds.mainview == null || UnityAds.mainview.webview == null)) {
                UnityAds.mainview.webview.setWebViewCurrentView("none", closeAction);
            }
            if (UnityAds.mainview != null) {
                UnityAds.mainview.closeAds(closeAction);
                // Once mainview is null, a later close skips both view steps.
                UnityAds.mainview = null;
            }
            UnityAds.clearShowing();
            if (UnityAds.getListener() != null) {
                UnityAds.getListener().onHide();
            }
            UnityAds.finishClosing();
        }
    }
}
