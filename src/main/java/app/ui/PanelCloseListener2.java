package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelCloseListener2 extends ClickListener
{
    private AchievementsDialog panel;
    
    
    PanelCloseListener2(AchievementsDialog panel)
    {
        this.panel = panel;
    }
    
    
    /**
     * The click sound plays before the panel closes.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (SoundManager.instance == null)
        {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();
        
        this.panel.onClose();
        
        // Touch event handled; we don't want anyone else to react to this touch event
        event.handle();
    }

}
