package android.support.v4.app;

import android.os.Parcel;

/**
 * Stand-in for the support-v4 (release 19/20) BackStackState, with the constructor app.ui calls.
 */
public class BackStackState {
    public BackStackState(Parcel in) {
    }
}
