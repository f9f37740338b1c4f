/*
 * Decides a seat's move after the one-second wait that TrumpSeat.setPileCards schedules in WIFI
 * play. A connected bot plays an AI-chosen card and sends its code to the profile's address.
 * Otherwise the seat's pending command is taken from serverParams: card names are played, "openT"
 * opens trump and "pair" adds the table's seat-priority bonus to the points. When no card gets
 * played, it calls setPileCards again, which schedules another check one second later, so the
 * callback keeps polling until a move arrives.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;

final class TrumpTurnCallback implements TweenCallback {

    private TrumpSeat owner;
    private final Array cards;
    private final Card card;
    TrumpTurnCallback(TrumpSeat table, Array cards, Card data){
        this.owner = table;
        this.cards = cards;
        this.card = data;
    }
    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        if (owner.profile.isBot && owner.context.connected) {
            if (owner.selectedCard == null) {
                owner.selectedCard = owner.ai.chooseCard(cards, card);
            }
            if (!owner.hasActed) {
                owner.releaseSelectedCard();
                owner.getSideOrdinals();
            }
            owner.timerActive = false;
            owner.context.send(owner.profile.add, owner.selectedCard.code);
            return;
        }
        // remove consumes the command, so each command is acted on once.
        final String command = owner.context.serverParams.remove(owner.nickname);
        if (command != null) {
            // One command may carry several comma-separated moves, handled in order.
            if (command.contains(",")) {
                String[] commands = command.split(",");
                for (String item : commands) {
                    if(item.contains("openT")) {
                        owner.openTrump();
                    } else if(item.contains("pair")) {
                        int d = owner.table.compareSeatPriority(owner);
                        owner.cardPlayed = true;
                        // The dialog shows the points before the bonus. With 20 points and d = 4
                        // it reads "(20+4)", and the points then become 24. A zero d shows as
                        // "+0" and a negative d shows as it is.
                        new TweenController(owner.context, new StringBuilder(
                                owner.profile != null ? owner.profile.name : owner.playerName).append
                                (" show   pair").toString(), new StringBuilder(
                                "Current Bet \n (").append(owner.table.points).append(d >= 0 ? ("+" + d) :
                                d).append(")").toString(), null).show(owner.context.stage);
                        owner.table.points += d;
                    } else {
                        owner.selectedCard = owner.findCardByName(item);
                        owner.releaseSelectedCard();
                        owner.getSideOrdinals();
                        owner.timerActive = false;
                    }
                }
                // If any item played a card, the clock is off and polling ends. A list holding
                // only "openT" or "pair" items falls through to wait again.
                if (!owner.timerActive) {
                    return;
                }
            } else {
                if(command.contains("openT")) {
                    owner.openTrump();
                } else if(command.contains("pair")) {
                    int d = owner.table.compareSeatPriority(owner);
                    owner.cardPlayed = true;
                    new TweenController(owner.context, new StringBuilder(
                            owner.profile != null ? owner.profile.name : owner.playerName).append
                            (" show   pair").toString(), new StringBuilder(
                            "Current Bet \n (").append(owner.table.points).append(d >= 0 ? ("+" + d) :
                            d).append(")").toString(), null).show(owner.context.stage);
                    owner.table.points += d;
                } else {
                    owner.selectedCard = owner.findCardByName(command);
                    owner.releaseSelectedCard();
                    owner.getSideOrdinals();
                    owner.timerActive = false;
                    return;
                }
            }
        }
        // Reached for a missing command or a lone "openT" or "pair"; timerActive stays true, so
        // the clock keeps running while the seat waits again.
        owner.setPileCards(cards, card);
    }

}
