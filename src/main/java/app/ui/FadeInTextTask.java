/*
 * Shows a floating message and fades its background in and out with tweens on the game's tween
 * manager, attaching a callback to the fade-out.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

public final class FadeInTextTask implements Runnable {

    private GameContext game;

    private final String text;

    public FadeInTextTask(final GameContext game, final String text) {
        super();
        this.game = game;
        this.text = text;
    }

    @Override
    public final void run() {
        final FloatingMessage show = FloatingMessage.show(this.text, this.game.messageFont);
        final TweenManager manager = this.game.tweens.tweenManager;
        final FloatingMessage floatingMessage = show;
        floatingMessage.visible = true;
        floatingMessage.startTime = 0L;
        // Starting from alpha 0 makes the first tween a fade-in up to 0.9.
        show.background.setAlpha(0.0f);
        // durationMs / 1000L is integer division, so durations count in whole seconds: 2500 ms
        // gives a 0.6 s fade-in, then after a 2 s delay a 0.6 s fade-out; under 1000 ms every time
        // is 0.
        Tween.to(show.background, 4, (show.durationMs / 1000L) * 0.3f).target(0.9f).start(manager);
        ((Tween) Tween.to(show.background, 4, (show.durationMs / 1000L) * 0.3f)
                .delay(show.durationMs / 1000L).target(0.0f).start(manager))
                .setCallback(new FloatingMessageCallback(show));
    }

}
