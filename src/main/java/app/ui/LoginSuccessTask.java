/*
 * Runnable for a successful Facebook login. It saves the game-side id, then hides the connecting
 * dialog, marks the game ONLINE and opens the lobby. When the login took under a second, those
 * last three steps are deferred to ScreenSwitchCallback2 through a tween timeline; otherwise they
 * run at once, so both paths must be kept identical.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;

final class LoginSuccessTask implements Runnable {

    final FacebookLoginCallback callback;

    private final String facebookId;

    private final long startTime;

    LoginSuccessTask(FacebookLoginCallback callback, String facebookId, long startTime) {
        this.callback = callback;
        this.facebookId = facebookId;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        AssetHolder prefs = this.callback.task.screen.game.assetHolder;
        String socialNetworkIdKey = Labels.socialNetworkIdKey;
        String id = this.facebookId;
        // A null id skips the write and leaves the stored value untouched.
        if (id != null) {
            prefs.assets.putString(socialNetworkIdKey, id);
            prefs.assets.flush();
        }
        // keep the loading screen up for at least one second
        if (System.currentTimeMillis() - this.startTime < 1000) {
            ((Timeline) Timeline.createParallel().delay(1.0f).setCallback(new ScreenSwitchCallback2(this))).start(this.callback.task.screen.game.tweens.tweenManager);
            return;
        }
        this.callback.task.screen.game.connectingDialog.hide();
        this.callback.task.screen.game.connectionState = GameContext.ConnectionState.ONLINE;
        this.callback.task.screen.game.setScreen(new LobbyScreen(this.callback.task.screen.game, 0));
    }
}
