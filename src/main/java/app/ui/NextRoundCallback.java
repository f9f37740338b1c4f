/*
 * When done, clears the screen's last card and dealt cards. If the seat picked by request.gameMode
 * still has cards, it refills the pile from that seat; otherwise it starts a new deal.
 */
package app.ui;

final class NextRoundCallback implements VoidCallback {
    private GameTableScreen owner;
    private final SaveData request;

    NextRoundCallback(GameTableScreen screen, SaveData selectPileCardRequest) {
        this.owner = screen;
        this.request = selectPileCardRequest;
    }

    @Override
    public final void onDone() {
        // Clearing these first means setPileCards gets the emptied list and a null last card.
        this.owner.lastCard = null;
        this.owner.dealtCards.clear();
        if (((GameSave) this.owner.seats.get(this.request.gameMode)).hasCards()) {
            ((GameSave) this.owner.seats.get(this.request.gameMode)).setPileCards(this.owner.dealtCards, this.owner.lastCard);
        } else {
            this.owner.onDealStart();
        }
    }
}
