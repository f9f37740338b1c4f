package app.ui;

/**
 * Plays a click and shows a Dialog2 for the given table id on the game's stage, keeping the result
 * as the owner's hud. It then switches the game to a new LobbyScreen built with 0.
 */
public final class ShowGameScreenTask implements Runnable {
    private LevelScreen owner;
    private final String tableId;

    public ShowGameScreenTask(LevelScreen arg1, String arg2) {
        super();
        this.owner = arg1;
        this.tableId = arg2;
    }

    public final void run() {
        this.owner.game.sounds.playButtonClick();
        this.owner.hud = new Dialog2(this.owner.game, null, tableId, null, false).show(this.owner.game.stage);
        this.owner.game.setScreen(new LobbyScreen(this.owner.game, 0));
    }
}
