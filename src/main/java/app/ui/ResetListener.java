package app.ui;

public final class ResetListener implements Transition.TransitionCallback
{
	private GameTable game;
	
	ResetListener(GameTable game)
	{
		this.game = game;
	}

	@Override
	public final void onConfirm() {
		this.game.resetRound();
		this.game.buildSuitIndexMap();
	}
}
