/*
 * Static entry point for Facebook login and logout, built on one FacebookSessionManager and its
 * shared SessionStatusCallback. initialize creates that manager on the first call and stores the
 * activity in the manager's static field on every call. Settings start from a default builder in
 * the static initializer, and setSettings replaces them in both classes. After clearActivity,
 * login reports onError until initialize runs again.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;

public final class FacebookFacade {
    private static FacebookLoginSettings settings;
    private static FacebookFacade instance = null;
    public static FacebookSessionManager sessionManager = null;

    private FacebookFacade() {
    }

    /**
     * Only the first call builds the manager with the settings current at that moment. Later calls
     * only swap the activity, so settings changes reach the manager through setSettings.
     */
    public static FacebookFacade initialize(Activity mainActivity) {
        if (instance == null) {
            instance = new FacebookFacade();
            sessionManager = new FacebookSessionManager(mainActivity, settings);
        }
        FacebookSessionManager.activity = mainActivity;
        return instance;
    }

    public static FacebookFacade getInstance() {
        return instance;
    }

    public static void setSettings(FacebookLoginSettings facebookLoginSettings) {
        settings = facebookLoginSettings;
        FacebookSessionManager.settings = facebookLoginSettings;
    }

    public static FacebookLoginSettings getSettings() {
        return settings;
    }

    /**
     * A cached or open session accepted by tryLogin leads straight to loginWithFacebook. Otherwise
     * a missing or closed session is replaced, and the method returns silently if a request is
     * still pending. Next, loginCallback becomes the shared callback's target, and an unopened
     * session is opened for read, with the result arriving later through the callback. An already
     * open session falls through to loginWithFacebook.
     */
    public static void login(LifecycleCallbacks loginCallback) {
        FacebookSessionManager facebookSessionManager = sessionManager;
        if (FacebookSessionManager.activity == null) {
            loginCallback.onError();
            return;
        }
        if (facebookSessionManager.tryLogin()) {
            Class<?> logTag = FacebookSessionManager.tag;
        } else {
            Session session = null;
            if (FacebookSessionManager.activity != null) {
                if (FacebookSessionManager.getActiveSession() == null || FacebookSessionManager.getActiveSession().isClosed()) {
                    Session.setActiveSession(new Session.Builder(FacebookSessionManager.activity.getApplicationContext()).setApplicationId(FacebookSessionManager.settings.appId).build());
                }
                session = FacebookSessionManager.getActiveSession();
            } else {
                Class<?> logTag = FacebookSessionManager.tag;
            }
            if (FacebookSessionManager.hasPendingAuthorization(session)) {
                Class<?> logTag = FacebookSessionManager.tag;
                return;
            }
            facebookSessionManager.sessionCallback.successCallback = loginCallback;
            session.addCallback(facebookSessionManager.sessionCallback);
            if (!session.isOpened()) {
                facebookSessionManager.openWithPermissions(session, true);
                return;
            }
        }
        loginCallback.loginWithFacebook();
    }

    /**
     * The logout target is stored before closing so the shared callback can reach it on CLOSED.
     * The callback is then detached from the closed session.
     */
    public static void logout(LogoutCallback gameScreenCallbacks) {
        FacebookSessionManager facebookSessionManager = sessionManager;
        Session activeSession = FacebookSessionManager.getActiveSession();
        if (activeSession != null && !activeSession.isClosed()) {
            facebookSessionManager.sessionCallback.logoutCallback = gameScreenCallbacks;
            activeSession.closeAndClearTokenInformation();
            activeSession.removeCallback(facebookSessionManager.sessionCallback);
        }
        // Runs whether or not a session was closed, so the screen finishes even when already
        // logged out.
        gameScreenCallbacks.screen.onFinish();
    }

    /**
     * Every activity result goes to the manager's lifecycle helper, and true is returned whatever
     * the request code.
     */
    public static boolean onActivityResult(int i, int i2, Intent intent) {
        sessionManager.lifecycleHelper.onActivityResult(i, i2, intent, null);
        return true;
    }

    public static void clearActivity() {
        FacebookSessionManager.activity = null;
    }

    static {
        // An untouched builder yields no app id, empty permission lists, FRIENDS audience and
        // SSO_WITH_FALLBACK behavior.
        FacebookLoginSettings.SettingsBuilder settingsBuilder = new FacebookLoginSettings.SettingsBuilder();
        settings = new FacebookLoginSettings(settingsBuilder, (byte) 0);
    }
}
