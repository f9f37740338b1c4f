package app.ui;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.cynotro.cardgame29.free.MainActivity;

final class FacebookSessionCallback implements SessionCallback {

  final ShareRunnable shareRunnable;
  private final String friendIds;
  private final RewardGranter callback;
  private final int index;

  FacebookSessionCallback(final ShareRunnable shareRunnable, final int count, final String friendIds, final RewardGranter callback) {
    this.shareRunnable = shareRunnable;
    this.index = count;
    this.friendIds = friendIds;
    this.callback = callback;
  }

  /**
   * Builds a requests dialog with a fixed message, addressed to the batch that joinLimited picks
   * from index and friendIds. The listener receives that batch and the full id list, so it can
   * continue with the next batch. A failed login (null session) sends nothing more; only the
   * batches already sent are rewarded.
   */
  @Override
  public final void onSession(final Session session) {
    if (session == null) {
      callback.grantChips(index);
      return;
    }
    Bundle params = new Bundle();
    params.putString("message", "Hey there! I am playing TwentyNine the classic game in a Casino. "
            + "The more I win the more Chips I get!");
    String friendPage = MainActivity.joinLimited(index, friendIds);
    WebDialog.RequestsDialogBuilder builder = new WebDialog.RequestsDialogBuilder(shareRunnable.activity,
            session, params);
    builder.setOnCompleteListener(new FacebookDialogListener(this, index, friendPage, friendIds, callback)).setTo(
            friendPage).build().show();
  }

}
