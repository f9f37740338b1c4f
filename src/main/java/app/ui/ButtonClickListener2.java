/*
 * Click handler for a ShopScreen button that plays the click sound, opens a TutorialScreen on the
 * shared stage and then hides the shop.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener2 extends ClickListener {
    final private GameContext state;
    private ShopScreen owner;
    ButtonClickListener2(final ShopScreen shop, final GameContext state) {
        owner = shop;
        this.state = state;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The SoundManager singleton is created on first use, so this click works even if nothing
        // has made it yet.
        if (SoundManager.instance == null) {SoundManager.instance = new SoundManager();}
        SoundManager.instance.playButtonClick();
        (new TutorialScreen(this.state)).show(this.state.stage, null);
        this.owner.hide();
        // Marks the event as handled so the Stage input call reports it as consumed.
        event.handle();
    }
}
