/*
 * Takes the lobby offline: disconnects from the server, turns the online button back into a
 * go-online button with a 43 by 43 icon, marks the game offline, points the profile button at the
 * local user profile and restores the casino table games.
 */
package app.ui;

final class GoOnlineTask implements Runnable {

    private LobbyScreen screen;

    GoOnlineTask(final LobbyScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.game.server.disconnect();
        screen.onlineButton.getStyle().imageUp = screen.game.getDrawable("go_online");
        screen.onlineButton.getStyle().imageUp.setMinHeight(43.0F);
        screen.onlineButton.getStyle().imageUp.setMinWidth(43.0F);
        screen.onlineButton.setText(screen.game.gameServices.lookup("Go Online"));
        screen.game.connectionState = GameContext.ConnectionState.OFFLINE;
        screen.game.refreshConnection();
        final IdleTracker avatar = screen.profileButton;
        avatar.imageUrl = (avatar.user = screen.game.userProfile).imgUrl;
        screen.restoreGames(screen.casinoTable);
    }

}
