/*
 * Same delegating bar with enableHome false, so construction never turns on the home button.
 */
package app.ui;

import android.support.v7.app.ActionBarActivity;

public class DefaultCompatActionBar extends CompatActionBar {

  public DefaultCompatActionBar(final ActionBarActivity activity,
      final ActionBarActivity secondActivity) {
    super(activity, secondActivity, false);
  }
}
