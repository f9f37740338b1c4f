package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissClickListener4 extends ClickListener {
	private Dialog2 dialog;

	DismissClickListener4(Dialog2 dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Creates the shared Analytics on first use so playButtonClick never runs on null.
		if(Analytics.instance == null){
			Analytics.instance = new Analytics();
		}
		Analytics.instance.playButtonClick();
        dialog.dismiss();
        // Marks the event handled after the dialog is dismissed.
        event.handle();
	}

}
