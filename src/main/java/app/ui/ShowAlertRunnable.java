/*
 * Builds and shows an Android alert with the stored message and a single OK button on the helper's
 * activity, logging the message under the INAPP tag first.
 */
package app.ui;

import android.app.AlertDialog;
import android.util.Log;

// Show an alert message
final class ShowAlertRunnable implements Runnable
{
    private InAppBilling helper;
    private final String message;
    
    
    ShowAlertRunnable(InAppBilling helper, String message)
    {
        this.helper = helper;
        this.message = message;
    }
    
    
    public final void run()
    {
        AlertDialog.Builder bld = new AlertDialog.Builder(this.helper.activity);
        bld.setMessage(this.message);
        // A null listener still dismisses the dialog when OK is pressed.
        bld.setNeutralButton("OK", null);
        Log.d("INAPP", "Showing alert dialog: " + this.message);
        bld.create().show();
    }
}
