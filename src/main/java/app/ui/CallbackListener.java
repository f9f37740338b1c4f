package app.ui;

final class CallbackListener implements ConfirmCallback {
    private DealerTable table;
    private final NetworkChangeListener task;

    public final void onConfirm() {
        // busy is cleared before the task and the trump reveal run.
        this.table.busy = false;
        this.task.onConfirm();
        this.table.animateTrumpReveal();
    }

    CallbackListener(DealerTable table, NetworkChangeListener t) {
        this.table = table;
        this.task = t;
    }
}
