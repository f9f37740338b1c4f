package app.ui;

import android.os.Build;
import android.view.View;

/**
 * Redraws a view on the next animation frame where the platform can (API 16 and up), else at once.
 */
class Renderer {
    static void requestRender(View view) {
        if (Build.VERSION.SDK_INT >= 16) {
            ViewCompatHelper.postInvalidateOnAnimation(view);
        } else {
            view.invalidate();
        }
    }
}
