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
		// Creates the shared SoundManager on first use so playButtonClick never runs on null.
		if(SoundManager.instance == null){
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
        dialog.hide();
        // Marks the event handled after the dialog is dismissed.
        event.handle();
	}

}
