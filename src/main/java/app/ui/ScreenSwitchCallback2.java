/*
 * Tween callback that finishes a delayed login. It ignores the event type and the tween, hides the
 * connecting dialog, sets the game ONLINE and switches to a new lobby screen with argument 0, the
 * same steps that LoginSuccessTask runs when no delay is needed.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ScreenSwitchCallback2 implements TweenCallback {

    private LoginSuccessTask task;

    ScreenSwitchCallback2(LoginSuccessTask loginSuccessTask) {
        this.task = loginSuccessTask;
    }

    @Override
    public final void onEvent(int i, BaseTween<?> baseTween) {
        this.task.callback.task.screen.game.connectingDialog.hide();
        this.task.callback.task.screen.game.connectionState = GameContext.ConnectionState.ONLINE;
        this.task.callback.task.screen.game.setScreen(new LobbyScreen(this.task.callback.task.screen.game, 0));
    }
}
