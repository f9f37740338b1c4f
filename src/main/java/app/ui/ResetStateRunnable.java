package app.ui;

public final class ResetStateRunnable implements Runnable {

    private GameContext game;

    public ResetStateRunnable(GameContext game) {
        this.game = game;
    }

    @Override
    public final void run() {
        // The translation changed: labels made from now on look it up in the new language; the
        // state is flagged to be saved later.
        game.needsSave = true;
    }
}
