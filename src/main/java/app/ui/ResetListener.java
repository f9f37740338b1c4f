/*
 * On confirmation, resets the round and only then rebuilds the suit index map, so the map is built
 * from the reset round.
 */
package app.ui;

public final class ResetListener implements TimelinePopup.ConfirmCallback
{
	private GameTableScreen game;
	
	ResetListener(GameTableScreen game)
	{
		this.game = game;
	}

	@Override
	public final void onConfirm() {
		this.game.resetRound();
		this.game.buildSuitIndexMap();
	}
}
