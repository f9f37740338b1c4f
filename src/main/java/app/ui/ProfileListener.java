/*
 * Turns profile-loading events into login results: a loaded profile becomes a result with the
 * user's id, name, a picture URL built from the id, gender and email. A null profile, onShow and
 * onHide each report a cancel, and onDispose only prints a line.
 */
package app.ui;

import android.app.Activity;

public final class ProfileListener extends BaseModelHolder {

    private Activity activity;

    private final LoginCallback listener;

    public ProfileListener(final Activity activity, final LoginCallback loginCallback) {
        super();
        this.activity = activity;
        this.listener = loginCallback;
    }

    @Override
    public final void onProfileLoaded(final ExperienceFactory userProfile) {
        if (userProfile != null) {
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
