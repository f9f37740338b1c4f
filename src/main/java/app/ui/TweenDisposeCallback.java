/*
 * Runs when a tween fires its callback on the trump picker: if a dealer table was given, it sends
 * "7" through the game and sets the table's trump to null with true; in every case it then
 * disposes the skin and hides the screen.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

final class TweenDisposeCallback implements TweenCallback {

    private TrumpPickerScreen screen;

    private final DealerTable callback;

    private final GameContext game;

    private final Skin skin;

    TweenDisposeCallback(final TrumpPickerScreen screen, final DealerTable callback, final GameContext game, final Skin skin) {
        this.screen = screen;
        this.callback = callback;
        this.game = game;
        this.skin = skin;
    }

    @Override
    public final void onEvent(final int i, final BaseTween<?> baseTween) {
        // The event type is ignored, so every event the tween reports takes this same path.
        if (this.callback != null) {
            this.game.send("7");
            this.callback.setTrump(null, Boolean.valueOf(true));
        }
        this.skin.dispose();
        this.screen.hide();
    }

}
