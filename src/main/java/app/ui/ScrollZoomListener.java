/*
 * Turns mouse-wheel scrolling into scrolling of a FlickScrollPane, preferring the vertical axis
 * over the horizontal one. The pane's fade fields are reset to their maxima on every wheel event.
 */
package app.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ScrollZoomListener extends InputListener
{
    private FlickScrollPane zoomTarget;
    
    
    ScrollZoomListener(FlickScrollPane zoomTarget)
    {
        this.zoomTarget = zoomTarget;
    }
    
    
    @Override
    public final boolean scrolled(InputEvent event, float x, float y, float amountX, float amount)
    {
        this.zoomTarget.fadeAlpha = this.zoomTarget.fadeAlphaMax;
        this.zoomTarget.fadeTime = this.zoomTarget.fadeDurationMax;
        
        // Each wheel unit moves a quarter of the larger of 90% of the visible area and 10% of the
        // scroll range. With area 400 and range 2000, max(360, 200) / 4 gives 90 per unit, and the
        // result is clamped to 0..2000.
        if (this.zoomTarget.hasVerticalScroll)
            this.zoomTarget.scrollY = MathUtils.clamp(this.zoomTarget.scrollY + amount * (Math.max(this.zoomTarget.areaHeight * 0.9f, (this.zoomTarget.maxScrollY * 0.1f)) / 4f), 0, this.zoomTarget.maxScrollY);
        else if (this.zoomTarget.hasHorizontalScroll)
            this.zoomTarget.scrollX = MathUtils.clamp(this.zoomTarget.scrollX + amount * (Math.max(this.zoomTarget.areaWidth * 0.9f, (this.zoomTarget.maxScrollX * 0.1f)) / 4f), 0, this.zoomTarget.maxScrollX);
        else
            return false;

        // Returning false when neither axis scrolls leaves the event to other listeners, though
        // the fade fields have already been reset.
        return true;
    }
}
