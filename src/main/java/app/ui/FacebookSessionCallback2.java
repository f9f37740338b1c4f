/*
 * Relays Facebook session status changes to a listener: an opened session is passed on, and a
 * failed login is reported as null.
 */
package app.ui;

import com.facebook.Session;
import com.facebook.SessionState;
import com.cynotro.cardgame29.free.MainActivity;

public final class FacebookSessionCallback2 implements Session.StatusCallback {

    private MainActivity activity;

    private final SessionCallback listener;

    public FacebookSessionCallback2(final MainActivity activity, final SessionCallback sessionCallback) {
        super();
        this.activity = activity;
        this.listener = sessionCallback;
    }

    @Override
    public final void call(final Session session, final SessionState sessionState, final Exception ex) {
        // Other states and the exception are ignored, and nothing happens without a listener.
        if (this.listener != null && sessionState == SessionState.OPENED) {
            this.listener.onSession(session);
        }
        if (this.listener != null && sessionState == SessionState.CLOSED_LOGIN_FAILED) {
            this.listener.onSession(null);
        }
    }
}
