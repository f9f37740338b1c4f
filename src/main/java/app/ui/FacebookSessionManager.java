/*
 * Drives a Facebook Session through login. activity and settings are static, shared by every
 * instance and by FacebookFacade, which writes them directly, and the constructor overwrites both.
 * Each instance owns one SessionStatusCallback, registered with its UiLifecycleHelper and with the
 * sessions it opens. That callback turns state changes into LifecycleCallbacks and LogoutCallback
 * calls. When settings hold publish permissions and reauthorize, a read open is followed by a
 * publish request from the callback.
 */
package app.ui;

import android.app.Activity;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;

import java.lang.reflect.Field;
import java.util.List;

public class FacebookSessionManager {
    static FacebookLoginSettings settings = null;
    static Activity activity = null;
    static final Class<?> tag = FacebookSessionManager.class;
    final SessionStatusCallback sessionCallback;
    UiLifecycleHelper lifecycleHelper;

    public FacebookSessionManager(Activity mainActivity, FacebookLoginSettings facebookLoginSettings) {
        activity = mainActivity;
        settings = facebookLoginSettings;
        this.sessionCallback = new SessionStatusCallback();
        this.lifecycleHelper = new UiLifecycleHelper(mainActivity, this.sessionCallback);
    }

    /**
     * A missing active session is first built from the app id and made active, and true is
     * returned if it is open. A token-loaded session holding all read permissions also returns
     * true after starting an open: for publish if its permissions cover a non-empty publish list,
     * else for read. False is returned with no activity and no session, or in any other state.
     */
    public final boolean tryLogin() {
        Session activeSession = Session.getActiveSession();
        if (activeSession == null) {
            if (activity == null) {
                return false;
            }
            activeSession = new Session.Builder(activity.getApplicationContext()).setApplicationId(settings.appId).build();
            Session.setActiveSession(activeSession);
        }
        if (activeSession.isOpened()) {
            return true;
        }
        if (activity != null && SessionState.CREATED_TOKEN_LOADED.equals(activeSession.getState()) && Session.getActiveSession().getPermissions().containsAll(settings.readPermissions)) {
            Session loadedSession = Session.getActiveSession();
            if (loadedSession != null && loadedSession.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                List<String> permissions = loadedSession.getPermissions();
                List<String> list = settings.publishPermissions;
                if (list != null && list.size() > 0 && permissions.containsAll(list)) {
                    openWithPermissions(loadedSession, false);
                } else if (permissions.containsAll(settings.readPermissions)) {
                    openWithPermissions(loadedSession, true);
                }
            }
            return true;
        }
        return false;
    }

    public static Session getActiveSession() {
        return Session.getActiveSession();
    }

    /**
     * true opens for read with the read permissions, and arms awaitingPublish when publish
     * permissions and reauthorize are both set, so OPENED asks for publish next. false opens
     * directly for publish.
     */
    public final void openWithPermissions(Session session, boolean z) {
        Session.OpenRequest openRequest = new Session.OpenRequest(activity);
        openRequest.setDefaultAudience(settings.defaultAudience);
        openRequest.setLoginBehavior(settings.loginBehavior);
        if (z) {
            openRequest.setPermissions(settings.readPermissions);
            if (settings.hasPublishPermissions && settings.reauthorize) {
                this.sessionCallback.awaitingPublish = true;
            }
            session.openForRead(openRequest);
            return;
        }
        openRequest.setPermissions(settings.publishPermissions);
        session.openForPublish(openRequest);
    }

    /**
     * successCallback and logoutCallback are set by FacebookFacade before login or logout.
     * awaitingPublish and permissionRequested carry the read-then-publish flow across separate
     * OPENED and OPENED_TOKEN_UPDATED calls.
     */
    public final class SessionStatusCallback implements Session.StatusCallback {
        boolean awaitingPublish = false;
        LifecycleCallbacks successCallback = null;
        LogoutCallback logoutCallback = null;
        private FacebookSessionManager sessionManager = FacebookSessionManager.this;
        private boolean permissionRequested = false;

