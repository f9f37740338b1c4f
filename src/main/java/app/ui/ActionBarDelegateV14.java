/*
 * Variant of the V7 delegate that builds its action bar as a TableActivity, passing the activity
 * in both constructor slots, and inherits action-mode wrapping unchanged.
 */
package app.ui;

import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

public class ActionBarDelegateV14 extends ActionBarDelegateV7
{
  public ActionBarDelegateV14(ActionBarActivity paramActionBarActivity)
  {
    super(paramActionBarActivity);
  }

  @Override
  public final ActionBar createActionBar()
  {
    return new TableActivity(this.activity, this.activity);
  }
}
