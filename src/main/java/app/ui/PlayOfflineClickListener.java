package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Play Offline on the network-error dialog: the game goes offline and the lobby opens on its city
 * list.
 */
final class PlayOfflineClickListener extends ClickListener {
	private Dialog2 dialog;
	private final GameContext game;

	PlayOfflineClickListener(Dialog2 dialog, GameContext game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		dialog.hide();
		game.connectionState = GameContext.ConnectionState.OFFLINE;
		game.setScreen(new LobbyScreen(game, 1));
		event.handle();
	}
}
