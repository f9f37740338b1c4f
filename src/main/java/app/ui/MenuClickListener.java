package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuClickListener extends ClickListener {
    private ShopScreen menu;
    private final FontHolder game;

    MenuClickListener(ShopScreen t, FontHolder game) {
        menu = t;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (Analytics.instance == null) Analytics.instance = new Analytics();
        Analytics.instance.playButtonClick();
        // The game dialog opens before this menu closes. The event is marked handled so it does
        // not propagate further.
        new StorePanel(game).show(game.stage, null);
        menu.close();
        event.handle();
    }
}
