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
        // The owner's popup is hidden before the tutorial screen for this item is shown.
        this.owner.popup.hide();
        new TutorialScreen(this.item).show(this.item.stage, null);
    }
}
