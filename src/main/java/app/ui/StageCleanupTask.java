/*
 * Runnable that detaches the home screen's stage from the game's input multiplexer and then
 * disposes it.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

final class StageCleanupTask implements Runnable {

    private HomeScreen screen;

    StageCleanupTask(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        GameContext gameContext = this.screen.game;
        Stage stage = this.screen.stage;
        // Removal comes first so that no input is routed to the stage after it is disposed.
        gameContext.inputMultiplexer.removeProcessor(stage);
        this.screen.stage.dispose();
    }
}
