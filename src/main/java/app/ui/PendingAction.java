package app.ui;

final class PendingAction implements ActionCallback3 {
    private WatchVideoClickListener owner;
    private final GameContext item;

    PendingAction(WatchVideoClickListener watchVideoClickListener, GameContext item) {
        this.owner = watchVideoClickListener;
        this.item = item;
    }

    @Override
    public final void invoke() {
        // The owner's notice is hidden before the chip store is shown.
        this.owner.panel.hide();
        new TutorialScreen(this.item).show(this.item.stage, null);
    }
}
