package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

/**
 * Turns a loaded profile into a login result. A null profile, onShow and onHide all report cancel
 * to the listener, while onDispose only logs.
 */
public final class ProfileListener extends BaseModelHolder {

    private MainActivity activity;

    private final LoginCallback listener;

    public ProfileListener(final MainActivity activity, final LoginCallback loginCallback) {
        super();
        this.activity = activity;
        this.listener = loginCallback;
    }

    @Override
    public final void onProfileLoaded(final Object o) {
        final UserProfile userProfile = (UserProfile) o;
        if (userProfile != null) {
            // The picture URL is built from the user id and requests the large size.
            this.listener.onResult(userProfile.userId, userProfile.userName,
                    "http://graph.facebook.com/" + userProfile.userId + "/picture?type=large",
                    userProfile.gender, userProfile.email);
            return;
        }
        this.listener.onCancel();
    }

    @Override
    public final void onDispose() {
        System.out.println("MainActivity.getProfileData(...).new OnProfileListener() {...}.onThinking()");
    }

    @Override
    public final void onShow() {
        this.listener.onCancel();
    }

    @Override
    public final void onHide() {
        this.listener.onCancel();
    }
}
