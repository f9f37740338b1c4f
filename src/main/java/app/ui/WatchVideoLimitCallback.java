/*
 * Run from the video-limit dialog: hides the lost-chips dialog through the listener, then shows a
 * TutorialScreen on the game stage.
 */
package app.ui;

final class WatchVideoLimitCallback implements ActionCallback3
{
	private WatchVideoClickListener3 owner;

	private final GameContext screen;

	WatchVideoLimitCallback(WatchVideoClickListener3 listener3, GameContext game)
	{
		owner = listener3;

		screen = game;
	}

	@Override
	public final void invoke()
	{
		owner.dialog.hide();
		new TutorialScreen(screen).show(screen.stage, null);
	}
}
