/*
 * Modal dialog announcing a reward. It lays a full-screen table over the stage with a centered 470
 * by 278 background, places a PurchaseButton at (600, 350) that both closes the dialog and draws
 * the heading, and shows the reward sprites above a description label. One sprite is fanned three
 * times; otherwise the first three go to three overlay image types that share a blur and a frame
 * drawable.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public final class RewardDialog extends ModalPanel {
	public RewardDialog(final GameContext assets, Array<Sprite> regions, String desc) {
		super(assets.font, Color.WHITE);
		
		Drawable blur = assets.getDrawable("circle_blur-min");
		Drawable drawable = assets.getDrawable("gola");
		// The blur drawable is sized to 100 by 100 before the overlay images receive it.
		blur.setMinWidth(100);
		blur.setMinHeight(100);
		
		ImageButton.ImageButtonStyle bStyle = new ImageButton.ImageButtonStyle();
		bStyle.up = assets.getDrawable("CROSS_NF");
		bStyle.down = assets.getDrawable("CROSS_F");
		
		Table dialog = new Table();
		dialog.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addActor(dialog);
		Table dlgTab = new Table();
		dlgTab.align(Align.top);
		Drawable bgColor = assets.getDrawable("bg/pop_back");
		// These minimums size dlgTab, since its only cell is the short description label.
		bgColor.setMinWidth(470);
		bgColor.setMinHeight(278);
		dlgTab.setBackground(bgColor);
		dialog.add(dlgTab);
		
		Sprite regionCross = assets.getSprite("blur");
		PurchaseButton button = new PurchaseButton(this, bStyle, regionCross, assets);
		button.setPosition(600, 350);
		// Added as a free actor rather than a table cell, so the table layout leaves its fixed
		// position alone.
		dialog.addActor(button);

		// A single reward is shown as a fan of three copies of the same sprite
		if (regions.size == 1) {
			Image ii = new Image(regions.get(0));
			// Pivoting at the bottom center makes the ±10 degree tilts fan out from a common base.
			// scaleBy(-0.3f) shrinks each copy to 0.7 of its size.
			ii.setOrigin(Align.bottom | Align.center);
			ii.setRotation(10);
			ii.scaleBy(-0.3f);
			ii.setPosition(180, 100);
			dlgTab.addActor(ii);
			ii = new Image(regions.get(0));
			ii.setOrigin(Align.bottom | Align.center);
			ii.setRotation(-10);
			ii.scaleBy(-0.3f);
			ii.setPosition(215, 100);
			dlgTab.addActor(ii);
			ii = new Image(regions.get(0));
			ii.setOrigin(Align.bottom | Align.center);
			// The untilted copy is added last, so it draws on top of the two tilted ones, 10 units
			// higher.
			ii.scaleBy(-0.3f);
			ii.setPosition(200, 110);
			dlgTab.addActor(ii);
		} else {
			// This branch needs at least three sprites: with 0 or 2, Array.get throws
			// IndexOutOfBoundsException, and any beyond the third are not shown.
			Sprite region = regions.get(0);
			OverlayImage ii = new OverlayImage(this, blur, region, drawable);
			ii.setPosition(130, 100);
			dlgTab.addActor(ii);
			region = regions.get(1);
			ItemImageRight ii1 = new ItemImageRight(this, blur, region, drawable);
			ii1.setPosition(230, 100);
			dlgTab.addActor(ii1);
			region = regions.get(2);
			OverlayImage2 ii2 = new OverlayImage2(this, blur, region, drawable);
			ii2.setPosition(180, 70);
			dlgTab.addActor(ii2);
		}
		// Set after the free actors are added; it places the description cell, padded 15 from the
		// bottom, at the bottom of the background.
		dlgTab.align(Align.bottom);
		Label.LabelStyle lStyle = new Label.LabelStyle();
		lStyle.font = assets.font;
		lStyle.fontColor = Color.WHITE;
		Label l = new Label(desc, lStyle);
		dlgTab.add(l).padBottom(15);
		dlgTab.row();
		button.addListener(new RewardCloseListener(this));
	}

	@Override
	protected final void onActivate() {
		// The dialog hides itself before ModalPanel's activation handling runs, the reverse of
		// ParentPanel's order.
		hide();
		super.onActivate();
	}
}
