package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;

public final class RefreshAnimationRunnable implements Runnable {

    private SwipeRefreshLayout layout;

    public RefreshAnimationRunnable(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        SwipeRefreshLayout.ʽ(layout);
        // The animation is only set up when this value is non-null. The offset update below runs
        // either way.
        if (SwipeRefreshLayout.ᐝ(layout) != null) {
            SwipeRefreshLayout.ˊ(layout, SwipeRefreshLayout.ʾ(layout));
            SwipeRefreshLayout.ˈ(layout).setDuration(SwipeRefreshLayout.ʿ(layout));
            SwipeRefreshLayout.ˈ(layout).setAnimationListener(SwipeRefreshLayout.ˉ(layout));
            // reset() comes after the duration and listener are set and before startAnimation, so
            // a reused animation starts from its beginning.
            SwipeRefreshLayout.ˈ(layout).reset();
            SwipeRefreshLayout.ˈ(layout).setInterpolator(SwipeRefreshLayout.ˌ(layout));
            layout.startAnimation(SwipeRefreshLayout.ˈ(layout));
        }
        SwipeRefreshLayout.ˊ(layout, SwipeRefreshLayout.ͺ(layout) + layout.getPaddingTop(), SwipeRefreshLayout.ι(layout));
    }
}
