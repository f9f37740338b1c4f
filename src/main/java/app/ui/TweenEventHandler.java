/*
 * Runs when a seat's tween ends and settles that seat's round decision. A bot seat with a
 * connected context ends its round with false and sends "false" keyed by the profile's add value.
 * Any other seat applies a pending result stored under its nickname, or calls decideRedouble when
 * no result is pending.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenEventHandler implements TweenCallback {

    private TrumpSeat owner;

    TweenEventHandler(TrumpSeat seat) {
        owner = seat;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {

        if (owner.profile.isBot && owner.context.connected) {
            owner.needsLayout = false;
            owner.table.setSeatRoundEnded(owner, false);
            owner.context.send(owner.profile.add, "false");
            return;
        }

        // remove consumes the result so it is applied only once; with none pending, decideRedouble runs
        // instead.
        String name = owner.context.serverParams.remove(owner.nickname);

        if (name != null) {
            owner.needsLayout = false;
            owner.table.setSeatRoundEnded(owner, Boolean.parseBoolean(name));
            return;
        }

        owner.decideRedouble();
    }
}
