/*
 * Dialog button listener that plays the click sound, hides the dialog and kills its running
 * timeline. It then schedules a TweenEventCallback2 on the game's tween manager through an empty
 * parallel timeline delayed by 0.2 seconds.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TimelineClickListener extends ClickListener {
    private final GameTableScreen tween;
    private DoubleDialog owner;
    private final GameScreen sprite;
    private final GameContext game;

    TimelineClickListener (DoubleDialog dialog,GameContext game,GameTableScreen table,GameScreen screen) {
        this.owner = dialog;
        this.game = game;
        this.tween = table;
        this.sprite = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        //play click sound
        if (SoundManager.instance == null)
            SoundManager.instance = new SoundManager();
        SoundManager.instance.playButtonClick();
        owner.hide();
        // Killing the dialog's own timeline stops its pending tweens and callbacks from firing
        // after the dialog is hidden.
        owner.timeline.kill();
        //run the callback after a short delay
        Timeline timeline = Timeline.createParallel().delay(0.2f).
                setCallback(new TweenEventCallback2(this,tween,sprite,game));
        // The empty timeline exists only for its delay. Its callback fires when the timeline
        // completes, which happens as the game's tween manager is updated.
        timeline.start(game.tweens.tweenManager);
        event.handle();
    }
}
