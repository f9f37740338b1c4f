package app.ui;

/**
 * One link per seat in a bidding chain. Each link adds its value to the pot, dealTime, before the next seat
 * is asked or the chain ends.
 */
public final class ChainedStepForwarder implements GameSave.ValueCallback {
    private DealerTable table;
    private final int index;
    private final GameSave.ValueCallback next;

    /**
     * The same final callback is handed on to every seat, so it runs once, after seat 3.
     */
    public final void accept(final long value) {
        this.table.dealTime += value;
        // Seat 3 is the last one: after it the value goes to the final callback.
        if (this.index != 3) {
            this.table.requestBidFromSeat(this.index + 1, next);
        } else {
            this.next.accept(value);
        }
    }

    ChainedStepForwarder(DealerTable t, int i, GameSave.ValueCallback c) {
        this.table = t;
        this.index = i;
        this.next = c;
    }
}
