/*
 * Singleton that keeps the system WifiManager in a static field. It switches the device hotspot on
 * or off by reflection with a fixed hidden SSID and WPA pre-shared key, and labels scan results by
 * security type. The instance must exist before toggleHotspot is used, since that call depends on
 * the static manager.
 */
package app.ui;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.cynotro.cardgame29.free.MainActivity;

import java.lang.reflect.Method;

public final class WifiApManager {

    public static String ssid = "29CardGame", presharedKey = "CHANGE_ME_PSK";

    private static WifiApManager instance;
    public static WifiManager wifiManager;

    private WifiApManager(MainActivity context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static WifiApManager getInstance(MainActivity context) {

        if (instance == null)
            instance = new WifiApManager(context);

        return instance;
    }

    // Setup WiFi Hotspot
    public final boolean toggleHotspot(boolean active) {

        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = ssid;
        wc.hiddenSSID = true;
        wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        wc.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.LEAP);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wc.preSharedKey = presharedKey;

        try {
            Method setWifiApEnabled;

            // When enabling, Wi-Fi client mode is switched off first; when disabling, Wi-Fi is
            // left as it is.
            if (active)
                wifiManager.setWifiEnabled(!active);

            // Any reflection or invocation failure is logged and reported as false.
            setWifiApEnabled = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);

            return (Boolean) setWifiApEnabled.invoke(wifiManager, wc, active);
        } catch (Exception e) {
            Log.e(this.getClass().toString(), "", e);
            return false;
        }
    }

    public static String getScanResultSecurity(ScanResult scanResult) {
        Log.i("WifiAp", "* getScanResultSecurity");

        final String cap = scanResult.capabilities;
        final String[] securityModes = {"WEP", "PSK", "EAP"};

        // Modes are checked from the end, so EAP wins over PSK and PSK over WEP; for example
        // "[WPA2-PSK-CCMP][ESS]" gives "PSK", and capabilities matching none give "OPEN".
        for (int i = securityModes.length - 1; i >= 0; i--) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i];
            }
        }

        return "OPEN";
    }
}
