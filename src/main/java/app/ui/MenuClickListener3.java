/*
 * Click listener that closes the menu by calling onClose on the app it was built with.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuClickListener3 extends ClickListener
{
    private GameApp menu;
    
    MenuClickListener3(GameApp menu) {
        this.menu = menu;
    }
    
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        menu.onClose();
    }
}
