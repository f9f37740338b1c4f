/*
 * Animates the refresh progress offset from the layout's starting percentage down to zero. Each
 * frame it writes the result into the progress state, resets its timestamp and requests a redraw.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class RefreshAnimation extends Animation
{
	private SwipeRefreshLayout layout;

	public RefreshAnimation(SwipeRefreshLayout paramSwipeRefreshLayout)
	{
		this.layout = paramSwipeRefreshLayout;
	}

	public final void applyTransformation(float paramFloat, Transformation paramTransformation)
	{
		float f1 = SwipeRefreshLayout.getFromPercentage(this.layout);
		// This is a linear blend toward 0 over the interpolated time. For example, starting at 0.8
		// with time 0.25, it gives 0.8 + (0 - 0.8) * 0.25 = 0.6.
		float f2 = f1 + (0.0F - SwipeRefreshLayout.getFromPercentage(this.layout)) * paramFloat;
		SwipeState localSwipeState = SwipeRefreshLayout.getProgressBar(this.layout);
		localSwipeState.offset = f2;
		localSwipeState.timestamp = 0L;
		Renderer.requestRender(localSwipeState.renderData);
	}
}
