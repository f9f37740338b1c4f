/*
 * Handles each connectivity broadcast by asking the connectivity service for every network and
 * storing in the game's networkConnected whether any of them is connected. When one is, it also
 * initializes Unity Ads with the activity.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cynotro.cardgame29.free.MainActivity;
import com.unity3d.ads.android.UnityAds;

/**
 * A non visual class, listens for network
 * state change
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    private MainActivity activity;


    public NetworkStateReceiver(MainActivity context) {
        this.activity = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;

        // Stops at the first connected network; with none, connected stays false and the game's
        // flag is cleared.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            if (info.isConnected()) {
                connected = true;
                break;
            }
        }

        MainActivity.getGame(activity).networkConnected = connected;
        if (connected) {
            // This runs on every broadcast that finds a connection, not only the first one.
            UnityAds.init(activity, MainActivity.UNITY_GAME_ID, activity);
        }
    }
}
