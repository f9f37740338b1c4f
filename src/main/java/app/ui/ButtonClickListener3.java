/*
 * Listener for a dialog button, built with a confirm-dialog task and a translation callback that
 * it keeps in fields.
 */
package app.ui;

import android.content.DialogInterface;

final class ButtonClickListener3 implements DialogInterface.OnClickListener
{
    private final TranslationManager.TranslationCallback callback;
    private ConfirmDialogTask host;

    ButtonClickListener3(final ConfirmDialogTask host, final TranslationManager.TranslationCallback callback) {
        this.host = host;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
