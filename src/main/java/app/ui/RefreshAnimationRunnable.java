/*
 * Sends a SwipeRefreshLayout back to rest: it marks the layout as returning to start, replays the
 * shrink animation from the current percentage when a progress bar exists, and always animates the
 * target offset back.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public final class RefreshAnimationRunnable implements Runnable {

    private SwipeRefreshLayout layout;

    public RefreshAnimationRunnable(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        SwipeRefreshLayout.markReturningToStart(layout);
        if (SwipeRefreshLayout.getProgressBar(layout) != null) {
            // Starting from the current percentage keeps the shrink from jumping; duration,
            // listener, reset and interpolator must all be set before startAnimation.
            SwipeRefreshLayout.setFromPercentage(layout, SwipeRefreshLayout.getCurrPercentage(layout));
            SwipeRefreshLayout.getShrinkTrigger(layout).setDuration(SwipeRefreshLayout.getMediumAnimationDuration(layout));
            SwipeRefreshLayout.getShrinkTrigger(layout).setAnimationListener(SwipeRefreshLayout.getShrinkAnimationListener(layout));
            SwipeRefreshLayout.getShrinkTrigger(layout).reset();
            SwipeRefreshLayout.getShrinkTrigger(layout).setInterpolator(SwipeRefreshLayout.getDecelerateInterpolator(layout));
            layout.startAnimation(SwipeRefreshLayout.getShrinkTrigger(layout));
        }
        // The start position adds top padding; for example, offset 120 with padding 8 animates
        // from 128.
        SwipeRefreshLayout.animateOffsetToStartPosition(layout, SwipeRefreshLayout.getCurrentTargetOffsetTop(layout) + layout.getPaddingTop(), SwipeRefreshLayout.getReturnToStartPositionListener(layout));
    }
}
