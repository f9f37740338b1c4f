/*
 * Rate-us dialog listener that acts on the name of the clicked actor. "Good" and "Bad" slide
 * panels, "Rate us" opens the store page or shows a sign-in dialog, and "Mail Us" and "Cancel"
 * record the app as reviewed. "later" only hides the dialog. The event is marked handled whichever
 * branch runs.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogClickListener extends ClickListener {
    private RateUsDialog owner;

    DialogClickListener (RateUsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        //play click sound
        if (SoundManager.instance == null)
            SoundManager.instance = new SoundManager();
        SoundManager.instance.playButtonClick();

        // A click can land on a child, such as a label inside a button. When the target has no
        // name, the parent's name is used.
        String listenerName = event.getTarget().getName();
        if (listenerName == null)
            listenerName = event.getTarget().getParent().getName();

        // Matching ignores case, so "GOOD" also matches. A name that matches no branch does
        // nothing, but the event is still handled below.
        if (listenerName.compareToIgnoreCase("Good") == 0) {
            //animate center
            owner.centerPanel.addAction(Actions.moveTo(185,115,0.4f));
            // The center panel moves to x=185 while the left panel leaves to x=1050, both over 0.4
            // seconds.
            owner.leftPanel.addAction(Actions.moveTo(1050,115,0.4f));

        }else if (listenerName.compareToIgnoreCase("Bad") == 0) {
            //animate right
            owner.rightPanel.addAction(Actions.moveTo(185,115,0.4f));
            // Mirrors "Good": the right panel comes to x=185 and the left panel leaves to x=-500.
            owner.leftPanel.addAction(Actions.moveTo(-500,115,0.4f));

        } else if (listenerName.compareToIgnoreCase("Rate us") == 0) {
            if (owner.game.gameServices.hasAccount()) {
                // The store page opens only when the flag stored under the package key is false; a
                // missing flag defaults to false.
                if (!owner.game.gameServices.getBoolean(Labels.twentyNinePkg,false)) {
                    //open play store
                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + Labels.twentyNinePkg);
                }
                //update local records
                owner.game.assetHolder.assets.putBoolean(Labels.reviewedKey,true);
                // flush writes the preference to storage so that the reviewed flag survives
                // restarts.
                owner.game.assetHolder.assets.flush();
            } else {
                // Without an account, a Dialog2 is shown on the game stage instead, and the
                // reviewed flag is not set.
                new Dialog2(owner.game,false).show(owner.game.stage);
            }
            owner.hide();

        } else if (listenerName.compareToIgnoreCase("later") == 0)  {
            owner.hide();

        } else if (listenerName.compareToIgnoreCase("Mail Us") == 0)  {
            //update local records
            owner.game.assetHolder.assets.putBoolean(Labels.reviewedKey,true);
            owner.game.assetHolder.assets.flush();
            //send mail
            owner.game.gameServices.close();
            owner.hide();

        } else if (listenerName.compareToIgnoreCase("Cancel") == 0)  {
            //update local records
            owner.game.assetHolder.assets.putBoolean(Labels.reviewedKey,true);
            owner.game.assetHolder.assets.flush();
            owner.hide();
        }
        // Marks the event handled so that it is not passed on to other listeners.
        event.handle();
    }
}
