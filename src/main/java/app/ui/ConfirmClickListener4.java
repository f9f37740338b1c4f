/*
 * Confirms a double dialog. The click plays the button sound, stops the panel's own timeline and
 * hides the panel. It then schedules AnimationFinishCallback with the table screen, the game
 * screen and the context on the shared tween manager.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmClickListener4 extends ClickListener {

    private DoubleDialog panel;
    private final GameContext game;
    private final GameTableScreen dialog;
    private final GameScreen listener;

    ConfirmClickListener4(DoubleDialog panel, GameContext game,
            GameTableScreen dialog, GameScreen screen) {
        this.panel = panel;
        this.game = game;
        this.dialog = dialog;
        this.listener = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // The panel's running timeline is killed before the panel is hidden and before the new
        // delayed timeline starts on the same manager.
        panel.timeline.kill();
        // AnimationFinishCallback fires 0.2 s later and only while game.tweens.tweenManager is updated.
        // The panel is already closed by then.
        Timeline timeline = Timeline.createParallel().delay(0.2f).setCallback(new AnimationFinishCallback(this, dialog, listener, game));
        timeline.start(game.tweens.tweenManager);
        panel.hide();
        event.handle();
    }
}
