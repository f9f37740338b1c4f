package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class RemoveActorTask implements Runnable {
	
	private DialogScreen screen;

	private final WidgetGroup declinePopup;
	
	RemoveActorTask(DialogScreen screen, WidgetGroup declinePopup) {
		this.screen = screen;
		this.declinePopup = declinePopup;
	}

	@Override
	public final void run() {
		// The win banner is removed, then the wheel is released for the next spin.
		screen.removeActor(declinePopup);

		screen.spinning = false;
	}
}
