package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The lobby's full-screen background table, holding its bars, icons and lists.
 */
final class OverlayTable extends Table {
    private LobbyScreen screen;

    OverlayTable(LobbyScreen screen) {
        this.screen = screen;
    }
}
