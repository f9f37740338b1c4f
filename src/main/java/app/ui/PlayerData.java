/*
 * Hotspot-result callback for the game. Accept triggers a reconnect; dismiss hides the connecting
 * dialog and posts a localized prompt to join a working Wi-Fi network.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

public final class PlayerData implements LevelData {
    private GameContext owner;

    public PlayerData (GameContext game) {
        this.owner = game;
    }

    @Override
    public final void onAccept() {
        GameContext.reconnect(owner);
    }

    @Override
    public final void onDismiss() {
        owner.connectingDialog.hide();
        //wifi isn't working
        GameContext game = owner;
        String message = owner.gameServices.lookup("Please connect your self to a working wifi network.");
        // Posted through Gdx.app.postRunnable so that the text is shown on the render thread.
        Gdx.app.postRunnable(new FadeInTextTask(game, message));
    }
}
