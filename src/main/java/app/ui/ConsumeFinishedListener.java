/*
 * Receives the result of consuming an in-app purchase and logs it under the INAPP tag. Non-zero
 * result codes are reported through InAppBilling.logError. Nothing further happens once the
 * wrapped helper's own helper field has been cleared.
 */
package app.ui;

import android.util.Log;

public final class ConsumeFinishedListener implements InAppBillingHelper.OnConsumeFinishedListener
{
    private InAppBilling helper;
    
    
    public ConsumeFinishedListener(InAppBilling helper)
    {
        this.helper = helper;
    }
    
    
    @Override
    public final void onConsumeFinished(Purchase purchase, ResponseError result)
    {
        Log.d("INAPP", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        
        // if we've been disposed of in the meantime, quit.
        if (this.helper.helper == null)
        {
            return;
        }
        
        // Code 0 counts as success. This branch returns early, so only the error path reaches the
        // closing log line.
        if (result.code == 0)
        {
            Log.d("INAPP", "Consumption successful. Provisioning.");
            return;
        }
        else
        {
            InAppBilling.logError(this.helper, "Error while consuming: " + result);
        }
        
        Log.d("INAPP", "End consumption flow.");
    }
}
