/*
 * Turns touches on a pane's scroll bars into scroll positions. touchDown claims one pointer and
 * chooses between a knob drag and a one-page jump. touchDragged maps the knob's clamped position
 * to a scroll fraction. touchUp releases the pointer and clears both drag flags. The listener and
 * the pane share activeTouchPointer, where -1 means no pointer owns the bars.
 */
package app.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ScrollBarInputListener extends InputListener {

    private FlickScrollPane scroll;
    private float dragOffset;

    ScrollBarInputListener(FlickScrollPane pane) {
        super();
        scroll = pane;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Only one pointer drives the bars at a time, and touchUp resets the field to -1.
        if (scroll.activeTouchPointer != -1) return false;
        // On pointer 0 only button 0 is accepted, so other mouse buttons are ignored.
        if (pointer == 0 && button != 0) return false;
        scroll.getStage().setScrollFocus(scroll);
        if (!scroll.scrollableY) {
            scroll.fadeAlpha = scroll.fadeAlphaMax;
            scroll.fadeTime = scroll.fadeDurationMax;
        }
        // If the bars are still invisible at this point, the touch is not claimed.
        if (scroll.fadeAlpha == 0) return false;

        if (scroll.hasHorizontalScroll && scroll.hScrollBounds.contains(x, y)) {
            event.stop();
            scroll.fadeAlpha = scroll.fadeAlphaMax;
            scroll.fadeTime = scroll.fadeDurationMax;
            // Pressing the knob starts a horizontal drag. tempPoint keeps the last pointer
            // position and dragOffset the knob's x.
            if (scroll.hKnobBounds.contains(x, y)) {
                scroll.tempPoint.set(x, y);
                dragOffset = scroll.hKnobBounds.x;
                scroll.dragging = true;
                scroll.activeTouchPointer = pointer;
                return true;
            } else {
                // A press on the track pages one viewport toward the press, clamped to the valid
                // range. For example, scrollX 100 and areaWidth 300, pressed left of the knob,
                // gives clamp(-200) = 0.
                scroll.scrollX = MathUtils.clamp(scroll.scrollX + scroll.areaWidth * (x < scroll.hKnobBounds.x ? -1 : 1), 0, scroll.maxScrollX);
                return true;
            }
        }

        if (scroll.hasVerticalScroll && scroll.vScrollBounds.contains(x, y)) {
            event.stop();
            scroll.fadeAlpha = scroll.fadeAlphaMax;
            scroll.fadeTime = scroll.fadeDurationMax;
            // A vertical knob drag is marked with clampToStage instead of dragging, and
            // touchDragged uses that flag to pick the axis.
            if (scroll.vKnobBounds.contains(x, y)) {
                scroll.tempPoint.set(x, y);
                dragOffset = scroll.vKnobBounds.y;
                scroll.clampToStage = true;
                scroll.activeTouchPointer = pointer;
                return true;
            } else {
                // A press below the knob (smaller y) adds areaHeight to scrollY, and a press above
                // it subtracts areaHeight.
                scroll.scrollY = MathUtils.clamp(scroll.scrollY + scroll.areaHeight * (y < scroll.vKnobBounds.y ? 1 : -1), 0, scroll.maxScrollY);
                return true;
            }
        }

        return false;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (pointer != scroll.activeTouchPointer) return;
        scroll.activeTouchPointer = -1;
        scroll.dragging = false;
        scroll.clampToStage = false;

        // The pane's gesture detector is also cancelled when the drag ends.
        scroll.gestureListener.getGestureDetector().cancel();
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        if (pointer != scroll.activeTouchPointer)
            return;

        if (scroll.dragging) {
            // dragOffset moves by the pointer's change since the last event. The position derived
            // from it is kept within the track. For example, track x 10 and width 200 with a knob
            // width of 50 clamp an offset of 180 to 160. That gives (160-10)/150 = 1, so scrollX =
            // maxScrollX.
            dragOffset = x - scroll.tempPoint.x + dragOffset;
            float position = Math.max(scroll.hScrollBounds.x, dragOffset);
            position = Math.min(scroll.hScrollBounds.x + scroll.hScrollBounds.width - scroll.hKnobBounds.width, position);
            float total = scroll.hScrollBounds.width - scroll.hKnobBounds.width;
            // When the knob fills the track there is no travel, and this check skips the division
            // by zero.
            if (total != 0) {
                float percent = (position - scroll.hScrollBounds.x) / total;
                scroll.scrollX = scroll.maxScrollX * MathUtils.clamp(percent, 0, 1);
            }
            scroll.tempPoint.set(x, y);
        } else if (scroll.clampToStage) {
            dragOffset = y - scroll.tempPoint.y + dragOffset;
            float position = Math.max(scroll.vScrollBounds.y, dragOffset);
            position = Math.min(scroll.vScrollBounds.y + scroll.vScrollBounds.height - scroll.vKnobBounds.height, position);
            float total = scroll.vScrollBounds.height - scroll.vKnobBounds.height;
            if (total != 0) {
                float percent = (position - scroll.vScrollBounds.y) / total;
                // The fraction is inverted for y, so a knob at the bottom of the track (percent 0)
                // gives scrollY = maxScrollY.
                scroll.scrollY = scroll.maxScrollY * MathUtils.clamp(1 - percent, 0, 1);
            }
            scroll.tempPoint.set(x, y);
        }

    }

    @Override
    public final boolean mouseMoved(InputEvent event, float x, float y) {
        // Hovering shows the bars the same way touchDown does. Returning false leaves the event to
        // other listeners.
        if (!scroll.scrollableY) {
            scroll.fadeAlpha = scroll.fadeAlphaMax;
            scroll.fadeTime = scroll.fadeDurationMax;
        }
        return false;
    }
}
