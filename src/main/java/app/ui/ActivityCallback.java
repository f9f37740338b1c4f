/*
 * Implements AdsListener for a TranslationManager: on success or on failure it reads the parent's
 * callback field, but only when that field is non-null.
 */
package app.ui;

final class ActivityCallback implements AdsListener {
  private TranslationManager parent;

  ActivityCallback(final TranslationManager parent) {
    this.parent = parent;
  }

  @Override
  public void onSuccess(String value) {
    if (this.parent.callback != null) {
      ArrayListener activity = this.parent.callback;
    }
  }

  @Override
  public void onFail2(String p1) {
    if (this.parent.callback != null) {
      ArrayListener activity = this.parent.callback;
    }
  }
}
