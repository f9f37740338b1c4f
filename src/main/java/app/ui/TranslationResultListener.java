/*
 * Handles the result of a translation fetch. Both outcomes dismiss the progress dialog and the
 * selection dialog. On success the JSON is parsed and the rectification dialog is shown; a JSON
 * parse error is passed to onFail2, which shows a toast.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

final class TranslationResultListener implements AdsListener {
    private TranslationClickListener2 owner;
    private final ProgressDialog progress;
    private final Dialog dialog;

    TranslationResultListener(TranslationClickListener2 translationClickListener, ProgressDialog progressDialog, Dialog dialog2) {
        this.owner = translationClickListener;
        this.progress = progressDialog;
        this.dialog = dialog2;
    }

    @Override
    public final void onSuccess(String jsonString) {
        this.progress.dismiss();
        this.dialog.dismiss();
        // If the activity is null or finishing, the dialogs are still closed but nothing new is
        // shown.
        if (this.owner.owner.activity != null && !this.owner.owner.activity.isFinishing()) {
            try {
                TranslationManager.showRectificationDialog(this.owner.owner, new JSONObject(jsonString));
            } catch (JSONException e) {
                e.printStackTrace();
                // Sends parse errors down the same path as fetch failures.
                onFail2(e.getMessage());
            }
        }
    }

    @Override
    public final void onFail2(String errorMessage) {
        this.progress.dismiss();
        this.dialog.dismiss();
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.owner.activity, "Unable to fetch translation. Try again later!", 0).show();
    }
}
