/*
 * Lets a window be dragged by the strip along its top padding with the primary button. resizeEdges
 * is a bit mask: 32 means move, and 8, 4, 16 and 2 mean resizing the left, bottom, right and top
 * edge; touchDown only ever sets 32. touchDown records the start point and sets pendingLayout,
 * touchDragged acts while it is set, and touchUp clears it. The other handlers return
 * hitSelfWhenEmpty, so the window consumes those events only when that flag is on.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

final class ResizeListener extends InputListener {
	private StyledTextTable window;
	private int resizeEdges;
	private float dragStartX, dragStartY, lastX, lastY;

	ResizeListener(StyledTextTable w) {
		window = w;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (button == 0) {
			final float width = window.getWidth(), height = window.getHeight();
			resizeEdges = 0;
			if (window.keepInside) {
				// The strip is the top getPadTop() pixels of the window across its full width, in
				// local coordinates where y grows upward.
				if (resizeEdges == 0 && y <= height && y >= height - window.getPadTop() && x >= 0 && x <= width)
					resizeEdges = 32;
			}
			window.pendingLayout = resizeEdges != 0;
			dragStartX = x;
			dragStartY = y;
			lastX = x;
			lastY = y;
		}
		// Returning true claims the touch so later drag and up events arrive. A press outside the
		// strip is still claimed when hitSelfWhenEmpty is set.
		return resizeEdges != 0 || window.hitSelfWhenEmpty;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		window.pendingLayout = false;
	}

	@Override
	public final void touchDragged(InputEvent event, final float stageX, final float stageY, int pointer) {
		if (!window.pendingLayout) return;
		float width = window.getWidth();
		float height = window.getHeight();
		float windowX = window.getX();
		float windowY = window.getY();
		final float minWidth = window.getMinWidth();
		final float minHeight = window.getMinHeight();
		final Stage stage = window.getStage();
		// Clamping applies only when the window is a direct child of the stage root, where its
		// coordinates are stage coordinates.
		final boolean clampPosition = window.keepOnScreen && window.getParent() == stage.getRoot();
		// The drag coordinates are local to the window, which moves along with each step, so the
		// offset from the press point stays the distance dragged since the last step. For example,
		// a window grabbed at x 40 and dragged to local x 50 moves 10 right, and the point reads
		// 40 again.
		if ((resizeEdges & 32) != 0) {
			float amountX = stageX - dragStartX;
			float amountY = stageY - dragStartY;
			windowX += amountX;
			windowY += amountY;
		}
		// The left and bottom edges keep the opposite edge fixed. Size shrinks as position grows,
		// limited so the size stays at least the minimum and, when clamping, the position stays at
		// or above 0.
		if ((resizeEdges & 8) != 0) { // Resize left edge.
			float amountX = stageX - dragStartX;
			if (width - amountX < minWidth) amountX = -(minWidth - width);
			if (clampPosition && windowX + amountX < 0) amountX = -windowX;
			width -= amountX;
			windowX += amountX;
		}
		if ((resizeEdges & 4) != 0) { // Resize bottom edge.
			float amountY = stageY - dragStartY;
			if (height - amountY < minHeight) amountY = -(minHeight - height);
			if (clampPosition && windowY + amountY < 0) amountY = -windowY;
			height -= amountY;
			windowY += amountY;
		}
		// The right and top edges use the change since the previous event, because resizing alone
		// does not move the local origin.
		if ((resizeEdges & 16) != 0) {// Resize right edge.
			float amountX = stageX - lastX;
			if (width + amountX < minWidth) amountX = minWidth - width;
			if (clampPosition && windowX + width + amountX > stage.getWidth()) amountX = stage.getWidth() - windowX - width;
			width += amountX;
		}
		if ((resizeEdges & 2) != 0) {// Resize top edge.
			float amountY = stageY - lastY;
			if (height + amountY < minHeight) amountY = minHeight - height;
			if (clampPosition && windowY + height + amountY > stage.getHeight()) amountY = stage.getHeight() - windowY - height;
			height += amountY;
		}
		lastX = stageX;
		lastY = stageY;
		// Bounds are rounded to whole pixels.
		window.setBounds(Math.round(windowX), Math.round(windowY), Math.round(width), Math.round(height));
	}

	@Override
	public final boolean mouseMoved(InputEvent event, float x, float y) {
		return window.hitSelfWhenEmpty;
	}

	@Override
	public final boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {
		return window.hitSelfWhenEmpty;
	}

	@Override
	public final boolean keyDown(InputEvent event, int keycode) {
		return window.hitSelfWhenEmpty;
	}

	@Override
	public final boolean keyUp(InputEvent event, int keycode) {
		return window.hitSelfWhenEmpty;
	}

	@Override
	public final boolean keyTyped(InputEvent event, char character) {
		return window.hitSelfWhenEmpty;
	}
}
