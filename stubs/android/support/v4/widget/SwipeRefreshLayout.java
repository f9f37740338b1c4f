/*
 * Keeps the swipe-to-refresh fields as plain values behind static accessors, and the layout
 * methods have empty bodies, so no target ever moves.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import app.ui.SwipeState;

/**
 * Stand-in for the support-v4 (release 19/20) SwipeRefreshLayout, with the static accessors app.ui
 * calls. It holds the state those accessors read and write; it neither lays out nor moves its
 * target.
 */
public class SwipeRefreshLayout extends View {
    private int from;
    private int originalOffsetTop;
    /**
     * Always null here, unlike the library, which takes the layout's first child as its target.
     */
    private View target;
    private float fromPercentage;
    private SwipeState progressBar;
    private int currentTargetOffsetTop;
    private float currPercentage;
    private boolean returningToStart;
    /**
     * Never set here, so it reads 0, unlike the library, whose constructor loads the platform's
     * medium animation time.
     */
    private long mediumAnimationDuration;
    /**
     * The animation, the interpolator and both listeners stay null here, where the library builds
     * them along with the layout.
     */
    private Animation shrinkTrigger;
    private Animation.AnimationListener shrinkAnimationListener;
    private Interpolator decelerateInterpolator;
    private Animation.AnimationListener returnToStartPositionListener;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** mFrom */
    public static int getFrom(SwipeRefreshLayout layout) {
        return layout.from;
    }

    /** mOriginalOffsetTop */
    public static int getOriginalOffsetTop(SwipeRefreshLayout layout) {
        return layout.originalOffsetTop;
    }

    /** mTarget */
    public static View getTarget(SwipeRefreshLayout layout) {
        return layout.target;
    }

    /** setTargetOffsetTopAndBottom */
    public static void setTargetOffsetTopAndBottom(SwipeRefreshLayout layout, int offset) {
    }

    /** mFromPercentage */
    public static float getFromPercentage(SwipeRefreshLayout layout) {
        return layout.fromPercentage;
    }

    /** sets mFromPercentage */
    public static void setFromPercentage(SwipeRefreshLayout layout, float percentage) {
        layout.fromPercentage = percentage;
    }

    /** mProgressBar */
    public static SwipeState getProgressBar(SwipeRefreshLayout layout) {
        return layout.progressBar;
    }

    /** mCurrentTargetOffsetTop = 0 */
    public static void resetCurrentTargetOffsetTop(SwipeRefreshLayout layout) {
        layout.currentTargetOffsetTop = 0;
    }

    /** mCurrPercentage = 0 */
    public static void resetCurrPercentage(SwipeRefreshLayout layout) {
        layout.currPercentage = 0;
    }

    /** mReturningToStart = true */
    public static void markReturningToStart(SwipeRefreshLayout layout) {
        layout.returningToStart = true;
    }

    /** mCurrPercentage */
    public static float getCurrPercentage(SwipeRefreshLayout layout) {
        return layout.currPercentage;
    }

    /** mMediumAnimationDuration */
    public static long getMediumAnimationDuration(SwipeRefreshLayout layout) {
        return layout.mediumAnimationDuration;
    }

    /** mShrinkTrigger */
    public static Animation getShrinkTrigger(SwipeRefreshLayout layout) {
        return layout.shrinkTrigger;
    }

    /** mShrinkAnimationListener */
    public static Animation.AnimationListener getShrinkAnimationListener(SwipeRefreshLayout layout) {
        return layout.shrinkAnimationListener;
    }

    /** mDecelerateInterpolator */
    public static Interpolator getDecelerateInterpolator(SwipeRefreshLayout layout) {
        return layout.decelerateInterpolator;
    }

    /** mCurrentTargetOffsetTop */
    public static int getCurrentTargetOffsetTop(SwipeRefreshLayout layout) {
        return layout.currentTargetOffsetTop;
    }

    /** mReturnToStartPositionListener */
    public static Animation.AnimationListener getReturnToStartPositionListener(SwipeRefreshLayout layout) {
        return layout.returnToStartPositionListener;
    }

    /** animateOffsetToStartPosition */
    public static void animateOffsetToStartPosition(SwipeRefreshLayout layout, int from, Animation.AnimationListener listener) {
    }

    /** BaseAnimationListener: does nothing on any event. */
    public class if_ implements Animation.AnimationListener {
        public if_(byte unused) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
