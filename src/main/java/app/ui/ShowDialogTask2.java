/*
 * On the render thread, hides the connecting dialog and then shows a new Dialog2 on the game's
 * stage, so the two dialogs are never up together.
 */
package app.ui;

final class ShowDialogTask2 implements Runnable
{
	private RequestCallback owner;

	ShowDialogTask2(RequestCallback paramRequestCallback)
	{
		this.owner = paramRequestCallback;
	}

	public final void run()
	{
		this.owner.owner.game.connectingDialog.hide();
		new Dialog2(this.owner.owner.game, true).show(this.owner.owner.game.stage);
	}
}
