/*
 * Capture listener that brings its table to the front of its siblings on every touch down.
 * Returning false asks for no further events of that touch.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TouchFrontListener extends InputListener {
	private StyledTextTable owner;

	TouchFrontListener(StyledTextTable table) {
		owner = table;
	}

	@Override
	public final boolean touchDown(InputEvent paramInputEvent, float paramFloat1, float paramFloat2, int paramInt1,
			int paramInt2) {
		this.owner.toFront();
		return false;
	}
}
