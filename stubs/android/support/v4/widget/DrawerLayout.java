package android.support.v4.widget;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.DragHelper;

/**
 * Stand-in for the support-v4 (release 19/20) DrawerLayout, with the members app.ui calls. It finds
 * no drawers and lays out nothing.
 */
public class DrawerLayout extends ViewGroup {
    /** mChildrenCanceledTouch */
    public boolean childrenCanceledTouch;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** findDrawerWithGravity */
    public View findDrawerWithGravity(int gravity) {
        return null;
    }

    /** getDrawerLockMode */
    public int getDrawerLockMode(View drawer) {
        return 0;
    }

    /** ViewDragCallback, with its outer layout held in this$0. */
    public static class If {
        /** the gravity */
        public int gravity;
        /** the drag helper */
        public DragHelper dragHelper;
        public DrawerLayout this$0;

        /** closeOtherDrawer */
        public void closeOtherDrawer() {
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** isPeeking */
        public boolean isPeeking;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static class SavedState {
        public SavedState(Parcel in) {
        }
    }
}
