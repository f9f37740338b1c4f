/*
 * Result handler for a translation fetch. On either outcome it first dismisses the progress dialog
 * and the language dialog. On success it parses the reply as JSON and opens the rectification
 * dialog; on failure it shows a short toast.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

final class TranslationCallback implements AdsListener {
    private TranslationClickListener clickListener;
    private final ProgressDialog progressDialog;
    private final Dialog dialog;

    public final void onSuccess(String json) {
        this.progressDialog.dismiss();
        this.dialog.dismiss();
        // Translations are applied only while the activity exists and is not finishing. Bad JSON
        // is logged and reported to the user.
        if (!(this.clickListener.manager.activity == null || this.clickListener.manager.activity.isFinishing())) {
            try {
                TranslationManager.showRectificationDialog(this.clickListener.manager, new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.clickListener.manager.activity, "Unable to fetch translation. Try again later!", 0).show();
            }
        }
    }

    public final void onFail2(String er) {
        this.progressDialog.dismiss();
        this.dialog.dismiss();
        // The failure path shows the same message with the same short duration as the parse-error
        // path.
        Toast.makeText(this.clickListener.manager.activity, "Unable to fetch translation. Try again later!", 0).show();
    }

    TranslationCallback(TranslationClickListener clickListener, ProgressDialog progressDialog, Dialog d) {
        this.clickListener = clickListener;
        this.progressDialog = progressDialog;
        this.dialog = d;
    }
}
