/*
 * When confirmed, it runs the wrapped task's confirm step first and then starts the dealer table's
 * trump reveal animation.
 */
package app.ui;

final class CallbackListener implements TimelinePopup.ConfirmCallback {
    private DealerTable table;
    private final NetworkChangeListener task;

    public final void onConfirm() {
        this.task.onConfirm();
        this.table.animateTrumpReveal();
    }

    CallbackListener(DealerTable table, NetworkChangeListener t) {
        this.table = table;
        this.task = t;
    }
}
