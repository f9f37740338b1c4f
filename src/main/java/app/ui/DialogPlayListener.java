/*
 * Click handler for a tutorial dialog button. After the click sound it may open a ShopScreen on
 * the dialog's own stage, then hides the dialog and consumes the event.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogPlayListener extends ClickListener
{
    private final Boolean    launchOnClick;
    private final GameContext game;
    private       TutorialScreen dialog;
    
    
    DialogPlayListener(TutorialScreen dialog, Boolean launchOnClick, GameContext game)
    {
        this.dialog          = dialog;
        this.launchOnClick = launchOnClick;
        this.game = game;
    }
    
    
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (SoundManager.instance == null)
        {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playButtonClick();
        
        // The Boolean field is auto-unboxed here, so passing null to the constructor would throw a
        // NullPointerException on click.
        if (this.launchOnClick)
        {
            // The stage is read from the dialog before hide() runs, while the clicked dialog is
            // still on a stage.
            new ShopScreen(game).show(dialog.getStage(), null);
        }
        
        this.dialog.hide();
        
        event.handle();
    }
}
