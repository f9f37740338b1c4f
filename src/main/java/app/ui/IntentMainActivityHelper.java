/*
 * Wraps Intent.makeMainActivity, which builds a main launcher intent for the given component.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;

class IntentMainActivityHelper {
    public static Intent createIntent(ComponentName componentName) {
        return Intent.makeMainActivity(componentName);
    }
}
