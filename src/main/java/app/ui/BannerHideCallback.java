package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * The banner has slid out after hide(): the next enqueued message may show at once.
 */
final class BannerHideCallback implements TweenCallback
{
	private MessageBanner banner;

	BannerHideCallback(MessageBanner banner)
	{
		this.banner = banner;
	}

	@Override
	public final void onEvent(int type, BaseTween<?> source)
	{
		banner.animating = false;
	}
}
