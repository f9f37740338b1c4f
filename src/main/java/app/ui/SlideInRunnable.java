/*
 * Runnable that slides the lobby's top bar in after a delay, hides the connecting dialog, restores
 * started games and shows a Dialog2 on the game stage.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SlideInRunnable implements Runnable {
    private NameDialogCallback owner;

    SlideInRunnable (NameDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // The move starts only after 0.6 seconds, then takes another 0.6 seconds to reach y =
        // screenHeight - 80.
        owner.parent.screen.topBar.addAction(Actions.sequence(Actions.delay(0.6f),
                Actions.moveTo(0, Labels.screenHeight - 80, 0.6f)));
        owner.parent.screen.game.connectingDialog.hide();
        owner.parent.screen.restoreGames(null);
        new Dialog2(owner.parent.screen.game,false).show(owner.parent.screen.game.stage);
    }
}
