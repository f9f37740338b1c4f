/*
 * When the animation it listens to ends, resets the layout's current target offset to its top
 * value.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;

public final class RefreshAnimationEndListener extends SwipeRefreshLayout.if_ {

    private SwipeRefreshLayout layout;

    public RefreshAnimationEndListener(SwipeRefreshLayout layout) {
        // Binds the inherited inner class to this layout, which must be non-null.
        layout.super((byte) 0);
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        SwipeRefreshLayout.resetCurrentTargetOffsetTop(layout);
    }
}
