/*
 * Runs when a tween completes. If the seat has no selected card yet, the AI chooses one from the
 * given items and card. Then, unless the seat has already acted, it calls releaseSelectedCard and
 * getSideOrdinals and stops the turn timer.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;

final class TweenCompleteCallback implements TweenCallback {

    private TrumpSeat owner;

    private final Array items;
    private final Card callback;

    TweenCompleteCallback(TrumpSeat owner, Array items, Card callback) {
        this.owner = owner;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onEvent(int state, BaseTween<?> baseTween) {

        if (owner.selectedCard == null)
            owner.selectedCard = owner.ai.chooseCard(items, callback);

        if (!owner.hasActed) {
            owner.releaseSelectedCard();

            owner.getSideOrdinals();

            owner.timerActive = false;
        }
    }
}
