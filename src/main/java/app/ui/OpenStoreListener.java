package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OpenStoreListener extends ClickListener
{
    private final GameContext game;
    private LevelScreen owner;
    
    
    OpenStoreListener(LevelScreen owner, GameContext game)
    {
        this.owner = owner;
        this.game = game;
    }
    
    
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        // show the player profile dialog
        this.owner.hud = new PlayerProfileDialog(game, game.userProfile, new NoOpCallback(this)).show(game.stage);
        
        // Handled here; we don't want anyone else to react to this event
        event.handle();
    }
}
