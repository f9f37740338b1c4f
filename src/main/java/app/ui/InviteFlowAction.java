package app.ui;

/**
 * The "No More Videos" dialog's action: closes the free chips page, then opens the chip store.
 */
final class InviteFlowAction implements ActionCallback3 {

    private WatchVideoListener parentScreen;
    private final GameContext game;

    InviteFlowAction(WatchVideoListener parent, GameContext context) {
        this.parentScreen = parent;
        this.game = context;
    }

    @Override
    public final void invoke() {
        parentScreen.owner.hide();
        new TutorialScreen(game).show(game.stage, null);
    }
}
