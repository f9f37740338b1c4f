/*
 * Static wrappers over animation and layer calls that exist from API 11: the animator frame delay
 * and a view's layer type.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;

class ViewLayerHelper {
    /**
     * Get the animator frame delay
     *
     * @return The frame delay
     */
    static long getFrameDelay() {
        return ValueAnimator.getFrameDelay();
    }

    public static void setLayerTypeCompat(View view, int i, Paint paint) {
        // Passes the layer type and the optional paint straight to View.setLayerType.
        view.setLayerType(i,paint);
    }

    public static int getLayerTypeCompat(View view) {
        return view.getLayerType();
    }
}
