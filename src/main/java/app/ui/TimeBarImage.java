package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * ModalPanel background that draws the timer bar over itself. Offsets are measured from the image's
 * bottom-left corner.
 */
final class TimeBarImage extends Image {
	
	private DoublePopup dialog;
	private final Sprite base;
	private final Sprite track;
	private final Sprite fill;
	private final TweenValueAccessor progress;

	TimeBarImage(DoublePopup dialog, Drawable bg, Sprite base, Sprite track, Sprite fill,
			TweenValueAccessor progress) {
		super(bg);
		this.dialog = dialog;
		this.base = base;
		this.track = track;
		this.fill = fill;
		this.progress = progress;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// The background goes first so the bar is painted on top of it.
		super.draw(batch, parentAlpha);
		
		batch.draw(base, getX() + 38, getY() + 45);
		// Track and fill share one origin, so the fill shrinks toward the track's left end.
		batch.draw(track, getX() + 125, getY() + 55);
		// The fill is stretched to the tweened remaining-time width
		batch.draw(fill, getX() + 125, getY() + 55, progress.value, fill.getHeight());
	}
}
