package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Android SDK 3.x Session. There is no Facebook login here: opening a
 * session signs in the local account (LocalAccount) and grants the permissions asked for; with no
 * account the login fails. As in the SDK, state changes reach the callbacks on the main thread.
 */
public class Session {
    private static Session activeSession;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
    private final List<String> permissions = new ArrayList<String>();
    private SessionState state = SessionState.CREATED;
    /** Set while an authorization is under way; FacebookSessionManager reads it by reflection. */
    private AuthorizationRequest pendingAuthorizationRequest;
    /** The signed-in account, which Request answers from. */
    JSONObject account;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * With no cached token, a session opens only when a login may be shown.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, List<String> permissions,
            StatusCallback callback) {
        if (!allowLoginUI) {
            return null;
        }
        Session session = new Builder(activity).build();
        setActiveSession(session);
        session.addCallback(callback);
        session.openForRead(new OpenRequest(activity).setPermissions(permissions));
        return session;
    }

    public final boolean isOpened() {
        return state.isOpened();
    }

    public final boolean isClosed() {
        return state.isClosed();
    }

    public final SessionState getState() {
        return state;
    }

    public final List<String> getPermissions() {
        return new ArrayList<String>(permissions);
    }

    public final void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public final void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    public final void openForRead(OpenRequest request) {
        open(request);
    }

    public final void openForPublish(OpenRequest request) {
        open(request);
    }

    public final void requestNewPublishPermissions(NewPermissionsRequest request) {
        if (!isOpened()) {
            throw new UnsupportedOperationException("Session: an attempt was made to request new permissions for a session that is not currently open.");
        }
        authorize(request);
    }

    public final void closeAndClearTokenInformation() {
        permissions.clear();
        account = null;
        setState(SessionState.CLOSED, null);
    }

    private void open(AuthorizationRequest request) {
        if (state != SessionState.CREATED && state != SessionState.CREATED_TOKEN_LOADED) {
            throw new UnsupportedOperationException("Session: an attempt was made to open an already opened session.");
        }
        setState(SessionState.OPENING, null);
        authorize(request);
    }

    // The local account answers at once; the answer is posted, as a login screen's result would be.
    private void authorize(final AuthorizationRequest request) {
        pendingAuthorizationRequest = request;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pendingAuthorizationRequest = null;
                JSONObject signedIn = LocalAccount.read();
                if (signedIn == null) {
                    setState(SessionState.CLOSED_LOGIN_FAILED, new FacebookException("No local Facebook account to sign in"));
                    return;
                }
                account = signedIn;
                for (String permission : request.permissions) {
                    if (!permissions.contains(permission)) {
                        permissions.add(permission);
                    }
                }
                setState(isOpened() ? SessionState.OPENED_TOKEN_UPDATED : SessionState.OPENED, null);
            }
        });
    }

    private void setState(final SessionState newState, final Exception exception) {
        state = newState;
        for (final StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.call(Session.this, newState, exception);
                }
            });
        }
    }

    /**
     * The local sign-in needs no app id, so the one set here is not kept.
     */
    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Session build() {
            return new Session();
        }
    }

    public static class AuthorizationRequest {
        final List<String> permissions = new ArrayList<String>();
    }

    /**
     * Audience and login behaviour are carried along only: the local account has neither.
     */
    public static final class OpenRequest extends AuthorizationRequest {

        public OpenRequest(Activity activity) {
        }

        public final OpenRequest setPermissions(List<String> permissions) {
            this.permissions.clear();
            this.permissions.addAll(permissions);
            return this;
        }

        public final OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
            return this;
        }

        public final OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
            return this;
        }
    }

    public static final class NewPermissionsRequest extends AuthorizationRequest {

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions.addAll(permissions);
        }
    }
}
