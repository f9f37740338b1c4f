package app.ui;

import android.content.DialogInterface;

import com.cynotro.cardgame29.free.MainActivity;

/**
 * The table-id prompt's Cancel button: tells the callback the prompt was cancelled; with a null
 * callback the click is ignored.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    private final ShopItem callback;

    CancelClickListener(final MainActivity activity, final ShopItem callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (this.callback != null) {
            this.callback.canceled();
        }
    }

}
