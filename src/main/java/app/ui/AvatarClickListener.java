/*
 * Selects an avatar when its button is clicked. A button-click sound always plays, but the choice
 * is saved to game services and to the user profile only when the profile's avtars list contains
 * this listener's category.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AvatarClickListener extends ClickListener {
    private final String category;
    private final String name;
    private final GameContext game;
    private AvatarPopup popup;

    AvatarClickListener(AvatarPopup popup, GameContext game, String category, String name) {
        this.popup = popup;
        this.game = game;
        this.category = category;
        this.name = name;
    }

	@Override
    public void clicked(InputEvent event, float x, float y) {
        // Creates the shared SoundManager instance on first use.
        if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		boolean hasAccess;
		// Access depends only on whether avtars contains the category, whatever the connection
		// state.
		hasAccess = (game.connectionState ==
						GameContext.ConnectionState.OFFLINE
						? game.userProfile.avtars.contains(category)
						: game.userProfile.avtars.contains(category));
        if (hasAccess) {
            // The saved value joins category and name with a slash, for example "animals" and
            // "cat" give "animals/cat". The social avtar flag is also cleared.
            game.gameServices.put("AVTAR", "KEY_SELECT", category + "/" + name);
			game.userProfile.avtar = category + "/" + name;
			game.userProfile.useSocialAvtar = false;
        }
        // The event is marked handled even when access is refused.
        event.handle();
    }
}
