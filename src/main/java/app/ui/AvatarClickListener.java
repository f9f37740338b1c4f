package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarClickListener extends ClickListener {
    private final String category;
    private final String name;
    private final FontHolder game;
    private AvatarPopup popup;

    AvatarClickListener(AvatarPopup popup, FontHolder game, String category, String name) {
        this.popup = popup;
        this.game = game;
        this.category = category;
        this.name = name;
    }

	@Override
    public void clicked(InputEvent event, float x, float y) {
        // Creates the shared Analytics instance on first use.
        if (Analytics.instance == null) {
			Analytics.instance = new Analytics();
		}
		Analytics.instance.playButtonClick();
		boolean hasAccess;
		hasAccess = (game.connectionState ==
						FontHolder.ConnectionState.OFFLINE
						? game.profile.avtars.contains(category)
						: game.profile.avtars.contains(category));
        // Applied only if the profile's avtars contain the category; otherwise the click just
        // plays the sound.
        if (hasAccess) {
            game.services.trackEvent("AVTAR", "KEY_SELECT", category + "/" + name);
			// Stored as category and name joined by a slash. Picking one turns off the social
			// avatar.
			game.profile.avtar = category + "/" + name;
			game.profile.useSocialAvtar = false;
        }
        event.handle();
    }
}
