/*
 * Tween callback that moves a dealer table's seat state forward when the tween reports an event.
 * If leftOpen is false, it marks the seat left open; otherwise it marks the round ended. Both
 * branches then send "true" through the game context.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class AnimationFinishCallback implements TweenCallback {
    private ConfirmClickListener4 dialog;
    private final DealerTable toggle;
    private final GameScreen option;
    private final GameContext game;

    AnimationFinishCallback(ConfirmClickListener4 confirmDialog, DealerTable table,
                            GameScreen screen, GameContext gameContext) {
        this.dialog = confirmDialog;
        this.toggle = table;
        this.option = screen;
        this.game = gameContext;
    }

    @Override
    public final void onEvent(int eventType, BaseTween<?> tween) {
        // Neither eventType nor tween is checked, so any event this callback receives triggers the
        // change.
        if (!toggle.leftOpen) {
            toggle.setSeatLeftOpen(option, true);
            game.send("true");
        } else {
            toggle.setSeatRoundEnded(option, true);
            game.send("true");
        }
    }
}
