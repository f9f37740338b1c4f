package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * The floating message has faded out: it is no longer drawn and leaves the queue, so the next one
 * shows.
 */
final class FloatingMessageCallback implements TweenCallback
{
	private final FloatingMessage message;

	FloatingMessageCallback(FloatingMessage message)
	{
		this.message = message;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source)
	{
		message.visible = false;
	}
}
