/*
 * Tween callback that, on any event type, calls prepareRound on the screen with the flag fixed
 * when the callback was built.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SetVisibleCallback implements TweenCallback {
    private GameTableScreen owner;
    private final boolean value;

    SetVisibleCallback(GameTableScreen screen, boolean flag) {
        this.owner = screen;
        this.value = flag;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        this.owner.prepareRound(this.value);
    }
}
