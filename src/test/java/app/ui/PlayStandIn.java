package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.vending.billing.InAppBillingService;

/**
 * Puts a stand-in Play billing service where InAppBilling looks for Play's: the package manager
 * finds it for the bind intent, and binding hands over its binder.
 */
final class PlayStandIn {

    private PlayStandIn() {
    }

    static void install(Application application, InAppBillingService service) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ComponentName component = new ComponentName("com.android.vending", InAppBillingService.class.getName());
        shadowOf(application.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(application.getPackageManager()).addIntentFilterForService(component, new IntentFilter(bind.getAction()));
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, component, service);
    }
}
