/*
 * Turns drag and fling gestures into scrolling by writing the FlickScrollPane's offsets,
 * velocities and timers directly. A pan moves the offsets and clamps them. A fling faster than 150
 * on an axis starts a timed glide, and a touch-down stops any glide in progress. When the pane
 * scrolls horizontally, touch focus is taken from all other listeners so the gesture stays with
 * the pane.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class PanFlingListener extends ActorGestureListener {
	private FlickScrollPane screen;

	PanFlingListener(FlickScrollPane screen) {
		this.screen = screen;
	}

	@Override
	public final void pan(InputEvent event, float x, float y, float deltaX,
			float deltaY) {
		screen.fadeAlpha = screen.fadeAlphaMax;
		screen.fadeTime = screen.fadeDurationMax;
		screen.scrollX -= deltaX;
		screen.scrollY += deltaY;
		screen.clampScroll();
		if (screen.scrollableX) {
			final Stage stage = screen.getStage();
			if (stage != null)
				stage.cancelTouchFocusExcept(screen.gestureListener, screen);
		}
	}

	@Override
	public final void fling(InputEvent event, float velocityX, float velocityY,
			int button) {
		if (Math.abs(velocityX) > 150) {
			screen.flingTime = screen.flingTimeScale;
			screen.velocityX = velocityX;
			// Horizontal fling speed is capped at ±700, so a 1200 fling glides as if it were 700.
			// Vertical speed has no cap and is stored negated.
			if(screen.velocityX > 700f){
				screen.velocityX = 700f;
			}
			if(screen.velocityX < -700f){
				screen.velocityX = -700f;
			}
			
			if (screen.scrollableX) {
				final Stage stage = screen.getStage();
				if (stage != null)
					stage.cancelTouchFocusExcept(screen.gestureListener, screen);
			}
		}
		if (Math.abs(velocityY) > 150) {
			screen.flingTime = screen.flingTimeScale;
			screen.velocityY = -velocityY;
			if (screen.scrollableX) {
				final Stage stage = screen.getStage();
				if (stage != null)
					stage.cancelTouchFocusExcept(screen.gestureListener, screen);
			}
		}
	}

	@Override
	public final boolean handle(Event event) {
		if (super.handle(event)) {
			if (((InputEvent) event).getType() == InputEvent.Type.touchDown){
				screen.flingTime = 0f;
			}
			return true;
		}
		return false;
	}

}
