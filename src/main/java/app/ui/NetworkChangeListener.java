package app.ui;

public final class NetworkChangeListener implements TransitionCallback {

    private TrumpSeat owner;

    NetworkChangeListener(TrumpSeat owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {

        // hasActed is cleared on every confirm. The turn ends here only when the connection isn't
        // WiFi.
        owner.hasActed = false;

        if (owner.context.connectionState != GameMode.WIFI) {
            owner.endTurn();

            owner.getSideOrdinals();

            owner.timerActive = false;
        }
    }
}
