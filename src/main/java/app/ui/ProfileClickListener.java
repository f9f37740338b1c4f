/*
 * Toggles a FriendCell's selected flag and plays the button click sound when a click lands inside
 * the cell's profile image; the shared SoundManager is created on first use.
 */
package app.ui;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ProfileClickListener extends ClickListener {
	private FriendCell owner;

	ProfileClickListener(FriendCell owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Click coordinates are local to the cell, so the rectangle starts at its origin; clicks
		// outside it are left unhandled.
		Rectangle bounds = new Rectangle(0.0F, 0.0F, owner.profileImage.getWidth(),
				owner.profileImage.getHeight());
		if (bounds.contains(x, y)) {
			if (SoundManager.instance == null) {
				SoundManager.instance = new SoundManager();
			}
			SoundManager.instance.playButtonClick();
			event.handle();
			owner.selected = !owner.selected;
		}
	}
}
