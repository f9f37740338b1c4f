/*
 * Makes the tapped deck image the selected one. The previously selected image, if any, reverts to
 * useDrawable and the target gets usingDrawable. The target's actor name is then stored under DECK
 * and KEY_SELECT in game services and as the profile's deck.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeckSelectListener extends ClickListener {

	private DecksDialog deckPanel;

	DeckSelectListener(DecksDialog deckPanel) {
		this.deckPanel = deckPanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();

		if (deckPanel.currentDeckButton != null) {
			deckPanel.currentDeckButton.setDrawable(deckPanel.useDrawable);
		}
		// event.getTarget() must be an Image, or the cast throws ClassCastException.
		deckPanel.currentDeckButton = (Image) event.getTarget();
		deckPanel.currentDeckButton.setDrawable(deckPanel.usingDrawable);
		deckPanel.game.gameServices.put("DECK", "KEY_SELECT", deckPanel.currentDeckButton.getName());
		deckPanel.game.userProfile.deck = deckPanel.currentDeckButton.getName();
	}
}
