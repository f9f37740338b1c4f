/*
 * Static pass-throughs to MotionEvent's multi-pointer methods. Indices run from 0 to
 * getPointerCount() - 1 and differ from pointer ids: findPointerIndex maps an id to its current
 * index, getPointerId maps back, and getX and getY take an index.
 */
package app.ui;

import android.view.MotionEvent;

class MotionEventHelper {
    public static int findPointerIndex(MotionEvent motionEvent, int i) {
        return motionEvent.findPointerIndex(i);
    }

    public static int getPointerId(MotionEvent motionEvent, int i) {
        return motionEvent.getPointerId(i);
    }

    public static float getX(MotionEvent motionEvent, int i) {
        return motionEvent.getX(i);
    }

    public static float getY(MotionEvent motionEvent, int i) {
        return motionEvent.getY(i);
    }

    public static int getPointerCount(MotionEvent motionEvent) {
        return motionEvent.getPointerCount();
    }
}
