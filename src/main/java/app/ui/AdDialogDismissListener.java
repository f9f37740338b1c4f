/*
 * Dismisses the alert dialog returned by UnityAds.getAlertDialog when a button of that dialog is
 * clicked, whichever button it was.
 */
package app.ui;

import android.content.DialogInterface;

import com.unity3d.ads.android.UnityAds;

public final class AdDialogDismissListener implements DialogInterface.OnClickListener {
    private UnityAds ads;

    public AdDialogDismissListener(UnityAds ads) {
        this.ads = ads;
    }

	@Override
    public void onClick(DialogInterface dialog, int which) {
        UnityAds.getAlertDialog().dismiss();
    }
}
