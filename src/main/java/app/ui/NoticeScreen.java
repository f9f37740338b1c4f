/*
 * Builds a modal notice telling the player they lack cash or chips and offering four ways to get
 * more: watch a video, invite, buy or get free. The constructor lays out a full-screen table that
 * holds a container with a background, made of a heading button, a wrapped message label and a
 * two-by-two button grid, plus a cross button at fixed coordinates. Each button gets its own
 * listener, and the buy, get-free and cross listeners also hold the Callback. setCashMode later
 * switches the heading text.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class NoticeScreen extends ModalPanel {

	private GameContext game;
	/**
	 * Still false when the constructor reads it, so the heading always starts with the chips text
	 * until setCashMode changes it.
	 */
	boolean isCashMode;
	private ImageTextButton actionButton;
	public interface Callback {

		void onResult(boolean success);

		void onDismiss();
	}
	
	/**
	 * Call only after construction, because it writes to actionButton, which the constructor
	 * creates.
	 */
	public void setCashMode(boolean isCashMode) {
		this.isCashMode = isCashMode;
		actionButton.setText(isCashMode ? game.gameServices.lookup("Not Enough Cash") : game
				.gameServices.lookup("Not Enough Chips"));
	}

	public NoticeScreen(final GameContext game, final Callback callback,
			String message) {
		super(game.baseFont, Color.WHITE);

		this.game = game;

		Table table = new Table();
		table.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);

		addActor(table);

		Table container = new Table();

		container.align(Align.top);

		Drawable bg = game.getDrawable("bg/pop_back");

		// Makes the popup background at least 420 by 300 even when its content is smaller.
		bg.setMinWidth(420);
		bg.setMinHeight(300);

		container.setBackground(bg);

		table.add(container);

		ImageButton.ImageButtonStyle cancelStyle = new ImageButton.ImageButtonStyle();

		cancelStyle.up = game.getDrawable("CROSS_NF");
		cancelStyle.down = game.getDrawable("CROSS_F");

		ImageButton button = new ImageButton(cancelStyle);

		// Added to the outer table by absolute position rather than into a cell, so the
		// container's layout does not move it.
		button.setPosition(630, 373);

		table.addActor(button);

		ImageTextButton.ImageTextButtonStyle actionStyle = new ImageTextButton.ImageTextButtonStyle();

		actionStyle.font = game.textFont;
		actionStyle.up = game.getDrawable("blur");

		actionButton = new ImageTextButton(isCashMode ? game.gameServices.lookup("Not Enough Cash")
				: game.gameServices.lookup("Not Enough Chips"), actionStyle);
		// colspan(2) lets the heading span both columns of the button grid below.
		container.add(actionButton).padTop(20).colspan(2);

		Label.LabelStyle labelStyle = new Label.LabelStyle();

		labelStyle.font = game.textFont;

		Label label = new Label(message, labelStyle);

		label.setWidth(500);
		label.setWrap(true);
		label.setAlignment(Align.center);

		container.row();
		// A fixed width of 500 with wrap on makes long messages break over several lines within
		// the popup.
		container.add(label).width(500).colspan(2).padBottom(30);

		container.row();

		ImageTextButton.ImageTextButtonStyle smallButtonStyle = new ImageTextButton.ImageTextButtonStyle();

		smallButtonStyle.up = game.getDrawable("button_bg");
		smallButtonStyle.font = game.buttonFont;
		smallButtonStyle.fontColor = new Color(1.0f, 0.6f, 0.0f, 1.0f);

		ImageTextButton watch = new ImageTextButton(
				game.gameServices.lookup("Watch+Earn"), smallButtonStyle);
		ImageTextButton buy = new ImageTextButton(game.gameServices.lookup("Buy"),
				smallButtonStyle);
		ImageTextButton invite = new ImageTextButton(
				game.gameServices.lookup("Invite+Earn"), smallButtonStyle);
		ImageTextButton getFree = new ImageTextButton(
				game.gameServices.lookup("Get Free"), smallButtonStyle);
		// Two buttons per row: watch and invite, then buy and get free; expandX spreads each pair
		// across the container width.
		container.add(watch).width(140).height(40).expandX();
		container.add(invite).width(140).height(40).expandX();
		container.row();
		container.add(buy).width(140).height(40).expandX()
				.pad(20, 0, 20, 0);
		container.add(getFree).width(140).height(40).expandX()
				.pad(20, 0, 20, 0);

		invite.addListener(new InviteClickListener(this, game));
		buy.addListener(new ActionClickListener(this, callback, game));
		watch.addListener(new WatchVideoClickListener(this, game));
		getFree.addListener(new GetFreeClickListener(this, callback,
				game));
		button
				.addListener(new PlayAdClickListener(
						this, callback));
	}
}
