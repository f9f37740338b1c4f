/*
 * Global layout listener for an activity chooser view. It acts only while the chooser's list popup
 * is showing. If the view is hidden, the popup is dismissed and its content, list and pending
 * resize are cleared. If the view is shown, show is called on the popup again and the provider's
 * visibility listener is told it is visible.
 */
package app.ui;

import android.support.v7.internal.widget.ActivityChooserView;
import android.support.v7.internal.widget.ListPopupWindow;
import android.view.ViewTreeObserver;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ActivityChooserView view;

    public final void onGlobalLayout() {
        if (this.view.getListPopupWindow().popupWindow.isShowing()) {
            if (!this.view.isShown()) {
                // The view is gone: dismiss the popup and release its list.
                ListPopupWindow listPopupWindow = ActivityChooserView.getListPopupWindow(this.view);
                listPopupWindow.popupWindow.dismiss();
                // Clearing the content view and list and removing the resize runnable means no
                // queued resize runs on the dismissed popup.
                listPopupWindow.popupWindow.setContentView(null);
                listPopupWindow.dropDownList = null;
                listPopupWindow.handler.removeCallbacks(listPopupWindow.resizePopupRunnable);
                return;
            }
            // While the view is shown, show() is called on the list popup.
            ActivityChooserView.getListPopupWindow(this.view).show();
            // The visibility listener is called only when both the provider and its listener are
            // non-null.
            if (this.view.provider != null) {
                ActionExpandListener actionExpandListener = this.view.provider;
                if (actionExpandListener.visibilityListener != null) {
                    actionExpandListener.visibilityListener.onVisibilityChanged(true);
                }
            }
        }
    }

    public PopupLayoutListener(ActivityChooserView view) {
        this.view = view;
    }
}
