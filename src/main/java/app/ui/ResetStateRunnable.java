package app.ui;

public final class ResetStateRunnable implements Runnable {

    private GameContext game;

    public ResetStateRunnable(GameContext game) {
        this.game = game;
    }

    @Override
    public final void run() {
        // Disables the game and flags it so its state is saved later.
        game.setEnabled(false);
        game.needsSave = true;
    }
}
