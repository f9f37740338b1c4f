/*
 * Closes the options popup when a touch is released outside its background, and consumes every
 * touch that reaches the panel.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class PopupCloseListener extends InputListener {

        private OptionsPopup owner;
        private final Image background;

        PopupCloseListener(OptionsPopup popup, Image paramImage) {
                this.owner = popup;
                this.background = paramImage;
        }

        @Override
        public final boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
                // Returning true claims the touch, so touchUp is delivered to this listener.
                return true;
        }

        @Override
        public final void touchUp(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1, int paramInt2) {
                // Coordinates are local to the popup. It closes when x is negative, or when x is
                // positive and y is below the background's y of 235. A release at (50, 100)
                // closes; at (50, 300) it does not. x exactly 0 never closes.
                if ((paramFloat1 < 0.0F) || ((paramFloat1 > 0.0F) && (paramFloat2 < this.background.getY()))) {
                        this.owner.onHide();
                }
                // The event is handled whether or not the popup closes.
                paramInputEvent.handle();
        }
}
