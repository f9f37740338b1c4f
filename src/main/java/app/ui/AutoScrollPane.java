/*
 * Scroll pane that, on its first act call, moves its horizontal scroll forward by 600 units for
 * each page up to the popup's selected index, then acts normally.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class AutoScrollPane extends ScrollPane {
    private boolean scrolled;
    private AvatarPopup popup;

    public final void act(float p) {
        // Scroll to the selected page once, on the first frame.
        if (!this.scrolled) {
            this.scrolled = true;
            // Example: a selectedIndex of 2 adds 1200 to the current scroll X, and the flag set
            // just above stops later frames from adding it again.
            this.setScrollX(this.getScrollX() + this.popup.selectedIndex * 600);
        }
        super.act(p);
    }

    AutoScrollPane(AvatarPopup popup, Table table) {
        super(table);
        this.popup = popup;
    }
}
