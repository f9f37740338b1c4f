/*
 * When run, clears the game's processorAdded flag, removes the lobby stage from the input
 * multiplexer and disposes of the stage.
 */
package app.ui;

final class RemoveStageRunnable implements Runnable
{
	private LobbyScreen owner;

	RemoveStageRunnable(LobbyScreen lobby)
	{
		owner = lobby;
	}

	@Override
	public final void run()
	{
		owner.game.processorAdded = false;
		owner.game.inputMultiplexer.removeProcessor(owner.stage);
		owner.stage.dispose();
	}
}
