/*
 * Click handler for a tutorial dialog button. It plays the click sound, opens a StorePanel on the
 * game's stage with the stored flag, then hides the dialog and marks the event handled so no other
 * listener reacts.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogFlagListener extends ClickListener
{
    private final Boolean     enabled;
    private final GameContext game;
    private       TutorialScreen dialog;
    
    
    DialogFlagListener(TutorialScreen dialog, GameContext game, Boolean enabled)
    {
        this.dialog  = dialog;
        this.game    = game;
        this.enabled = enabled;
    }
    
    
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // SoundManager is a lazily created shared instance, so each click handler creates it on
        // first use before playing a sound.
        if (SoundManager.instance == null)
        {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();
        
        new StorePanel(game, this.enabled).show(game.stage, null);
        
        this.dialog.hide();
        
        event.handle();
    }
}
