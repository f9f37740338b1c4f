/*
 * Receives the player's typed name: a non-empty entry is trimmed, saved in preferences and the
 * name display refreshed; an empty or null one shows a warning and asks again.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

final class NameInputListener implements Input.TextInputListener {

    private GameContext game;

    NameInputListener(final GameContext game) {
        this.game = game;
    }

    @Override
    public final void input(final String text) {
        if (text != null && text.length() > 0) {
            final AssetHolder preferences = this.game.assetHolder;
            final String userNameKey = Labels.userNameKey;
            final String trim = text.trim();
            if (trim != null) {
                preferences.assets.putString(userNameKey, trim);
                // flush writes the stored name out immediately.
                preferences.assets.flush();
            }
            this.game.nameDisplay.refresh();
        } else {
            final GameContext game = this.game;
            // The warning is posted as a runnable rather than shown here; cancelling input does
            // nothing.
            Gdx.app.postRunnable(new FadeInTextTask(game, "Name can't be null"));
            this.game.requestNameAgain();
        }
    }

    @Override
    public final void canceled() {
    }

}
