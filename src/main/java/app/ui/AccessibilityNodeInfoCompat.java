package app.ui;

/**
 * Holds an AccessibilityNodeInfo, typed as Object.
 */
public class AccessibilityNodeInfoCompat {
    private final Object info;

    public AccessibilityNodeInfoCompat(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
