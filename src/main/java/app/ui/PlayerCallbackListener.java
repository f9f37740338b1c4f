package app.ui;

final class PlayerCallbackListener implements Transition.TransitionCallback
{
	private GameTable game;

	PlayerCallbackListener(GameTable game)
	{
		this.game = game;
	}

	@Override
	public final void onConfirm() {
		this.game.buildSuitIndexMap();
	}
}
