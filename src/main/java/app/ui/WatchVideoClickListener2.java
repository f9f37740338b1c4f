/*
 * Shop click handler. It plays the button sound and, when a video can be watched, shows a
 * watch-video prompt on about one click in five. It then hides the shop screen and marks the event
 * handled.
 */
package app.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WatchVideoClickListener2 extends ClickListener {
	private ShopScreen owner;
	private final GameContext game;

	WatchVideoClickListener2(ShopScreen shopScreen, GameContext context) {
		this.owner = shopScreen;
		this.game = context;
	}

	@Override
	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		if (this.game.canWatchVideo()) {
			// randomBoolean(0.2f) returns true with probability 0.2.
			if (MathUtils.randomBoolean(0.2f)) {
				new PromptDialog(this.game, PromptDialog.PromptType.WATCH_VEDIO)
						.show(this.game.stage);
			}
		}
		// The shop hides whether or not the prompt was shown.
		this.owner.hide();
		paramInputEvent.handle();
	}
}
