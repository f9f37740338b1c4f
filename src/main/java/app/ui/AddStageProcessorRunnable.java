/*
 * Registers the stage with the game's shared input multiplexer when run, so the stage receives
 * input from that point rather than from construction.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Stage;

public final class AddStageProcessorRunnable implements Runnable
{
	private GameContext owner;

	private final Stage stage;

	public AddStageProcessorRunnable(GameContext game, Stage stage)
	{
		owner = game;

		this.stage = stage;
	}

	@Override
	public final void run()
	{
		owner.inputMultiplexer.addProcessor(stage);
	}
}
