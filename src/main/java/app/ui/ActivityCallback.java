package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

/**
 * Ads listener for the language screen; both handlers read parent.callback only when it is
 * non-null.
 */
final class ActivityCallback implements AdsListener {
  private LanguageScreen parent;

  ActivityCallback(final LanguageScreen parent) {
    this.parent = parent;
  }

  @Override
  public void onSuccess(String value) {
    if (this.parent.callback != null) {
      MainActivity activity = this.parent.callback;
    }
  }

  @Override
  public void onFail2(String p1) {
    if (this.parent.callback != null) {
      MainActivity activity = this.parent.callback;
    }
  }
}
