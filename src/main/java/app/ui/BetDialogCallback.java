/*
 * Tween callback for TimedBetDialog's timer: when the tween fires it, the optional ResetListener's
 * onConfirm runs first, then the owning dialog hides itself.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class BetDialogCallback implements TweenCallback {
    private TimedBetDialog owner;
    private final ResetListener callback;

    BetDialogCallback(TimedBetDialog timedBetDialog, ResetListener close) {
        owner = timedBetDialog;
        callback = close;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        owner.hide();
    }
}
