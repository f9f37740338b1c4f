/*
 * Calls onStopSupport on the delegate when run; ensureSubDecor posts it to the decor view after
 * installing the decor.
 */
package app.ui;

final class SaveStateRunnable implements Runnable
{
	private ActionBarDelegate owner;

	SaveStateRunnable(ActionBarDelegate actionBarDelegate)
	{
		owner = actionBarDelegate;
	}

	@Override
	public final void run()
	{
		owner.onStopSupport();
	}
}
