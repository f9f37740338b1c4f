package android.support.v7.internal.view.menu;

import android.os.Parcel;

/**
 * Stand-in for the appcompat-v7 (release 19/20) ActionMenuPresenter: only its saved state, which
 * app.ui builds.
 */
public class ActionMenuPresenter {
    public static class SavedState {
        public SavedState(Parcel in) {
        }
    }
}
