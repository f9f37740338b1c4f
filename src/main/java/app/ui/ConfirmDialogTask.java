/*
 * Builds and shows an Android yes/no alert dialog for the translation manager, handing the same
 * callback to the listeners of both buttons.
 */
package app.ui;

import android.app.AlertDialog;

final class ConfirmDialogTask implements Runnable {

    private TranslationManager owner;

    private final String title;

    private final String message;

    private final TranslationManager.TranslationCallback callback;

    ConfirmDialogTask(final TranslationManager translationManager, final String s,
                      final String s1, final TranslationManager.TranslationCallback pyroInputListener) {
        owner = translationManager;
        title = s;
        message = s1;
        callback = pyroInputListener;
    }

    @Override
    public final void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        // A null title falls back to the owner's promptText; a null message leaves the dialog
        // without a body.
        if (title == null) {
            builder.setTitle(owner.promptText);
        } else {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        // Button labels are fixed English strings and are not looked up for translation.
        builder.setPositiveButton("Yes", new DialogCancelListener(this, callback));
        builder.setNegativeButton("No", new ButtonClickListener3(this, callback));
        builder.show();
    }

}
