/*
 * Ends the profile branch's 0.1 s timeline by showing the lobby's stored popup on the context
 * stage. The popup is read when the timer fires, so whatever panel screen.popup holds at that
 * moment is shown.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class MenuTweenCallback implements TweenCallback {

    private MenuClickListener2 listener;

    MenuTweenCallback(final MenuClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> source) {
        listener.screen.popup.show(listener.screen.game.stage);
    }
}
