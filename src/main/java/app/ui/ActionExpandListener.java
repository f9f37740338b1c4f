package app.ui;

/**
 * An item's action provider. Its optional visibility listener is told when the provider's popup
 * shows.
 */
public class ActionExpandListener {
    VisibilityListener visibilityListener;

    interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
