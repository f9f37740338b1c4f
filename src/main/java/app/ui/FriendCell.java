/*
 * Scene2d cell for one friend-list entry. It shows a name-profile background, an avatar from
 * SpriteCache keyed by player.sixth, and the first word of player.second, plus a tick mark when
 * selected is set. ProfileClickListener toggles selected on clicks inside profileImage, and draw
 * renders the current state.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

/**
 * A selectable cell showing a profile picture and a shortened name.
 */
public final class FriendCell extends WidgetGroup {
	public StringRecord player;
	private GameContext assets;
	private Sprite avatar;
	private Sprite tickMark;
	public boolean selected;

	public FriendCell(GameContext assets, StringRecord aProfile) {
		super();

		this.assets = assets;
		this.player = aProfile;

		Image profileImage = new Image(assets.getDrawable("name-profile"));
		this.setSize(profileImage.getWidth(), profileImage.getHeight());
		this.addActor(profileImage);
		tickMark = assets.getSprite("Tick-mark");
		Image profileImage2 = profileImage;
		this.profileImage = profileImage2;

		this.addListener(new ProfileClickListener(this));

		// Keeps only the first space-separated word; names over 8 characters become their first 6
		// plus "..", so "Alexandra" becomes "Alexan..".
		displayName = this.player.second.trim().split(" ")[0];

		if (displayName.length() > 8) {
			displayName = displayName.substring(0, 6) + "..";
		}
	}

	/**
	 * Package-private so ProfileClickListener can hit-test against its size.
	 */
	Image profileImage;

	private String displayName;

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		if (avatar != null) {
			avatar.setPosition(this.getX() + 4.0F, this.getY() + 4.0F);
			avatar.setSize(58.0F, 58.0F);
			avatar.draw(batch);
		} else {
			if (SpriteCache.instance == null) {
				SpriteCache.instance = new SpriteCache();
			}

			// The avatar is fetched lazily and first drawn on the next frame; a null result
			// repeats the lookup on every draw.
			avatar = SpriteCache.instance.getSprite(player.sixth);
		}

		if (displayName != null) {
			// The name is centered on x + 110 by subtracting half its measured width.
			assets.font.draw(batch, displayName, this.getX() + 110.0F
					- NumberFormat2.getTextWidth(assets.font, displayName) / 2.0F,
					this.getY() + 58.0F);

			if (this.selected) {
				tickMark.setPosition(this.getX() + 135.0F, this.getY() + 9.0F);
				tickMark.draw(batch);
			}
		}
	}
}
