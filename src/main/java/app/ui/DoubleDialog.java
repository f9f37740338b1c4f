/*
 * Builds the whole double prompt in the constructor: a centred background that grows from 0.8 to
 * full size over 0.3 seconds, a question picked by table.leftOpen, and two buttons sharing one
 * style. The tween is kept in timeline, and each button listener is given this panel so it can
 * reach it. Nothing here shows the panel, so the caller must.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

/**
 * ModalPanel asking the bottom seat whether to double, or to re-double once the opponents have
 * doubled. Yes goes to ConfirmClickListener4 and No to TimelineClickListener.
 */
public final class DoubleDialog extends ModalPanel {
	Tween timeline;

	public DoubleDialog(GameContext context, GameTableScreen table, GameScreen screen) {
		super(context.font, Color.WHITE);

		Image background = new Image(context.getDrawable("bg/Double-popup"));
		background.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, Align.center);
		// The origin is centred so the pop-in scale grows from the middle rather than from the
		// bottom-left corner.
		background.setOrigin(Align.center);
		addActor(background);
		// The panel pops in; Yes and No kill this tween before closing.
		background.setScale(0.8f);
		timeline = Tween.to(background, 3, 0.3f).target(1, 1).start(context.tweens.tweenManager);

		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = context.font;
		labelStyle.fontColor = Color.valueOf("011a21");
		// The key goes through gameServices.lookup before it is shown.
		Label label = new Label(context.gameServices.lookup(table.leftOpen ? "Set Re-Double?" : "Set Double?"), labelStyle);
		label.setPosition(Labels.screenWidth / 2, 295, Align.center);
		addActor(label);

		// The checked drawable is null, so both buttons show only the up and down images.
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle(context.getDrawable("dubble-button"), context.getDrawable("dubble-button-f"), null, context.smallFont);
		ImageTextButton yes = new ImageTextButton(context.gameServices.lookup("Yes"), buttonStyle);
		// Yes sits 290 px in from the left and No mirrors it 290 px from the right, both below the
		// label.
		yes.setPosition(290, 230, Align.center);
		addActor(yes);
		yes.addListener(new ConfirmClickListener4(this, context, table, screen));

		ImageTextButton no = new ImageTextButton(context.gameServices.lookup("No"), buttonStyle);
		no.setPosition(Labels.screenWidth - 290, 230, Align.center);
		addActor(no);
		no.addListener(new TimelineClickListener(this, context, table, screen));
	}
}
