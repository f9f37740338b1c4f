package android.support.v7.internal.widget;

import android.os.Parcel;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ProgressBarICS: only its saved state, which app.ui
 * builds.
 */
public class ProgressBarICS {
    public static class SavedState {
        public SavedState(Parcel in, byte unused) {
        }
    }
}
