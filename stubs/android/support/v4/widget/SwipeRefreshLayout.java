package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import app.ui.SwipeState;

/**
 * Stand-in for the support-v4 (release 19/20) SwipeRefreshLayout, with the static accessors app.ui
 * calls under the shrunk names the app's copy gave them. It holds the state those accessors read
 * and write; it neither lays out nor moves its target.
 */
public class SwipeRefreshLayout extends View {
    private int from;
    private int originalOffsetTop;
    private View target;
    private float fromPercentage;
    private SwipeState progressBar;
    private int currentTargetOffsetTop;
    private float currPercentage;
    private boolean returningToStart;
    private long mediumAnimationDuration;
    private Animation shrinkTrigger;
    private Animation.AnimationListener shrinkAnimationListener;
    private Interpolator decelerateInterpolator;
    private Animation.AnimationListener returnToStartPositionListener;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** mFrom */
    public static int ˊ(SwipeRefreshLayout layout) {
        return layout.from;
    }

    /** mOriginalOffsetTop */
    public static int ˋ(SwipeRefreshLayout layout) {
        return layout.originalOffsetTop;
    }

    /** mTarget */
    public static View ˎ(SwipeRefreshLayout layout) {
        return layout.target;
    }

    /** setTargetOffsetTopAndBottom */
    public static void ˊ(SwipeRefreshLayout layout, int offset) {
    }

    /** mFromPercentage */
    public static float ˏ(SwipeRefreshLayout layout) {
        return layout.fromPercentage;
    }

    /** sets mFromPercentage */
    public static void ˊ(SwipeRefreshLayout layout, float percentage) {
        layout.fromPercentage = percentage;
    }

    /** mProgressBar */
    public static SwipeState ᐝ(SwipeRefreshLayout layout) {
        return layout.progressBar;
    }

    /** mCurrentTargetOffsetTop = 0 */
    public static void ʻ(SwipeRefreshLayout layout) {
        layout.currentTargetOffsetTop = 0;
    }

    /** mCurrPercentage = 0 */
    public static void ʼ(SwipeRefreshLayout layout) {
        layout.currPercentage = 0;
    }

    /** mReturningToStart = true */
    public static void ʽ(SwipeRefreshLayout layout) {
        layout.returningToStart = true;
    }

    /** mCurrPercentage */
    public static float ʾ(SwipeRefreshLayout layout) {
        return layout.currPercentage;
    }

    /** mMediumAnimationDuration */
    public static long ʿ(SwipeRefreshLayout layout) {
        return layout.mediumAnimationDuration;
    }

    /** mShrinkTrigger */
    public static Animation ˈ(SwipeRefreshLayout layout) {
        return layout.shrinkTrigger;
    }

    /** mShrinkAnimationListener */
    public static Animation.AnimationListener ˉ(SwipeRefreshLayout layout) {
        return layout.shrinkAnimationListener;
    }

    /** mDecelerateInterpolator */
    public static Interpolator ˌ(SwipeRefreshLayout layout) {
        return layout.decelerateInterpolator;
    }

    /** mCurrentTargetOffsetTop */
    public static int ͺ(SwipeRefreshLayout layout) {
        return layout.currentTargetOffsetTop;
    }

    /** mReturnToStartPositionListener */
    public static Animation.AnimationListener ι(SwipeRefreshLayout layout) {
        return layout.returnToStartPositionListener;
    }

    /** animateOffsetToStartPosition */
    public static void ˊ(SwipeRefreshLayout layout, int from, Animation.AnimationListener listener) {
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
