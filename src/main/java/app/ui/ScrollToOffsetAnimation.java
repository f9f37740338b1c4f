/*
 * Animates the refresh layout's target view from its "from" position back to its original top
 * offset. Each frame it moves the view by the difference between the wanted top and the current
 * top.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ScrollToOffsetAnimation extends Animation
{
	private SwipeRefreshLayout refreshLayout;

	public ScrollToOffsetAnimation(SwipeRefreshLayout paramSwipeRefreshLayout)
	{
		this.refreshLayout = paramSwipeRefreshLayout;
	}

	public final void applyTransformation(float paramFloat, Transformation paramTransformation)
	{
		// When from equals the original offset, the wanted top is 0. Otherwise it is interpolated:
		// for from 100, original 0 and time 0.5, it is 100 + (int)(0.5 * -100) = 50. With the
		// current top at 80, the move i is -30.
		int i = (SwipeRefreshLayout.getFrom(this.refreshLayout) != SwipeRefreshLayout.getOriginalOffsetTop(this.refreshLayout)
				? SwipeRefreshLayout.getFrom(this.refreshLayout) + (int)(paramFloat * (SwipeRefreshLayout.getOriginalOffsetTop(this.refreshLayout) - SwipeRefreshLayout.getFrom(this.refreshLayout))) : 0)
				- SwipeRefreshLayout.getTarget(this.refreshLayout).getTop();
		int k = SwipeRefreshLayout.getTarget(this.refreshLayout).getTop();
		// keep the target view from moving above the top edge
		int j = i + k < 0 ? 0 - k : i;
		SwipeRefreshLayout.setTargetOffsetTopAndBottom(this.refreshLayout, j);
	}
}
