package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A tap on a cross-promotion ad opens the advertised game's store page and closes the ad.
 */
final class AdClickListener extends ClickListener {
	private CrossDialog manager;
	private final String pkg;
	private final PopupBackground dialog;

	AdClickListener(CrossDialog manager, String pkg, PopupBackground dialog) {
		this.manager = manager;
		this.pkg = pkg;
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + pkg);
		dialog.hide();
		event.handle();
	}
}
