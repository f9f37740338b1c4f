/*
 * Makes the lobby's casino table visible when run.
 */
package app.ui;

final class ShowDialogTask implements Runnable {

    private LobbyScreen screen;

    ShowDialogTask(final LobbyScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.casinoTable.setVisible(true);
    }

}
