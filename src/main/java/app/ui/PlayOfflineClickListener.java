package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * "Play Offline" of the network-error dialog: as the home screen's "Play Offline", the popups go,
 * the game goes offline and the lobby opens.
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
		game.dismissAll();
		game.connectionState = GameContext.ConnectionState.OFFLINE;
		game.setScreen(new LobbyScreen(game, 0));
		int offlineClicks = game.assetHolder.assets.getInteger(Labels.offlineClickKey, 0);
		game.assetHolder.assets.putInteger(Labels.offlineClickKey, offlineClicks + 1);
		game.assetHolder.assets.flush();
		event.handle();
	}
}
