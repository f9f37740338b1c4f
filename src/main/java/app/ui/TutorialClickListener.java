/*
 * On click, shows a new TutorialScreen on the game's stage, hides the store page, then marks the
 * input event as handled.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TutorialClickListener extends ClickListener {
	private StorePage store;
	private final GameContext game;

	TutorialClickListener(StorePage store, GameContext game) {
		this.store=store;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		new TutorialScreen(game).show(game.stage, null);
		store.hide();

		event.handle();
	}

}
