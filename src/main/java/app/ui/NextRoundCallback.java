package app.ui;

final class NextRoundCallback implements DoneCallback {
    private PlayScreen owner;
    private final SelectPileCardRequest request;

    NextRoundCallback(PlayScreen screen, SelectPileCardRequest selectPileCardRequest) {
        this.owner = screen;
        this.request = selectPileCardRequest;
    }

    @Override
    public final void onDone() {
        // Trick state is reset first, so the seat gets an empty pile and no lead card.
        this.owner.leadCard = null;
        this.owner.pileCards.clear();
        if (((SeatPlayer) this.owner.seats.get(this.request.gameMode)).hasCards()) {
            ((SeatPlayer) this.owner.seats.get(this.request.gameMode)).setPileCards(this.owner.pileCards, this.owner.leadCard);
        } else {
            // When that seat has no cards left, the next deal starts instead.
            this.owner.onDealStart();
        }
    }
}
