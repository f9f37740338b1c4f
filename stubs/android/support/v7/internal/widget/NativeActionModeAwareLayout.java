package android.support.v7.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.widget.LinearLayout;

/**
 * Stand-in for the appcompat-v7 (release 19/20) NativeActionModeAwareLayout, with the members
 * app.ui calls under the shrunk names the app's copy gave them.
 */
public class NativeActionModeAwareLayout extends LinearLayout {
    public NativeActionModeAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionModeForChildListener(if_ listener) {
    }

    /** OnActionModeForChildListener */
    public interface if_ {
        ActionMode.Callback onActionModeForChild(ActionMode.Callback callback);
    }
}
