/*
 * Shows a right-aligned "Please Wait" message with a count that falls from 5 as frames are drawn.
 * Each time the shared timer's duration has passed since startNanos, the count drops by one and
 * the timer restarts. At zero, the listener's onFailure runs and the dialog hides.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

// a time out screen with decrementing time
final class PleaseWaitOverlay extends Image {
    private final GameOverListener onDone;
    private int secondsLeft;
    private Dialog2 dialog;
    private String message;
    private final GameContext game;
    private final Timeout timer;

    PleaseWaitOverlay(Dialog2 dialog, Drawable drawable, GameContext game,
									Timeout timer, GameOverListener gameOverListener) {
        super(drawable);
        this.dialog = dialog;
        // The dialog hides about five timer durations after startNanos was first set.
        this.secondsLeft = 5;
        this.game = game;
        this.timer = timer;
        this.onDone = gameOverListener;
        // The label comes from gameServices.lookup, and the remaining count is appended to it with
        // no space.
        message = game.gameServices.lookup("Please Wait...");
    }

	@Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        BitmapFont font = game.font;
        font.draw(batch, message + secondsLeft,
                0, (getY() + (getHeight() / 2)) + (game.font.getXHeight() / 2),
                750, Align.right, false);

        // count down once each time the timer interval has passed
        if (timer.startNanos + timer.durationNanos <= System.nanoTime()) {
            // Restarting from the current time, rather than adding the duration, means a slow
            // frame delays later ticks instead of letting them catch up.
            timer.startNanos = System.nanoTime();
            secondsLeft--;
            if (secondsLeft == 0) {
                if (onDone != null) {
                    onDone.onFailure();
                }
                dialog.hide();
            }
        }
    }
}
