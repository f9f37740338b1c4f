package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class GoOfflineRunnable implements Runnable {
    private NameDialogCallback owner;

    GoOfflineRunnable (NameDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        owner.parent.lobby.game.loader.hide();
        // The button now offers going offline, since this runnable sets the state to ONLINE.
        owner.parent.lobby.onlineButton.getStyle().imageUp= owner.parent.lobby.game.getDrawable("go_offline");
        // Min size is set to 43x43 on the swapped drawable.
        owner.parent.lobby.onlineButton.getStyle().imageUp.setMinHeight(43f);
        owner.parent.lobby.onlineButton.getStyle().imageUp.setMinWidth(43f);
        owner.parent.lobby.onlineButton.setText(owner.parent.lobby.game.translator.translate("Go Offline"));
        owner.parent.lobby.game.connectionState = GameContext.ConnectionState.ONLINE;
        owner.parent.lobby.profileButton.user = owner.parent.lobby.game.gameInfo;
        // profileButton.user must be assigned first, because imageUrl is read from it.
        owner.parent.lobby.profileButton.imageUrl = owner.parent.lobby.profileButton.user.imgUrl;
        //restore started games
        owner.parent.lobby.restoreGames(null);
        //slide down the top table
        owner.parent.lobby.topBar.addAction(Actions.moveTo(0,Labels.screenHeight - 80,0.6f));
    }
}
