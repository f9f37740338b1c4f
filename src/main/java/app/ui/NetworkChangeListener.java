package app.ui;

public final class NetworkChangeListener implements TimelinePopup.ConfirmCallback {

    private TrumpSeat owner;

    NetworkChangeListener(TrumpSeat owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {

        // hasActed is cleared on every confirm. The turn ends here only when the mode isn't WiFi.
        owner.hasActed = false;

        if (owner.context.gameMode != GameContext.GameMode.WIFI) {
            owner.releaseSelectedCard();

            owner.getSideOrdinals();

            owner.timerActive = false;
        }
    }
}
