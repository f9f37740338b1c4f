/*
 * Click listener that marks the click as handled and then calls onEnter on the
 * ConnectionErrorScreen it was built with.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener7 extends ClickListener {
	private ConnectionErrorScreen owner;

	CloseClickListener7(ConnectionErrorScreen errorDialog) {
		owner = errorDialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		event.handle();
		owner.onEnter();
	}
}
