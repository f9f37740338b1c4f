package app.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    private ConfirmDialogTask task;
    private final TranslationManager.ConfirmListener listener;

    public final void onClick(DialogInterface dialog, int which) {
        // listener may be null, and then the click does nothing. Which button was pressed is
        // ignored.
        if (this.listener != null) {
            this.listener.onConfirm();
        }
    }

    DialogCancelListener(ConfirmDialogTask task, TranslationManager.ConfirmListener l) {
        this.task = task;
        this.listener = l;
    }
}
