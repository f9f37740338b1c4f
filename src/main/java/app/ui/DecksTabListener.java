package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The shop's decks tab: the decks page opens on its first tab and the shop closes.
 */
final class DecksTabListener extends ClickListener {

    private ShopScreen shop;

    private final GameContext context;

    DecksTabListener(ShopScreen shop, GameContext context) {
        this.shop = shop;
        this.context = context;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        new DecksDialog(context, DecksDialog.DeckCategory.BASIC).show(shop.getStage(), null);
        shop.hide();
        event.handle();
    }
}
