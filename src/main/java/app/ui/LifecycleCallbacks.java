package app.ui;

/**
 * Hears how a Facebook login ends: loginWithFacebook once the session is open with the
 * permissions asked for, onSuccess after an error or a refused permission, onCancel while it opens.
 */
public interface LifecycleCallbacks {
    void onError();

    void onSuccess();

    void onCancel();

    void loginWithFacebook();
}
