/*
 * When the awaited action finishes, moves the player into the play phase, sorts its cards, and
 * only then fans them out.
 */
package app.ui;

public final class PlayActionListener implements VoidCallback
{
	private GameTableScreen game;
	private final GameSave player;

	PlayActionListener(GameTableScreen game, GameSave player)
	{
		this.game = game;
		this.player = player;
	}

	@Override
	public final void onDone() {
		this.player.setPhase(GameSave.Phase.PLAY);
		this.player.sortCards();
		this.player.fanOutCards();
	}
}
