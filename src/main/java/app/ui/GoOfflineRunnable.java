/*
 * Runnable that completes the switch to online play on the lobby screen. It hides the connecting
 * dialog, turns the online button into a "Go Offline" button and marks the connection ONLINE. It
 * then binds the profile button to the current user, restores started games and slides the top bar
 * down into view.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class GoOfflineRunnable implements Runnable {
    private NameDialogCallback owner;

    GoOfflineRunnable (NameDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        owner.parent.screen.game.connectingDialog.hide();
        // The style's up image is replaced, then its minimum size is set to 43x43 so that the new
        // icon lays out at a fixed size.
        owner.parent.screen.onlineButton.getStyle().imageUp= owner.parent.screen.game.getDrawable("go_offline");
        owner.parent.screen.onlineButton.getStyle().imageUp.setMinHeight(43f);
        owner.parent.screen.onlineButton.getStyle().imageUp.setMinWidth(43f);
        owner.parent.screen.onlineButton.setText(owner.parent.screen.game.gameServices.lookup("Go Offline"));
        // The state is set to ONLINE before the profile and games are refreshed below.
        owner.parent.screen.game.connectionState = GameContext.ConnectionState.ONLINE;
        owner.parent.screen.profileButton.user = owner.parent.screen.game.userProfile;
        // profileButton.user must be assigned first, because imageUrl is read from it.
        owner.parent.screen.profileButton.imageUrl = owner.parent.screen.profileButton.user.imgUrl;
        //restore started games
        owner.parent.screen.restoreGames(null);
        //slide down the top table
        owner.parent.screen.topBar.addAction(Actions.moveTo(0,Labels.screenHeight - 80,0.6f));
    }
}
