/*
 * Tears down a LevelScreen when run: it detaches the stage from the input multiplexer before
 * disposing it, resets the overlay and disposes the background texture.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

final class StageDisposer implements Runnable {
    private LevelScreen owner;

    StageDisposer(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        GameContext game = owner.game;
        Stage stage = owner.stage;
        game.inputMultiplexer.removeProcessor(stage);
        owner.stage.dispose();
        owner.overlay.onRoundReset();
        owner.background.getTexture().dispose();
    }
}
