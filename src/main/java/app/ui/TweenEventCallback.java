/*
 * Tween callback that, for any event type and source, runs the optional ClickAction and then hides
 * the owner.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenEventCallback implements TweenCallback {

    private final ClickAction callback;
    private TweenController owner;

    TweenEventCallback(TweenController owner, ClickAction callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (callback != null) {
            callback.perform();
        }

        // Runs even when callback is null.
        owner.hide();
    }
}
