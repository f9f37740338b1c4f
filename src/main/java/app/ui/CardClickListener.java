/*
 * Turns a click on a store card into a purchase. It plays the click sound, maps the clicked actor
 * to a product id and asks the game context to buy it.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CardClickListener extends ClickListener {
    private final GameContext context;
    private StorePanel panel;

    CardClickListener(final StorePanel panel, final GameContext context) {
        super();
        this.panel = panel;
        this.context = context;
    }

    @Override
    public final void clicked(final InputEvent event, final float ox, final float sy) {
        if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
        SoundManager.instance.playButtonClick();
        // The target actor's name must be a decimal index into productIds, so a card named "2"
        // buys productIds[2].
        String sku = panel.productIds[Integer.
                parseInt(event.getTarget().getName())];
        context.buy(sku);
        event.handle();
    }
}
