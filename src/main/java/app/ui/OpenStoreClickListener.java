/*
 * Opens a new offers dialog on the shop screen's stage, then hides the shop screen and marks the
 * click handled. The stage is read before hide() is called, so the dialog is already shown on it
 * when the screen hides.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenStoreClickListener extends ClickListener {

    private ShopScreen gameScreen;

    private final GameContext context;

    OpenStoreClickListener(ShopScreen gameScreen, GameContext context) {
        this.gameScreen = gameScreen;
        this.context = context;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {

        // show the offers dialog
        OffersDialog diag = new OffersDialog(context);
        diag.show(gameScreen.getStage(), null);

        gameScreen.hide();

        event.handle();
    }
}
