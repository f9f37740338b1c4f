package app.ui;

import com.badlogic.gdx.Gdx;

public final class PlayerData implements Callback {
    private FontHolder owner;

    public PlayerData (FontHolder game) {
        this.owner = game;
    }

    @Override
    public final void onAccept() {
        FontHolder.reconnect(owner);
    }

    @Override
    public final void onDismiss() {
        // The loader is hidden first so it does not stay on screen behind the warning.
        owner.loader.hide();
        //wifi isn't working
        FontHolder game = owner;
        String message = owner.translator.translate("Please connect your self to a working wifi network.");
        // Posted so the message is shown on the render thread.
        Gdx.app.postRunnable(new FadeInTextTask(game, message));
    }
}
