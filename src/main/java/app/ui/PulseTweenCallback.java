/*
 * Tween callback run when the house icon's first tween ends; it starts a pulse on that icon in the
 * screen's tween manager.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

final class PulseTweenCallback implements TweenCallback {
    private RoundTweenCallback parent;

    PulseTweenCallback(RoundTweenCallback roundTweenCallback) {
        this.parent = roundTweenCallback;
    }

    /**
     * The pulse tweens type 3 toward (1, 1) over 1 second, then plays 20 yoyo repeats with no
     * delay between them.
     */
    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        ((Tween) Tween.to(this.parent.owner.houseIcon, 3, 1.000000f).target(1.000000f, 1.000000f).repeatYoyo(20, 0.000000f)).start(this.parent.owner.screen.tweens.tweenManager);
    }
}
