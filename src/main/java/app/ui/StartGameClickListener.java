package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartGameClickListener extends ClickListener {

    private OptionsPopup owner;

    StartGameClickListener(OptionsPopup popup) {
        super();
        owner = popup;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The event is marked handled before any other work.
        event.handle();

        // The sound manager is created lazily on first use.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();

        owner.hide();

        LevelScreen levelScreen = owner.screen;
        // The dialog's flag is true only while the table's tricks are in play and the mode is not PRACTICE.
        levelScreen.hud = new Dialog2(
                levelScreen.game,
                levelScreen.overlay,
                levelScreen.overlay.active
                        && levelScreen.game.gameMode != GameContext.GameMode.PRACTICE).show(levelScreen.game.stage);
    }
}
