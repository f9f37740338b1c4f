/*
 * Marks the layout as returning to start and animates its target offset back, from current offset
 * plus top padding, with no shrink animation.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public final class RefreshStartRunnable implements Runnable {

    private SwipeRefreshLayout layout;

    public RefreshStartRunnable(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        SwipeRefreshLayout.markReturningToStart(layout);
        SwipeRefreshLayout.animateOffsetToStartPosition(layout, SwipeRefreshLayout.getCurrentTargetOffsetTop(layout) + layout.getPaddingTop(), SwipeRefreshLayout.getReturnToStartPositionListener(layout));
    }
}
