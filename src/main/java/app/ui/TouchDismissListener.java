package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the lobby's Wi-Fi choice panel when a tap lands outside its background box.
 */
final class TouchDismissListener extends ClickListener {
    private LobbyScreen screen;
    private final Image background;
    private final ClickCallback panel;

    TouchDismissListener(LobbyScreen screen, Image background, ClickCallback panel) {
        this.screen = screen;
        this.background = background;
        this.panel = panel;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // x and y are panel-local, and the background is a direct child of the panel.
        if (x < background.getX() || x > background.getX() + background.getWidth()
                || y < background.getY() || y > background.getY() + background.getHeight()) {
            panel.onClick();
        }
    }
}
