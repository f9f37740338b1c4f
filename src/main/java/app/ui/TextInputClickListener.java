/*
 * Handles a dialog button press by passing the text view's current text to the shop item's input
 * method; the pressed button's index is ignored, and with no callback nothing happens.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.cynotro.cardgame29.free.MainActivity;

public final class TextInputClickListener implements DialogInterface.OnClickListener {

    private MainActivity activity;

    private final ShopItem callback;

    private final TextView textView;

    TextInputClickListener(final MainActivity activity, final ShopItem callback, final TextView textView) {
        super();
        this.activity = activity;
        this.callback = callback;
        this.textView = textView;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (this.callback != null) {
            this.callback.input(this.textView.getText().toString());
        }
    }

}
