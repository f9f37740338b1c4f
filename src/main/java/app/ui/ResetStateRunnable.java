package app.ui;

public final class ResetStateRunnable implements Runnable {

    private GameContext game;

    public ResetStateRunnable(GameContext game) {
        this.game = game;
    }

    @Override
    public final void run() {
        // The translation was reset: the language list is offered again, unforced, and the state
        // is flagged to be saved later.
        game.gameServices.setEnabled(false);
        game.needsSave = true;
    }
}
