/*
 * Tween callback that settles one seat's bid. When the context is connected, a bot seat gets its
 * bid from the AI scorer and sends it out; any other seat consumes a move stored under its
 * nickname in the server parameters. In both cases the seat's message and the table's points and
 * bid seat are updated, the timer stops, and the table advances to the next bidder.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PlayerTurnCallback implements TweenCallback {

    private TrumpSeat owner;

    private final DealerTable player;

    PlayerTurnCallback(TrumpSeat owner, DealerTable player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void onEvent(int state, BaseTween<?> baseTween) {

        // if online
        // bot turn
        if (owner.profile.isBot && owner.context.connected) {

            // bid make
            int ai_bid = -1;

            // if bidding is rejected -1 is returned
            if ((ai_bid = owner.ai.scoreBid(owner.getCards(), player.points)) != -1)
                owner.bidLevel = ai_bid;

            // A pass (-1) leaves bidLevel as it was, marks the seat ready and sends "-1"; a bid
            // such as 17 sets bidLevel, message and table points to 17, records this seat as the
            // current bidder and sends "17".
            if (ai_bid == -1) {

                owner.message = owner.context.gameServices.lookup("PASS");
                owner.ready = true;
                owner.context.send(owner.profile.add, "-1");
            } else {

                owner.message = Integer.toString(ai_bid);
                player.points = (ai_bid);
                player.currentBidSeat = owner.getSide().ordinal();
                owner.context.send(owner.profile.add, Integer.toString(ai_bid));
            }

            owner.timerActive = false;

            player.advanceBid();
        }
        // else wait, for others to bid
        else {

            // remove key
            String move_ = owner.context.serverParams.remove(owner.nickname);

            // if move not null
            if (move_ != null) {

                // parse move
                int move = Integer.parseInt(move_);

                // The entry has already been removed, so each stored move is used once; "-1" means
                // pass, and a value that is not an integer makes parseInt throw.
                if (move == -1) {
                    owner.message = owner.context.gameServices.lookup("PASS");
                    owner.ready = true;
                } else {
                    owner.message = Integer.toString(move);

                    player.points = move;

                    player.currentBidSeat = owner.getSide().ordinal();
                    owner.bidLevel = (move);
                }

                // When no move is stored yet, this path is skipped and takeBidTurn is called again
                // with the same table.
                owner.timerActive = false;

                player.advanceBid();
            } else
                owner.takeBidTurn(player);
        }
    }
}
