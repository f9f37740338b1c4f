package app.ui;

/**
 * Runs when the invite flow finishes: refreshes the parent menu, then opens the chip store.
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
        // The menu is refreshed before the store opens, so it is current when the store closes.
        parentScreen.menu.refresh();
        new TutorialScreen(game).show(game.stage, null);
    }
}
