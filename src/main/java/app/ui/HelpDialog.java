/*
 * A modal help panel that shows the "bg/help" image centred on the 800×480 layout point (400,
 * 240). It adds a cross button in the image's top-right corner, and that button closes the panel
 * through HelpCloseListener.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class HelpDialog extends ModalPanel {

    public HelpDialog(GameContext context) {
        super(context.font, Color.WHITE);
        Drawable background = context.getDrawable("bg/help");
        Image image = new Image(background);
        image.setPosition(400, 240, Align.center);
        addActor(image);
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = context.getDrawable("help_cross");
        ImageButton button = new ImageButton(style);
        // The image must already be positioned, because the button is placed from its right and
        // top edges. Each edge is inset by the button's own size plus 5 px, which puts the button
        // 5 px inside the corner.
        button.setPosition(image.getRight() - button.getWidth() - 5, image.getTop() - button.getHeight() - 5);
        addActor(button);
        button.addListener(new HelpCloseListener(this));
    }

}
