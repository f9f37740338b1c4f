/*
 * Tween callback fired when the banner's slide animation ends; it marks the banner idle and starts
 * the next queued message.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class BannerTweenCallback implements TweenCallback
{
	private MessageBanner banner;

	BannerTweenCallback(MessageBanner banner)
	{
		this.banner = banner;
	}

	@Override
	public final void onEvent(int i, BaseTween<?> baseTween)
	{
		// Cleared first because showNext returns early on an empty queue and leaves the flag as it
		// is. enqueue can then start the next message itself.
		banner.animating = false;
		banner.showNext();
	}
}
