/*
 * Click handler that flips the isSoundOn setting that SoundLabel reads. It acts only on clicks
 * inside a 70-unit-wide strip starting at x 100 that spans the owner's height from its y. Other
 * clicks are ignored and left unhandled.
 */
package app.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundToggleListener extends ClickListener
{
    private OptionsPopup soundButton;
    
    
    SoundToggleListener(OptionsPopup soundButton)
    {
        this.soundButton = soundButton;
    }
    
    
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // With getY() 0 and height 40, the rectangle covers x 100 to 170 and y 0 to 40. A click at
        // (120, 20) toggles the setting, and one at (60, 20) does not.
        boolean isInSoundButton = (new Rectangle(100, this.soundButton.getY(), 70, this.soundButton.getHeight()).contains(x, y));
        
        if (isInSoundButton)
        {
            
            if (SoundManager.instance == null)
            {
                SoundManager.instance = new SoundManager();
            }

            SoundManager.instance.playButtonClick();
            
            // Touch event handled
            event.handle();
            
            if (SoundManager.instance == null)
            {
                SoundManager.instance = new SoundManager();
            }
            
            // Negates the current value using the same true default, so an unset setting becomes
            // false on the first toggle.
            SoundManager.instance.settings.putBoolean("isSoundOn", !SoundManager.instance.settings.getBoolean("isSoundOn", true));
        }
    }
}
