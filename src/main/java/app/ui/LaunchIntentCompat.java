/*
 * Builds a launcher intent for a component. An implementation is chosen once by SDK level in the
 * static initializer, and every call is delegated to it. API 11 and above use
 * Intent.makeMainActivity through a helper class; older levels put together ACTION_MAIN and
 * CATEGORY_LAUNCHER by hand.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

public class LaunchIntentCompat {

    static interface LaunchIntentImpl {
        Intent createLaunchIntent(ComponentName componentName);
    }

    static class LaunchIntentImplBase implements LaunchIntentImpl {

        @Override
        public Intent createLaunchIntent(ComponentName componentName) {
            // Builds by hand what makeMainActivity returns, because that method is only available
            // from API 11.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(componentName);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            return intent;
        }

    }

    static class LaunchIntentImplV11 extends LaunchIntentImplBase {

        @Override
        public Intent createLaunchIntent(ComponentName componentName) {
            // The call sits in a separate class, so the API 11 method is only referenced on
            // devices that take this branch.
            return IntentMainActivityHelper.createIntent(componentName);
        }

    }

    /**
     * Adds no behavior, so API 15 and above get the same makeMainActivity path as API 11.
     */
    static class LaunchIntentImplV15 extends LaunchIntentImplV11 {

    }

    private static LaunchIntentImpl impl;
    static {
        final int version = Build.VERSION.SDK_INT;
        // For example, SDK 16 selects V15, SDK 13 selects V11, and SDK 10 falls through to the
        // base builder.
        if (version >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            impl = new LaunchIntentImplV15();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            impl = new LaunchIntentImplV11();
        } else {
            impl = new LaunchIntentImplBase();
        }
    }

    public static Intent createLaunchIntent(ComponentName componentName) {
        return impl.createLaunchIntent(componentName);
    }

}
