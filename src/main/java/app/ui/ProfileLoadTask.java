/*
 * Starts a Facebook login for the home screen, passing a listener built from the activity and
 * screen.
 */
package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

public final class ProfileLoadTask implements Runnable {

    public final MainActivity activity;

    private final HomeScreen screen;

    public ProfileLoadTask(final MainActivity activity, final HomeScreen screen) {
        super();
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // The helper lookup runs before login; its return value is not used.
        MainActivity.getFacebookHelper(this.activity);
        FacebookFacade.login(new FacebookLoginListener(this.activity, this.screen));
    }

}
