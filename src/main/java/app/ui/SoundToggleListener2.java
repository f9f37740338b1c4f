/*
 * Click handler for a LostChipsDialog button. It plays the click sound only when the
 * Labels.soundKey preference is on, which it is when unset, then hides the dialog and consumes the
 * event.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundToggleListener2 extends ClickListener {
    private final GameContext game;
    private LostChipsDialog callback;

    SoundToggleListener2(LostChipsDialog dialog, GameContext gameContext) {
        this.callback = dialog;
        this.game = gameContext;
    }

    @Override
    public final void clicked(InputEvent event, float paramFloat1, float paramFloat2) {
        if (game.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        callback.hide();
        event.handle();
    }
}
