package android.support.v4.widget;

import android.os.Parcel;

/**
 * Stand-in for the support-v4 (release 19/20) SlidingPaneLayout: only its saved state, which app.ui
 * builds.
 */
public class SlidingPaneLayout {
    public static class SavedState {
        public SavedState(Parcel in, byte unused) {
        }
    }
}
