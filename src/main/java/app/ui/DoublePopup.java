/*
 * Builds the single-hand popup. A ten-second tween drives the accessor's value from the full
 * time-line width to zero. The TimeBarImage background reads that value on each draw to size the
 * fill. Yes, No and the timeout callback share the popup and the table: each calls setFolded and
 * hides the popup. The button listeners kill the tween first, so its completion callback cannot
 * also run.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

/**
 * ModalPanel asking whether to play a single hand. It is answered by Yes, by No, or by a ten-second
 * timeout that acts like No.
 */
public final class DoublePopup extends ModalPanel {
	/**
	 * Shared with YesListener and NoListener, which kill it when the player answers.
	 */
	Tween timer;
	
	public DoublePopup(GameContext context, GameTableScreen table) {
		super(context.font, Color.WHITE);
		
		Sprite timeLineBase = context.getSprite("time-line-bace");
		Sprite timeLine = context.getSprite("time-line");
		Sprite timeFill = context.getSprite("time-fill");
		
		// The fill width shrinks from the full bar to zero over ten seconds
		TweenValueAccessor accessor = new TweenValueAccessor();
		accessor.value = timeLine.getWidth();
		timer = Tween.to(accessor, 1, 10.0f)
				.target(0)
				.start(context.tweens.tweenManager)
				.setCallback(new TimerEndCallback(this, table));
		
		Image background = new TimeBarImage(this, context.getDrawable("bg/Double-popup"), timeLineBase, timeLine, timeFill, accessor);
		background.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, Align.center);
		addActor(background);
		
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = context.font;
		labelStyle.fontColor = Color.valueOf("011a21");
		Label label = new Label(context.gameServices.lookup("Play single hand"), labelStyle);
		label.setPosition(Labels.screenWidth / 2, 295, Align.center);
		addActor(label);
		
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle(context.getDrawable("dubble-button"), context.getDrawable("dubble-button-f"), null, context.smallFont);
		ImageTextButton yes = new ImageTextButton(context.gameServices.lookup("Yes"), buttonStyle);
		// Yes and No sit mirrored, 290 px in from the left and right edges, at height 230.
		yes.setPosition(290, 230, Align.center);
		addActor(yes);
		yes.addListener(new YesListener(this, table));
		
		ImageTextButton no = new ImageTextButton(context.gameServices.lookup("No"), buttonStyle);
		no.setPosition(Labels.screenWidth - 290, 230, Align.center);
		addActor(no);
		no.addListener(new NoListener(this, table));
	}
}
