/*
 * Switches to offline play: dismisses open dialogs, sets the connection state to OFFLINE, opens a
 * LobbyScreen, and increments a stored count of offline-mode clicks.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OfflineModeListener extends ClickListener {
    private HomeScreen screen;

    OfflineModeListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        this.screen.game.dismissAll();
        // The state is set before the LobbyScreen is built, so the lobby sees OFFLINE from the
        // moment it is created.
        this.screen.game.connectionState = GameContext.ConnectionState.OFFLINE;
        this.screen.game.setScreen(new LobbyScreen(this.screen.game, 0));
        // A missing key reads as 0, so the first click stores 1; the flush that follows writes the
        // new count to storage.
        int offlineClicks = this.screen.game.assetHolder.assets.getInteger(Labels.offlineClickKey, 0);
        AssetHolder assetHolder = this.screen.game.assetHolder;
        assetHolder.assets.putInteger(Labels.offlineClickKey, offlineClicks + 1);
        assetHolder.assets.flush();
        event.handle();
    }
}
