/*
 * On confirmation from the timeline popup, rebuilds the game table's suit index map and does
 * nothing else.
 */
package app.ui;

final class PlayerCallbackListener implements TimelinePopup.ConfirmCallback
{
	private GameTableScreen game;

	PlayerCallbackListener(GameTableScreen game)
	{
		this.game = game;
	}

	@Override
	public final void onConfirm() {
		this.game.buildSuitIndexMap();
	}
}
