package app.ui;

import android.support.v7.internal.widget.ActivityChooserView;
import android.support.v7.internal.widget.ListPopupWindow;
import android.view.ViewTreeObserver;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ActivityChooserView view;

    public final void onGlobalLayout() {
        // Nothing happens unless the popup is showing.
        if (this.view.ˋ().ˊ.isShowing()) {
            if (!this.view.isShown()) {
                // The view is gone: dismiss the popup and release its list.
                ListPopupWindow listPopupWindow = ActivityChooserView.ˋ(this.view);
                listPopupWindow.ˊ.dismiss();
                listPopupWindow.ˊ.setContentView(null);
                listPopupWindow.ˋ = null;
                listPopupWindow.ʾ.removeCallbacks(listPopupWindow.ι);
                return;
            }
            // While the view is shown, ˊ() is called on the list popup.
            ActivityChooserView.ˋ(this.view).ˊ();
            if (this.view.ˊ != null) {
                ActionExpandListener actionExpandListener = this.view.ˊ;
                // The visibility listener is optional and is told only that the popup is visible.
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
