/*
 * Receives the result of one Facebook requests dialog in a batched invite. friendIds holds the
 * batch just sent and names the full comma-separated id list. On success, another batch is sent
 * through a new ShareRunnable if ids remain. Otherwise chips are granted for the number of ids
 * reached.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

final class FacebookDialogListener implements WebDialog.OnCompleteListener {

  private FacebookSessionCallback sessionCallback;
  private final int index;
  private final String names;
  private final String friendIds;
  private final RewardGranter callback;

  FacebookDialogListener(final FacebookSessionCallback sessionCallback, final int count, final String friendIds, final String ids, final 
          RewardGranter callback) {
    this.sessionCallback = sessionCallback;
    this.index = count;
    this.friendIds = friendIds;
    this.names = ids;
    this.callback = callback;
  }

  @Override
  public final void onComplete(final Bundle values, final FacebookException error) {
    if (error == null) {

      // Worked example: index 0, a batch of 3 ids and 5 ids in all gives 0 + 3 < 5, so a
      // ShareRunnable starting at 3 is posted to the UI thread; with 3 ids in all, chips for 3 are
      // granted instead.
      if (index + friendIds.split(",").length < names.split(",").length) {
        sessionCallback.shareRunnable.activity.runOnUiThread(new ShareRunnable(sessionCallback.shareRunnable.activity, index
                + friendIds.split(",").length, names, callback));
      } else {
        callback.grantChips(index + friendIds.split(",").length);
      }

    } else {
      // A failed or cancelled dialog stops the chain, and only the ids counted before this batch
      // are rewarded.
      callback.grantChips(index);
    }
  }

}
