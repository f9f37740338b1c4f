/*
 * Close-button handler that hides the dialog unless its wheel is spinning, then always shows a
 * cross-promotion ad on the dialog's stage.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener extends ClickListener {
	
	private DialogScreen screen;

	CloseClickListener(DialogScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// While a spin runs, the dialog stays open, but the ad below is still shown.
		if (!screen.spinning) {
			screen.hide();
		}

		if (CrossDialog.instance == null) {
			CrossDialog.instance = new CrossDialog(Labels.twentyNinePkg);
		}

		CrossDialog.instance.showAd(screen.context.getSprite("CROSS_NF"),
				screen.context.stage);
		event.handle();
	}

}
