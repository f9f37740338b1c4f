/*
 * Tween callback that checks the table's leftOpen flag and calls either setSeatLeftOpen or
 * setSeatRoundEnded with false on the screen, then sends "false" through the game. The event type
 * and source are ignored.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class TweenEventCallback2 implements TweenCallback {
    private TimelineClickListener owner;
    private final DealerTable target;
    private final GameScreen sprite;
    private final GameContext game;

    TweenEventCallback2(TimelineClickListener listener,DealerTable table,GameScreen screen,GameContext game) {
        this.owner = listener;
        this.target = table;
        this.sprite = screen;
        this.game = game;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        // Both branches send the same "false" message; only the table method differs.
        if (!target.leftOpen) {
            target.setSeatLeftOpen(sprite, false);
            game.send("false");
        }else {
            target.setSeatRoundEnded(sprite, false);
            game.send("false");
        }
    }
}
