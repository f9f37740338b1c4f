/*
 * Scrollable container for a single Table of evenly spaced children. It turns the scroll offsets,
 * fling velocity and fling time into motion each frame in act, eases the drawn offset toward the
 * target, springs back from overscroll, and snaps horizontally to the nearest child once input
 * stops. layout derives maxScrollX and maxScrollY from the content's preferred size and clamps the
 * offsets. draw then places the content by the displayed offsets and clips the children to the
 * pane's rectangle.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Cullable;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;

public final class FlickScrollPane extends WidgetGroup {
	public static final class Options {}
	static final class Config {}
	boolean dragging, clampToStage;
	private boolean snapPending;
	/**
	 * scrollX and scrollY are target offsets in content pixels and may lie up to
	 * overscrollDistance outside [0, max]. velocityX, velocityY and flingTime drive a fling, and
	 * fadeTime and fadeAlpha drive the scrollbar fade.
	 */
	float areaWidth, areaHeight, scrollX, scrollY, velocityX, velocityY, flingTime, fadeTime, maxScrollX,
		maxScrollY, fadeAlpha;
	/**
	 * Offsets used for drawing: act eases them toward scrollX and scrollY when smooth scrolling
	 * applies, and otherwise copies them.
	 */
	private float displayScrollX, displayScrollY;
	private Options options;
	private Config auxConfig;
	private Table widget;
	public Table content;
	boolean hasHorizontalScroll, hasVerticalScroll;
	public boolean smoothScrollEnabled = true;
	PanFlingListener gestureListener;
	final Rectangle hScrollBounds = new Rectangle(), vScrollBounds = new Rectangle(), hKnobBounds = new Rectangle(),
		vKnobBounds = new Rectangle();
	private final Rectangle widgetArea = new Rectangle(), cullingArea = new Rectangle(),
	scissorBounds = new Rectangle();
	private boolean vScrollbarRight = true, hScrollbarBottom = true;
	final Vector2 tempPoint = new Vector2();
	private boolean fadeScrollbars = true;
	float fadeAlphaMax = 1, fadeDurationMax = 1;
	boolean scrollableX = true, scrollableY = true;
	public boolean overscrollX = true, overscrollY = true;
	float flingTimeScale = 1;
	private float overscrollDistance = 50, overscrollSpeedMin = 30, overscrollSpeedMax = 200;
	private boolean clampEnabled = true, flickEnabled = true;
	/**
	 * -1 means no pointer is down; any other value holds off snapping in act.
	 */
	int activeTouchPointer = -1;
	/**
	 * ScrollBarInputListener is a capture listener, so in scene2d it is notified on the way down,
	 * before the content's own listeners.
	 */
	private FlickScrollPane(Options x) {
		options = x;
		setWidget(null);
		setSize(150, 150);
		addCaptureListener(new ScrollBarInputListener(this));
		gestureListener = new PanFlingListener(this);
		addListener(gestureListener);
		addListener(new ScrollZoomListener(this));
	}
	/**
	 * Creates the content Table with the given default cell spacing and installs it as the pane's
	 * only child.
	 */
	public FlickScrollPane(float spacing) {
		this(new Options());
		auxConfig = null;
		content = new Table();
		content.defaults().space(spacing);
		setWidget(content);
		smoothScrollEnabled = true;
	}
	@Override
	public final void act(float delta) {
		super.act(delta);
		// Panning is read once, so the fade, smoothing and spring-back steps below all see the
		// same state this frame.
		final boolean panning = gestureListener.getGestureDetector().isPanning();
		boolean animating = false;
		// Scrollbar fade: fadeTime counts down first, then fadeAlpha drops by delta each frame, so
		// with fadeAlphaMax 1 it reaches 0 one second after the delay ends.
		if (fadeAlpha > 0 && fadeScrollbars && !panning && !dragging && !clampToStage) {
			fadeTime -= delta;
			if (fadeTime <= 0) {
				fadeAlpha = Math.max(0, fadeAlpha - delta);
			}
			animating = true;
		}
		// The fling speed is scaled by flingTime/flingTimeScale, so it decays linearly to zero.
		// For example, velocityX 600, scale 1, flingTime 0.5 and delta 0.016 lower scrollX by
		// 600*0.5*0.016 = 4.8. Scrollbars stay fully visible while the fling runs.
		if (flingTime > 0) {
			fadeAlpha = fadeAlphaMax;
			fadeTime = fadeDurationMax;
			float alpha = flingTime / flingTimeScale;
			scrollX -= velocityX * alpha * delta;
			scrollY -= velocityY * alpha * delta;
			clampScroll();
			// After clamping, an axis's velocity stops once that axis reaches its overscroll limit
			// on either side.
			if (scrollX == -overscrollDistance) velocityX = 0;
			if (scrollX >= maxScrollX + overscrollDistance) velocityX = 0;
			if (scrollY == -overscrollDistance) velocityY = 0;
			if (scrollY >= maxScrollY + overscrollDistance) velocityY = 0;
			flingTime -= delta;
			if (flingTime <= 0) {
				velocityX = 0;
				velocityY = 0;
			}
			animating = true;
		}
		// Only with no fling, drag or pan, the displayed offset moves toward the target by the
		// larger of 200 px/s and 7 times the gap per second, and never passes it. For example, a
		// gap of 100 with delta 0.016 gives max(3.2, 11.2) = 11.2 pixels this frame.
		if (smoothScrollEnabled && flingTime <= 0 && (!dragging && !clampToStage && !panning)) {
			if (displayScrollX != scrollX) {
				if (displayScrollX < scrollX)
					displayScrollX = Math.min(scrollX, displayScrollX +
							Math.max(200 * delta, (scrollX - displayScrollX) * 7 * delta));
				else
					displayScrollX = Math.max(scrollX, displayScrollX -
							Math.max(200 * delta, (displayScrollX - scrollX) * 7 * delta));
				animating = true;
			}
			if (displayScrollY != scrollY) {
				if (displayScrollY < scrollY)
					displayScrollY = Math.min(scrollY, displayScrollY +
							Math.max(200 * delta, (scrollY - displayScrollY) * 7 * delta));
				else
					displayScrollY = Math.max(scrollY, displayScrollY -
							Math.max(200 * delta, (displayScrollY - scrollY) * 7 * delta));
				animating = true;
			}
		} else {
			// During drags and flings the drawn offset follows the target with no lag.
			if (displayScrollX != scrollX) displayScrollX = scrollX;
			if (displayScrollY != scrollY) displayScrollY = scrollY;
		}
		// Spring-back runs only when not panning. The return speed rises linearly from
		// overscrollSpeedMin at the edge to overscrollSpeedMax at overscrollDistance past it, and
		// the offset stops exactly at the edge. With the defaults, scrollX -25 returns at 30 +
		// 170*25/50 = 115 px/s.
		if (!panning) {
			if (overscrollX && hasHorizontalScroll) {
				if (scrollX < 0) {
					fadeAlpha = fadeAlphaMax;
					fadeTime = fadeDurationMax;
					scrollX += (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -scrollX
							/ overscrollDistance) * delta;
					if (scrollX > 0) scrollX = 0;
					animating = true;
				} else if (scrollX > maxScrollX) {
					fadeAlpha = fadeAlphaMax;
					fadeTime = fadeDurationMax;
					// -(maxScrollX - scrollX) is the positive distance past the far edge,
					// mirroring the -scrollX term for the near edge.
					scrollX -= (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -(maxScrollX - scrollX)
							/ overscrollDistance) * delta;
					if (scrollX < maxScrollX) scrollX = maxScrollX;
					animating = true;
				}
			}
			if (overscrollY && hasVerticalScroll) {
				if (scrollY < 0) {
					fadeAlpha = fadeAlphaMax;
					fadeTime = fadeDurationMax;
					scrollY += (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -scrollY
							/ overscrollDistance) * delta;
					if (scrollY > 0) scrollY = 0;
					animating = true;
				} else if (scrollY > maxScrollY) {
					fadeAlpha = fadeAlphaMax;
					fadeTime = fadeDurationMax;
					scrollY -= (overscrollSpeedMin + (overscrollSpeedMax - overscrollSpeedMin) * -(maxScrollY - scrollY)
							/ overscrollDistance) * delta;
					if (scrollY < maxScrollY) scrollY = maxScrollY;
					animating = true;
				}
			}
		}
		// Rendering is requested only when something moved this frame and the stage is set to
		// render on actions.
		if (animating) {
			Stage stage = getStage();
			if (stage != null && stage.getActionsRequestRendering()) Gdx.graphics.requestRendering();
		}
		// A snap needs a frame with no pan, no pointer down and no fling. Any frame with one of
		// these sets snapPending, so the snap runs once after the gesture ends.
		if (snapPending && !gestureListener.getGestureDetector().isPanning()
				&& !(activeTouchPointer != -1) && !(flingTime > 0)) {
			snapPending = false; // Perform snap logic here.
			float width = getWidth();
			float scroll = scrollX;
			float maxScroll = maxScrollX;
			if (scroll >= maxScroll || scroll <= 0) {
				// Scrolling at end, do not snap.
				return;
			}
			// Scroll to the closest widget.
			Array<Actor> children = content.getChildren();
			// Takes the first child whose midpoint lies right of scrollX, or the last child if
			// none does, and centres it, clamped to [0, maxScrollX]. For a 300-wide pane and a
			// child at x 400 with width 200: 400 - (300-200)/2 = 350.
			if (children.size > 0) {
				float childX = 0, childWidth = 0;
				for (Actor a : children) {
					childX = a.getX();
					childWidth = a.getWidth();
					if (scroll < childX + childWidth * 0.5) break;
				}
				scroll = MathUtils.clamp(MathUtils.clamp(childX - (width - childWidth) / 2f, 0, maxScroll), 0, maxScrollX);
				scrollX = scroll;
			}
		} else if (gestureListener.getGestureDetector().isPanning()
				|| activeTouchPointer != -1 || flingTime > 0)
			// not snapping if user is touching or panning.
			snapPending = true;
	}
	/**
	 * index is 1-based and the child is centred as in the snap. Only the target scrollX is set, so
	 * act eases the view there. An index above the child count leaves the offset as it is.
	 */
	public final void scrollToPage(int index) {
		float scroll = scrollX;
		float maxScroll = maxScrollX;
		Array<Actor> children = content.getChildren();
		if (children.size > index - 1) {
			Actor a = children.get(index - 1);
			float aX = a.getX(), aWidth = a.getWidth();
			float childX, childWidth;
			childX = aX;
			childWidth = aWidth;
			scroll = MathUtils.clamp(childX - (getWidth() - childWidth) / 2f, 0, maxScroll);
			scrollX = scroll;
		}
	}
	@Override
	public final void clear() {
		// Only the content table's children are removed; the table itself stays installed in the
		// pane.
		content.clear();
	}
	/**
	 * With overscroll on an axis, that offset may sit up to overscrollDistance outside [0, max].
	 * When clamping is disabled, both offsets are left untouched.
	 */
	final void clampScroll() {
		if (!clampEnabled) return;
		if (overscrollX)
			scrollX = MathUtils.clamp(scrollX, -overscrollDistance, maxScrollX + overscrollDistance);
		else
			scrollX = MathUtils.clamp(scrollX, 0, maxScrollX);
		if (overscrollY)
			scrollY = MathUtils.clamp(scrollY, -overscrollDistance, maxScrollY + overscrollDistance);
		else
			scrollY = MathUtils.clamp(scrollY, 0, maxScrollY);
	}
	/**
	 * The scroll range is the preferred content size less the pane size, and never negative. A
	 * content pref width of 900 in a 300-wide pane gives maxScrollX 600 and horizontal scroll;
	 * content 200 wide gives 0 and none.
	 */
	@Override
	public final void layout() {
		final float width = getWidth(), height = getHeight();
		areaWidth = width;
		areaHeight = height;
		Table widget = this.widget;
		if (widget == null) return;
		float widgetWidth, widgetHeight;
		if (widget instanceof Layout) {
			final Layout layout = (Layout)widget;
			widgetWidth = layout.getPrefWidth();
			widgetHeight = layout.getPrefHeight();
		} else {
			widgetWidth = widget.getWidth();
			widgetHeight = widget.getHeight();
		}
		hasHorizontalScroll = widgetWidth > areaWidth;
		hasVerticalScroll = widgetHeight > areaHeight;
		final boolean fade = fadeScrollbars;
		if (!fade) {
			if (hasVerticalScroll) {
				areaWidth -= 0;
				if (!hasHorizontalScroll && widgetWidth > areaWidth) hasHorizontalScroll = true;
			}
			if (hasHorizontalScroll) {
				areaHeight = areaHeight;
				if (!hasVerticalScroll && widgetHeight > areaHeight) {
					hasVerticalScroll = true;
					areaWidth -= 0;
				}
			}
		}
		widgetArea.set(0, 0, areaWidth, areaHeight);
		if (fade) {
			if (hasHorizontalScroll && hasVerticalScroll) {
				areaHeight = areaHeight;
				areaWidth = areaWidth;
			}
		} else {
			if (hasHorizontalScroll && hScrollbarBottom) widgetArea.y += 0;
			if (hasVerticalScroll && !vScrollbarRight) widgetArea.x += 0;
		}
		final float scrollWidth = Math.max(areaWidth, widgetWidth);
		final float scrollHeight = Math.max(areaHeight, widgetHeight);
		maxScrollX = scrollWidth - areaWidth;
		maxScrollY = scrollHeight - areaHeight;
		if (fade && hasHorizontalScroll && hasVerticalScroll) {
			maxScrollY = maxScrollY;
			maxScrollX = maxScrollX;
		}
		// Layout clamps the offsets strictly, which drops any overscroll in progress.
		scrollX = MathUtils.clamp(scrollX, 0, maxScrollX);
		scrollY = MathUtils.clamp(scrollY, 0, maxScrollY);
		if (hasHorizontalScroll) {
			hScrollBounds.set(0, 0, 0, 0);
			hKnobBounds.set(0, 0, 0, 0);
		}
		if (hasVerticalScroll) {
			vScrollBounds.set(0, 0, 0, 0);
			vKnobBounds.set(0, 0, 0, 0);
		}
		// The content is sized to at least the pane and validated, so its children have positions
		// before draw and snapping read them.
		widget.setSize(scrollWidth, scrollHeight);
		if (widget instanceof Layout) ((Layout)widget).validate();
	}
	@Override
	public final void draw(Batch batch, float parentAlpha) {
		Table widget = this.widget;
		if (widget == null) return;
		// validate runs layout first if needed, so maxScrollX and maxScrollY are current before
		// positions are computed.
		validate();
		applyTransform(batch, computeTransform());
		if (hasHorizontalScroll)
			hKnobBounds.x = hScrollBounds.x + (int)((hScrollBounds.width - hKnobBounds.width)
					* MathUtils.clamp(displayScrollX / maxScrollX, 0, 1));
		if (hasVerticalScroll)
			vKnobBounds.y = vScrollBounds.y + (int)((vScrollBounds.height - vKnobBounds.height)
					* (1 - MathUtils.clamp(displayScrollY / maxScrollY, 0, 1)));
		float y = widgetArea.y;
		// Scene2d y grows upward, so the content is lowered by maxScrollY minus displayScrollY,
		// which puts offset 0 at the top of the content. Offsets are truncated to whole pixels.
		y = (!hasVerticalScroll) ? y - (int)maxScrollY : y - (int)(maxScrollY - displayScrollY);
		float x = widgetArea.x;
		x = hasHorizontalScroll ? x - (int)displayScrollX : x;
		widget.setPosition(x, y);
		// The culling area is the visible window in content coordinates, so a Cullable content can
		// skip children outside it.
		if (widget instanceof Cullable) {
			cullingArea.x = -widget.getX() + widgetArea.x;
			cullingArea.y = -widget.getY() + widgetArea.y;
			cullingArea.width = widgetArea.width;
			cullingArea.height = widgetArea.height;
			((Cullable)widget).setCullingArea(cullingArea);
		}
		final Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Children are clipped to the pane's rectangle on screen. The batch is flushed before the
		// pop so the clip still covers everything that was queued.
		getStage().calculateScissors(widgetArea, scissorBounds);
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha * Interpolation.fade
				.apply(fadeAlpha / fadeAlphaMax));
		resetTransform(batch);
	}
	/**
	 * Preferred size follows the content. 150 is returned only when there is no content, since a
	 * Table is always a Layout.
	 */
	@Override
	public final float getPrefWidth() {
		final Table widget = this.widget;
		if (widget instanceof Layout) {
			return ((Layout)widget).getPrefWidth();
		}
		return 150;
	}
	@Override
	public final float getPrefHeight() {
		final Table widget = this.widget;
		if (widget instanceof Layout) {
			return ((Layout)widget).getPrefHeight();
		}
		return 150;
	}
	/**
	 * A minimum of 0 lets a parent shrink the pane to any size; the content then scrolls inside
	 * it.
	 */
	@Override
	public final float getMinWidth() {
		return 0;
	}
	@Override
	public final float getMinHeight() {
		return 0;
	}
	/**
	 * This is the only path that adds a child, because the public add methods below throw. An
	 * earlier widget is removed first, so the pane holds at most one widget.
	 */
	private void setWidget(Table widget) {
		if ((Actor) widget == this) throw new IllegalArgumentException("widget cannot be the ScrollPane.");
		if (this.widget != null) super.removeActor(this.widget);
		this.widget = widget;
		if (widget != null) super.addActor(widget);
	}
	@Override
	public final void addActor(Actor actor) {
		throw new UnsupportedOperationException("Use ScrollPane#setWidget.");
	}
	@Override
	public final void addActorAt(int index, Actor actor) {
		throw new UnsupportedOperationException("Use ScrollPane#setWidget.");
	}
	@Override
	public final void addActorBefore(Actor actorBefore, Actor actor) {
		throw new UnsupportedOperationException("Use ScrollPane#setWidget.");
	}
	@Override
	public final void addActorAfter(Actor actorAfter, Actor actor) {
		throw new UnsupportedOperationException("Use ScrollPane#setWidget.");
	}
	@Override
	public final boolean removeActor(Actor actor) {
		// Removing the content uninstalls it, after which layout and draw return early.
		if (actor != widget) return false;
		setWidget(null);
		return true;
	}
	@Override
	public final Actor hit(float x, float y, boolean touchable) {
		// Points outside the pane return null even when content extends past it, so content
		// scrolled out of view can't be touched.
		if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight()) return null;
		if (hasHorizontalScroll && hScrollBounds.contains(x, y)) return this;
		if (hasVerticalScroll && vScrollBounds.contains(x, y)) return this;
		return super.hit(x, y, touchable);
	}
	@Override
	public final void drawDebug(ShapeRenderer renderer) {
		renderer.flush();
		applyTransform(renderer, computeTransform());
		// Reuses the scissor rectangle computed by the last draw, so debug shapes are clipped like
		// the children.
		if (ScissorStack.pushScissors(scissorBounds)) {
			drawDebugChildren(renderer);
			ScissorStack.popScissors();
		}
		resetTransform(renderer);
	}
	@Override
	public final String toString() {
		if (widget == null) return super.toString();
		return super.toString() + ": " + widget.toString();
	}
}
