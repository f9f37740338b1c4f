/*
 * Runnable that hides the game's connecting dialog, reaching the game through the login callback's
 * task and that task's home screen.
 */
package app.ui;

final class ConnectionDoneTask implements Runnable {

    private FacebookLoginCallback callback;

    ConnectionDoneTask(FacebookLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.task.screen.game.connectingDialog.hide();
    }
}
