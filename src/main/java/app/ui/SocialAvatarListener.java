/*
 * Click listener that switches the user profile to the social avatar and closes the popup that
 * offered it.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SocialAvatarListener extends ClickListener {

    private PlayerPanel panel;

    private final ModalPanel popup;

    SocialAvatarListener(PlayerPanel playerPanel, ModalPanel popup) {
        this.panel = playerPanel;
        this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        // The event is marked handled first, before the sound and the state change.
        inputEvent.handle();
        // The sound plays only when the sound setting is on, which it is when unset.
        if (this.panel.game.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playButtonClick();
        }
        this.popup.hide();
        this.panel.game.userProfile.useSocialAvtar = true;
    }
}
