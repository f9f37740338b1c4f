/*
 * Reads the drawer's edge, finds the drawer on that side and, when the drawer is unlocked and
 * hidden further than the peek position, makes the drag helper settle it there. It then marks it
 * as peeking, closes the other drawer, and sends one cancel event to the children.
 */
package app.ui;

import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;

/** Slides the drawer on the callback's edge partly into view and cancels the children's touches. */
public final class DrawerPeekRunnable implements Runnable {
    private DrawerLayout.If drawer;
    public DrawerPeekRunnable(DrawerLayout.If drawer_) { drawer = drawer_;}
    @Override
    public final void run() {
        DrawerLayout.If drawer_ = drawer;
        // The visible strip is as wide as the drag helper's edge size.
        int peekDistance = drawer_.dragHelper.edgeSize;
        boolean leftEdge;
        // Gravity 3 is Gravity.LEFT; any other value is handled as the right edge, gravity 5
        // (Gravity.RIGHT).
        if (drawer_.gravity == 3) {
            leftEdge = true;
        } else {
            leftEdge = false;
        }

        View toCapture;
        int childLeft;
        if (leftEdge) {
            toCapture = drawer_.this$0.findDrawerWithGravity(3);
            // On the left, the drawer's left goes to edge size minus its width. With edge 20 and
            // width 300 it lands at -280, leaving 20 pixels on screen.
            childLeft = peekDistance + (toCapture != null?-toCapture.getWidth():0);
        } else {
            toCapture = drawer_.this$0.findDrawerWithGravity(5);
            // On the right, the drawer's left goes to parent width minus edge size. With width
            // 1080 and edge 20 that is 1060.
            childLeft = drawer_.this$0.getWidth() - peekDistance;
        }

        // The drawer only moves when it is hidden further than the target, so an open or already
        // peeking drawer is left alone. Lock mode 0 is unlocked.
        if (toCapture != null && (leftEdge && toCapture.getLeft() < childLeft || !leftEdge && toCapture.getLeft() > childLeft) && drawer_.this$0.getDrawerLockMode(toCapture) == 0) {
            DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams)toCapture.getLayoutParams();
            DragHelper dragger = drawer_.dragHelper;
            int top = toCapture.getTop();
            dragger.capturedView = toCapture;
            // The captured view has no real pointer (-1), and settleCapture animates it to the
            // target with zero velocity.
            dragger.activePointerId = -1;
            dragger.settleCapture(childLeft, top, 0, 0);
            lp.isPeeking = true;
            drawer_.this$0.invalidate();
            drawer_.closeOtherDrawer();
            DrawerLayout drawer = drawer_.this$0;
            if (!drawer.childrenCanceledTouch) {
                long now = SystemClock.uptimeMillis();
                // Action 3 is MotionEvent.ACTION_CANCEL. The childrenCanceledTouch flag makes sure
                // the cancel goes out only once until that flag is cleared.
                MotionEvent ev = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                int childCount = drawer.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    drawer.getChildAt(i).dispatchTouchEvent(ev);
                }

                ev.recycle();
                drawer.childrenCanceledTouch = true;
            }
        }
    }
}
