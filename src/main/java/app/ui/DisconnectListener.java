/*
 * Starts a disconnect: after the click sound it reuses the game's connecting dialog with the
 * looked-up "Disconnecting..." text, stores the current time on the HomeScreen, and passes the
 * screen to gameServices.handleScoreData.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DisconnectListener extends ClickListener {
    private HomeScreen screen;

    private final GameContext user;

    DisconnectListener(HomeScreen screen, GameContext user) {
        this.screen = screen;
        this.user = user;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        this.screen.game.connectingDialog.countdownLabel.setText(this.user.gameServices.lookup("Disconnecting..."));
        this.screen.game.connectingDialog.show(this.screen.game.stage);
        // startTime is set before handleScoreData runs, so it already holds the current time if
        // that call uses the screen right away.
        this.screen.startTime = System.currentTimeMillis();
        this.screen.game.gameServices.handleScoreData(this.screen);
        event.handle();
    }
}
