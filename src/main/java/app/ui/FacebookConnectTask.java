/*
 * Runnable that starts a game login with Facebook credentials. It shows a localized connecting
 * message in the connecting dialog, builds the game-side id and calls the game's login with a
 * FacebookLoginCallback. That callback keeps a reference to this task, and later tasks such as
 * LoginSuccessTask and ConnectionDoneTask reach the home screen and game through
 * callback.task.screen.
 */
package app.ui;

final class FacebookConnectTask implements Runnable {

    final HomeScreen screen;

    private final String userId;

    private final String accessToken;

    private final String firstName;

    private final String lastName;

    private final String avatarUrl;

    /**
     * Takes the same five strings, in the same order, as LoginCallback.onResult.
     */
    FacebookConnectTask(HomeScreen homeScreen, String userId, String accessToken, String firstName, String lastName, String avatarUrl) {
        this.screen = homeScreen;
        this.userId = userId;
        this.accessToken = accessToken;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final void run() {
        String str = this.screen.game.gameServices.lookup("Connecting As Facebook");
        this.screen.game.connectingDialog.countdownLabel.setText(str);
        // The game-side id is the Facebook user id with an FB prefix, so user 12345 becomes
        // FB12345; the same id is passed both to login and to the callback.
        String facebookId = "FB" + this.userId;
        // The start time goes to the callback so the success path can measure how long the login
        // took.
        long startTime = System.currentTimeMillis();
        this.screen.game.login(this.accessToken, facebookId, this.firstName, this.lastName, this.avatarUrl, true, new FacebookLoginCallback(this, facebookId, startTime));
    }
}
