package app.ui;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.cynotro.cardgame29.free.MainActivity;

/**
 * The joining counterpart of DialogRunnableImpl, on the Android UI thread: with no Wi-Fi address,
 * Wi-Fi goes on and joins the host's hidden hotspot (WifiApManager's ssid and key). The callback
 * gets onAccept when that is under way, onDismiss when the device refuses.
 */
public final class NotifyRunnable implements Runnable {
    private MainActivity activity;
    private final PlayerData callback;

    public NotifyRunnable(MainActivity activity, PlayerData callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wc = new WifiConfiguration();
        wc.SSID = "\"" + WifiApManager.ssid + "\"";
        wc.preSharedKey = "\"" + WifiApManager.presharedKey + "\"";
        wc.hiddenSSID = true;
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        boolean joining = false;
        if (wifiManager.setWifiEnabled(true)) {
            int id = wifiManager.addNetwork(wc);
            joining = id != -1 && wifiManager.enableNetwork(id, true);
        }
        if (callback != null) {
            if (joining) {
                callback.onAccept();
            } else {
                callback.onDismiss();
            }
        }
    }
}
