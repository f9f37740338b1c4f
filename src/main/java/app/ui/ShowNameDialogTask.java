/*
 * Logs in with the stored social network id (null if none is stored), empty strings for the other
 * fields and a true flag, passing the result to NameDialogCallback.
 */
package app.ui;

final class ShowNameDialogTask implements Runnable {

    final LobbyScreen screen;

    ShowNameDialogTask(final LobbyScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.game.login("", this.screen.game.assetHolder.assets
                .getString(Labels.socialNetworkIdKey, null), "", "", "", true, new NameDialogCallback(this));
    }

}
