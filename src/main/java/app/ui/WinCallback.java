/*
 * Returns to the lobby by setting a new LobbyScreen on the table's screen, passing 0 in WIFI mode
 * and 1 in any other mode.
 */
package app.ui;

final class WinCallback implements ClickAction {
	private GameOverListener screen;

	WinCallback(GameOverListener screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
		this.screen.table.screen.setScreen(new LobbyScreen(this.screen.table.screen,
				(this.screen.table.screen.gameMode == GameContext.GameMode.WIFI) ? 0
						: 1));
	}
}
