/*
 * Level-up reward image that draws its background, then a yellow localized heading centered on the
 * actor, a treasure-box sprite at fixed screen coordinates and the wrapped level-up message. The
 * message is looked up once at construction, while the heading is looked up on every draw.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

//class wrapping it in order to draw sprites on scene
final class CongratsImage3 extends Image {
    private RewardPopup owner;
    private final GameContext levelUpTitle;
    private final Sprite sprite;
    private String congratsText;

    CongratsImage3 (RewardPopup reward,Drawable drawable,GameContext game,Sprite treasureBox) {
        super(drawable);
        owner = reward;
        levelUpTitle = game;
        sprite = treasureBox;
        // Looked up once here and reused on every frame.
        congratsText = game.gameServices.lookup("You Leveled Up!");
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // The font's color is shared state, so it is yellow only for the heading and is reset to
        // white before anything else uses the font.
        levelUpTitle.font.setColor(Color.YELLOW);
        levelUpTitle.font.draw(batch,levelUpTitle.gameServices.lookup("CONGRATULATATIONS"),getX(),
                getY() + 5  + getHeight() / 2 +  levelUpTitle.font.getCapHeight() / 2,getWidth(),Align.center,false);

        levelUpTitle.font.setColor(Color.WHITE);
        // Uses fixed coordinates, not the actor's position: a 400x70 box at (200,237), centered in
        // an 800-wide area.
        batch.draw(sprite,200,237,400,70f);
        // Centered across x 0..800 with wrapping on, at baseline y 280, which is inside the
        // sprite's vertical span of 237..307.
        levelUpTitle.titleFont.draw(batch,congratsText,0,280,800,Align.center,true);
    }
}
