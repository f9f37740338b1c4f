/*
 * Builds the in-level options panel: background, localized title, divider lines, an exit row, and
 * sound and vibration rows, each wired to its own listener. A panel-wide listener closes the panel
 * on touches outside its background. show slides the panel in from x 1000 to x 600 over half a
 * second, and hide slides it out to x 1070. The on and off sprites are kept in fields next to the
 * toggle rows. The constructor casts the current screen to LevelScreen, so it must be built while
 * a LevelScreen is showing.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public final class OptionsPopup extends ModalPanel {
	
    public OptionsPopup(GameContext context) {
        super(context.font, Color.WHITE);
        this.game = context;
        // A ClassCastException is thrown here if the active screen is not a LevelScreen.
        this.screen = (LevelScreen) context.getScreen();
        Image associationLine = new Image(context.getDrawable("bg/pop_back"));
        associationLine.setSize(250.0F, 245.0F);
        // The background spans y 235 to 480. PopupCloseListener uses this image's y to decide
        // which touches count as outside.
        associationLine.setPosition(0.0F, 235.0F);
        addActor(associationLine);
 
        Label label6;
        (label6 = new Label(context.gameServices.lookup("Options"), new Label.LabelStyle(context.font, Color.WHITE)))
          .setPosition(60.0F, 424.0F);
        addActor(label6);
        
        this.onSprite = this.game.getSprite("on_button");
        this.offSprite = this.game.getSprite("off_button");
        
        // One label style is shared by both toggle rows.
        Label.LabelStyle localPopup_CloseClickListener = new Label.LabelStyle(this.game.font, Color.WHITE);
        
        // Three strings are looked up, but only Sound (index 0) and Vibration (index 2) get rows
        // below.
        String[] arrayOfString2 = { this.game.gameServices.lookup("Sound"), this.game.gameServices.lookup("Music"), this.game.gameServices.lookup("Vibration") };
        
        {
            

            Image i = new Image(this.game.getDrawable("line"));
            i.setPosition(10.0F, 405.0F);
            i.setSize(180.0F, i.getHeight());
            addActor(i);
            
            Image spriteImage = new LobbyExitImage(this, this.game.getDrawable("exit"));
            spriteImage.setSize(43.0F, 43.0F);
            // The icon is wrapped in a 200-wide group, and the listener goes on the group, so the
            // whole row responds to a tap, not just the 43-unit icon.
            WidgetGroup btnGp = new WidgetGroup();
            btnGp.addActor(spriteImage);
            btnGp.setSize(200.0F, 43.0F);
            StartGameClickListener startGameClickListener = new StartGameClickListener(this);
            btnGp.addListener(startGameClickListener);
            btnGp.setPosition(15.0F, 350.0F);
            addActor(btnGp);
            
            Image li = new Image(this.game.getDrawable("line"));
              li.setPosition(10.0F, 335.0F);
              li.setSize(180.0F, li.getHeight());
              addActor(li);

            Label lbn1 = new SoundLabel(this, arrayOfString2[0], localPopup_CloseClickListener);
            lbn1.setWidth(267F);
            // Alignment 8 is left in libGDX Align bits, so the text starts at the label's left
            // edge.
            lbn1.setAlignment(8);            
            
            lbn1.setPosition(15F, 300F);

            SoundToggleListener localPopup_SoundClickListener = new SoundToggleListener(this);
            // Each toggle row gets its own listener with the popup as owner.
            lbn1.addListener(localPopup_SoundClickListener);
            addActor(lbn1);
            
            Label labelVibrate = new VibrateLabel(this, arrayOfString2[2], localPopup_CloseClickListener);
            labelVibrate.setWidth(267F);
            labelVibrate.setAlignment(8);            
            
            labelVibrate.setPosition(15F, 254F);

            VibrateToggleListener vibrateToggleListener = new VibrateToggleListener(this);
            labelVibrate.addListener(vibrateToggleListener);
            addActor(labelVibrate);
            
        }
        
        // Added to the panel itself, with the background image, so a touch left of the panel or
        // below the background closes it.
        PopupCloseListener localPopup_CloseClickListener2 = new PopupCloseListener(this, associationLine);
        addListener(localPopup_CloseClickListener2);
    
    }

    GameContext game;
    LevelScreen screen;
    Sprite onSprite;
    Sprite offSprite;

    @Override
    protected final void onHide() {
        // Creates the shared SoundManager on first use so the click sound can play.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        hide();
    }

    @Override
    public final void hide(SequenceAction paramSequenceAction) {
        // The sequence passed in is ignored; every hide is the same half-second slide to x 1070.
        super.hide(Actions.sequence(Actions.moveTo(1070.0F, 0.0F, 0.5F)));
    }

    @Override
    public final ModalPanel show(Stage paramStage) {
        // Jumps to x 1000 instantly, then moves to x 600 over 0.5 seconds.
        return super.show(paramStage, Actions.sequence(Actions.moveTo(1000.0F, 0.0F), Actions.moveTo(600.0F, 0.0F, 0.5F)));
    }
}
