/*
 * Image that draws its background drawable, then paints the reward sprite and, over it, the
 * tvAvailable drawable in the same 80 by 80 square, inset 10 units from its bottom-left corner.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class ItemImageRight extends Image {
	private final Sprite icon;
	private final Drawable iconTV;
    private RewardDialog owner;

	ItemImageRight(RewardDialog rewardDialog, Drawable background, Sprite reward, Drawable tvAvailable) {
		super(background);
		owner = rewardDialog;
		icon = reward;
		iconTV = tvAvailable;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.draw(this.icon, getX() + 10, getY() + 10, 80, 80);
        iconTV.draw(batch, getX() + 10,getY() + 10, 80, 80);
	}
}
