/*
 * Adapts the support-library ActionBar API onto the platform android.app.ActionBar of the given
 * activity, forwarding display options, themed context and home-button calls to it.
 */
package app.ui;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class CompatActionBar extends ActionBar {
  private ActionBarActivity activity;
  private ActionBarActivity secondActivity;
  private android.app.ActionBar nativeBar;
  private ArrayList<WeakReference<Object>> weakRefs = new ArrayList<WeakReference<Object>>();

  CompatActionBar(final ActionBarActivity activity, final ActionBarActivity secondActivity,
      final boolean enableHome) {
    this.activity = activity;
    this.secondActivity = secondActivity;
    // The platform bar must be fetched before the check below, because getDisplayOptions reads
    // through it and would otherwise hit a null field.
    this.nativeBar = activity.getActionBar();
    // The home button is enabled only when enableHome is true and the current options already
    // include DISPLAY_HOME_AS_UP.
    if (enableHome && (getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
      setHomeButtonEnabled(true);
    }
  }

  public CompatActionBar(final ActionBarActivity activity, final ActionBarActivity secondActivity) {
    this(activity, secondActivity, true);
  }

  @Override
  public void setDisplayHomeAsUpEnabled(final boolean enable) {
    this.nativeBar.setDisplayHomeAsUpEnabled(enable);
  }

  @Override
  public int getDisplayOptions() {
    return nativeBar.getDisplayOptions();
  }

  @Override
  public Context getThemedContext() {
    return nativeBar.getThemedContext();
  }

  @Override
  public void setHomeButtonEnabled(boolean enabled) {
    nativeBar.setHomeButtonEnabled(enabled);
  }
}
