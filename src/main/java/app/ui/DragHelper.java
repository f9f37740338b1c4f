package app.ui;

import android.view.View;

/**
 * Drags a captured child view inside its parent. edgeSize is the width of the edge that starts a
 * drag; activePointerId is the pointer that owns the capture, or -1 for none.
 */
public class DragHelper {
    int edgeSize;
    View capturedView;
    int activePointerId = -1;

    /**
     * Moves the captured view so its left and top edges are at finalLeft and finalTop.
     */
    void settleCapture(int finalLeft, int finalTop, int xvel, int yvel) {
        capturedView.offsetLeftAndRight(finalLeft - capturedView.getLeft());
        capturedView.offsetTopAndBottom(finalTop - capturedView.getTop());
    }
}
