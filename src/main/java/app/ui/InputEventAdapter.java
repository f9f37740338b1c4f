/*
 * Turns libGDX raw key and pointer callbacks into calls on one GameContext, tagging each with a
 * TouchEventType: presses map to TOUCH_DOWN, releases to TOUCH_UP, drags to TOUCH_DRAGGED and
 * mouse moves to MOVE. Typed characters, scroll and every gesture callback are neither forwarded
 * nor consumed. The adapter holds only the target context and no event state.
 */
package app.ui;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

public final class InputEventAdapter implements InputProcessor, GestureDetector.GestureListener {

	/**
	 * Declares the same two callback signatures that the adapter calls on its GameContext.
	 */
	interface InputEventListener {
		void onKeyEvent(int keycode, Labels.TouchEventType type);
		void onPointerEvent(int x, int y, Labels.TouchEventType type);
	}
	
	/**
	 * Never null-checked, so a null context fails on the first forwarded event.
	 */
	private GameContext processor;

    public InputEventAdapter(GameContext processor) {
        this.processor = processor;
    }

	// Key presses are consumed; all other events are passed on.
	@Override public boolean keyDown(int keycode) {
		processor.onKeyEvent(keycode, Labels.TouchEventType.TOUCH_DOWN);
        // Returning true tells libGDX the key press was handled, so processors after this one do
        // not receive it.
        return true;
	}

	@Override public boolean keyTyped(char character) {
		return false;
	}

	@Override public boolean keyUp(int keycode) {
		// Releases reuse the TOUCH_UP label and return false so other processors still see the key
		// coming up.
		processor.onKeyEvent(keycode, Labels.TouchEventType.TOUCH_UP);
		return false;
	}

	/**
	 * Pointer index and button are dropped, so multi-touch and mouse buttons reach the context as
	 * identical events.
	 */
	@Override public boolean touchDown(int x, int y, int pointer, int button) {
        processor.onPointerEvent(x, y, Labels.TouchEventType.TOUCH_DOWN);
		return false;
	}

	@Override public boolean touchUp(int x, int y, int pointer, int button) {
		processor.onPointerEvent(x, y, Labels.TouchEventType.TOUCH_UP);
		return false;
	}

	@Override public boolean touchDragged(int x, int y, int pointer) {
		processor.onPointerEvent(x, y, Labels.TouchEventType.TOUCH_DRAGGED);
		return false;
	}

	@Override public boolean mouseMoved(int x, int y) {
		processor.onPointerEvent(x, y, Labels.TouchEventType.MOVE);
		return false;
	}

	/**
	 * Scroll amounts are ignored entirely.
	 */
	@Override public boolean scrolled(float amountX, float amountY) {
		return false;
	}

    /**
     * This float overload belongs to the gesture listener and differs from the int touchDown
     * above; it forwards nothing.
     */
    @Override public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override public boolean longPress(float x, float y) {
        return false;
    }

    @Override public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override public boolean zoom (float initialDistance, float distance) {
        return false;
    }

    @Override public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    /**
     * Required by the gesture listener; it does nothing.
     */
    @Override public void pinchStop() {
    }
}
