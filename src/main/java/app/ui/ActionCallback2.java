/*
 * Answers a timeline popup's confirmation by building a DoubleDialog from the owning GameScreen's
 * context and table, then showing it on that context's stage.
 */
package app.ui;

final class ActionCallback2 implements TimelinePopup.ConfirmCallback {
    private GameScreen owner;
    ActionCallback2(final GameScreen screen) {
        owner = screen;
    }
    @Override
    public final void onConfirm() {
        (new DoubleDialog(this.owner.context, this.owner.table, this.owner)).show(this.owner.context.stage);
    }
}
