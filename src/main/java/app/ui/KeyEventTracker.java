/*
 * Calls startTracking on the given key event so the platform can follow it for long-press
 * handling.
 */
package app.ui;

import android.view.KeyEvent;

class KeyEventTracker {
    public static void trackKeyEvent(KeyEvent event) {
        event.startTracking();
    }
}
