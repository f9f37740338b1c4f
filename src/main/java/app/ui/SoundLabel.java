/*
 * Label that draws its text and then, 100 units to its right, the owner's on or off sprite. The
 * choice follows the isSoundOn setting, which counts as on until stored otherwise.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class SoundLabel extends Label
{
    private OptionsPopup owner;
    
    
    SoundLabel(OptionsPopup owner, String string, LabelStyle labelStyle)
    {
        super(string, labelStyle);
        this.owner = owner;
    }
    
    
    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);
        
        if (SoundManager.instance == null)
        {
            SoundManager.instance = new SoundManager();
        }
        
        if (SoundManager.instance.settings.getBoolean("isSoundOn", true))
        {
            // The sprites belong to the owner and are shared, so their position is set again on
            // each draw before painting.
            this.owner.onSprite.setPosition(this.getX() + 100f, this.getY());
            this.owner.onSprite.draw(batch);
        }
        else
        {
            this.owner.offSprite.setPosition(this.getX() + 100f, this.getY());
            this.owner.offSprite.draw(batch);
        }
    }
}
