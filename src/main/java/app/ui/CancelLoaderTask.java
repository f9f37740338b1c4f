/*
 * Runnable that calls cancel(true) on a UrlLoader. Any exception from the cancel is logged through
 * the ads device log instead of being thrown.
 */
package app.ui;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

final class CancelLoaderTask implements Runnable
{
    private UnityAdsWebData webData;
    private UrlLoader loader = null;

    public CancelLoaderTask(UnityAdsWebData webData, UrlLoader loader)
    {
      this.webData = webData;
      this.loader = loader;
    }

    @Override
    public final void run()
    {
      // Caught here so a failing cancel cannot escape from run into whatever thread executes this
      // task.
      try
      {
        loader.cancel(true);
      }
      catch (Exception ex)
      {
        UnityAdsDeviceLog.error("Cancelling urlLoader got exception: " + ex.getMessage());
      }
    }
}
