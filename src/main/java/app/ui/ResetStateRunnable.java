package app.ui;

public final class ResetStateRunnable implements Runnable {

    private GameContext game;

    public ResetStateRunnable(GameContext game) {
        this.game = game;
    }

    @Override
    public final void run() {
        // The translation changed: the language prompt is not offered again, and the screen shown
        // is built anew in the new language on the next frame.
        game.setEnabled(false);
        game.needsSave = true;
    }
}
