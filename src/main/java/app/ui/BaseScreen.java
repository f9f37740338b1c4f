package app.ui;

import com.badlogic.gdx.Screen;

/**
 * A screen of the game: GameContext hands it the back key and every touch.
 */
public abstract class BaseScreen implements Screen {

	/** A touch at screen coordinates (y down), before any stage sees it. */
	public abstract void onTap(float x, float y, Labels.TouchEventType type);

	public abstract void onBackPressed();
}
