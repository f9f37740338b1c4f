/*
 * Android dialog button listener that calls onSuccess on its translation callback when one was
 * given. Neither the dialog nor the pressed button index affects the result.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    private ConfirmDialogTask task;
    private final TranslationManager.TranslationCallback listener;

    public final void onClick(DialogInterface dialog, int which) {
        // With a null callback the click does nothing, so the listener can be built without one.
        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }

    DialogCancelListener(ConfirmDialogTask task, TranslationManager.TranslationCallback l) {
        this.task = task;
        this.listener = l;
    }
}
