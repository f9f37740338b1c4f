package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Chooses the social network avatar and closes the avatar popup.
 */
final class SocialAvatarListener extends ClickListener {

    private PlayerPanel panel;

    private final Popup popup;

    SocialAvatarListener(PlayerPanel playerPanel, Popup popup) {
        this.panel = playerPanel;
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        // The event is handled first, so parents never see it even if later steps throw.
        inputEvent.handle();
        if (this.panel.game.prefs.assets.getBoolean(Labels.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        this.popup.close();
        // The flag is set only after the popup closes.
        this.panel.game.data.useSocialAvtar = true;
    }
}
