package app.ui;

final class WinCallback implements Callback {
	private GameOverListener screen;

	WinCallback(GameOverListener screen) {
		this.screen = screen;
	}

	@Override
	public final void switchScreen() {
		// WIFI mode opens the lobby with 0; every other mode opens it with 1.
		this.screen.table.game.setScreen(new LobbyScreen(this.screen.table.game,
				(this.screen.table.game.mode == GameContext.GameMode.WIFI) ? 0
						: 1));
	}
}
