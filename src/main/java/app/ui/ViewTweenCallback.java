/*
 * When a tween ends, tells the GameSave's owner, if one is set, that its position changed, then
 * clears the selected card.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class ViewTweenCallback implements TweenCallback
{
	private GameSave target;

	ViewTweenCallback(GameSave target)
	{
		this.target = target;
	}

	@Override
	public final void onEvent(int i, BaseTween<?> baseTween)
	{
		if (target.owner != null) {
			target.owner.onPositionChanged(target);
		}
		// Cleared whether or not an owner was notified.
		target.selectedCard = null;
	}
}