        @Override
        public final void call(Session session, SessionState sessionState, Exception exc) {
            // Runs before any check, so an active session must exist whenever this callback fires.
            List<String> permissions = Session.getActiveSession().getPermissions();
            if (exc != null) {
                // A cancel outside a token update and any other error both go to
                // successCallback.onSuccess. The switch below still runs for the same
                // state.
                if (exc instanceof FacebookOperationCanceledException && !SessionState.OPENED_TOKEN_UPDATED.equals(sessionState)) {
                    if (permissions.size() == 0) {
                        if (this.successCallback != null) {
                            this.successCallback.onSuccess();
                        }
                    } else if (this.successCallback != null) {
                        this.successCallback.onSuccess();
                    }
                } else if (this.successCallback != null) {
                    this.successCallback.onSuccess();
                }
            }
            // Every case returns. CREATED, CREATED_TOKEN_LOADED and CLOSED_LOGIN_FAILED do
            // nothing.
            switch (sessionState) {
                case CREATED_TOKEN_LOADED:
                    return;
                case OPENED_TOKEN_UPDATED:
                    // Only an update that follows the publish request made in OPENED counts as a
                    // completed login; other token updates are ignored.
                    if (this.permissionRequested) {
                        this.permissionRequested = false;
                        if (this.successCallback != null) {
                            this.successCallback.loginWithFacebook();
                        }
                    }
                    return;
                case OPENED:
                    // Trace with publish and reauthorize set: the first OPENED sets
                    // permissionRequested, requests publish permissions and clears
                    // awaitingPublish. The following OPENED_TOKEN_UPDATED sees permissionRequested
                    // and calls loginWithFacebook. Without awaitingPublish, OPENED logs in
                    // directly.
                    if (this.awaitingPublish && session.getState().equals(SessionState.OPENED)) {
                        if (this.permissionRequested) {
                            this.permissionRequested = false;
                            this.successCallback.loginWithFacebook();
                            return;
                        }
                        // Read permissions are granted; now ask for the publish permissions.
                        this.permissionRequested = true;
                        FacebookSessionManager facebookSessionManager = this.sessionManager;
                        Session activeSession = Session.getActiveSession();
                        if (FacebookSessionManager.hasPendingAuthorization(activeSession)) {
                            Class<?> logTag = FacebookSessionManager.tag;
                        }
                        Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(FacebookSessionManager.activity, FacebookSessionManager.settings.publishPermissions);
                        // Registers this manager's callback on the active session so the publish
                        // result comes back to this method.
                        activeSession.addCallback(facebookSessionManager.sessionCallback);
                        activeSession.requestNewPublishPermissions(newPermissionsRequest);
                        this.awaitingPublish = false;
                        return;
                    } else if (this.successCallback != null) {
                        this.successCallback.loginWithFacebook();
                        return;
                    } else {
                        return;
                    }
                case OPENING:
                    // OPENING reaches the login caller as onCancel.
                    if (this.successCallback != null) {
                        this.successCallback.onCancel();
                        return;
                    }
                    return;
                // The screen given to logout finishes when the session reports CLOSED.
                case CLOSED:
                    if (this.logoutCallback != null) {
                        this.logoutCallback.screen.onFinish();
                        return;
                    }
                    return;
                case CREATED:
                    return;
                case CLOSED_LOGIN_FAILED:
                    return;
                default:
                    return;
            }
        }
    }

    // Reads the session's private pending authorization request through reflection.
    static boolean hasPendingAuthorization(Session session) {
        try {
            // Any reflection failure, including a missing field or a null session, is caught and
            // yields false.
            Field declaredField = session.getClass().getDeclaredField("pendingAuthorizationRequest");
            declaredField.setAccessible(true);
            if ((Session.AuthorizationRequest) declaredField.get(session) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
