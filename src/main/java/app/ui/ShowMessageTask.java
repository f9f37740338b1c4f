package app.ui;

public final class ShowMessageTask implements Runnable {
    private LevelScreen owner;
    private final String message;

    public ShowMessageTask(LevelScreen arg1, String arg2) {
        super();
        this.owner = arg1;
        this.message = arg2;
    }

    /**
     * Queues the message on the game's banner when this deferred task runs.
     */
    public final void run() {
        this.owner.game.showMessage(this.message);
    }
}
