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
		// The decline popup is removed before the screen's follow-up call runs.
		screen.removeActor(declinePopup);

		DialogScreen.access$1500(screen);
	}
}
