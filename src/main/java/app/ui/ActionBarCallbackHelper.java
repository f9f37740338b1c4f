/*
 * Makes the V14 action-bar delegate wrap the window callback in an ActionBarCallbackWrapper, an
 * inner wrapper that holds a reference to the helper that created it.
 */
package app.ui;

import android.support.v7.app.ActionBarActivity;
import android.view.Window;

public final class ActionBarCallbackHelper extends ActionBarDelegateV14 {
    public ActionBarCallbackHelper(ActionBarActivity paramActionBarActivity) {
        super(paramActionBarActivity);
    }

    @Override
    final WindowCallbackWrapper wrapWindowCallback(Window.Callback paramCallback) {
        return new ActionBarCallbackWrapper(paramCallback);
    }

    final class ActionBarCallbackWrapper extends WindowCallbackWrapper {
        private ActionBarCallbackHelper owner;

        ActionBarCallbackWrapper(Window.Callback paramCallback) {
            super(paramCallback);
            // Stores the enclosing helper; each wrapWindowCallback call builds a new wrapper bound
            // to this helper.
            owner = ActionBarCallbackHelper.this;
        }
    }
}
