/*
 * Modal popup that shows a title, a subtitle and a decorative image over a centred background,
 * with an OK button. The dismiss callback is handed both to the button's DismissClickListener5 and
 * to a TweenEventCallback. That callback is attached to an empty timeline that starts on the
 * shared tween manager after a delay of 3, so the popup has two ways to end, a click or the timer.
 * The timeline is kept in a field, which leaves it reachable after construction.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

public final class TweenController extends ModalPanel {
	Timeline timeline;

	public TweenController(GameContext assets, String title, String subtitle, ClickAction dismissCallback) {
		super(assets.font, Color.WHITE);
		
		Image rootHolder= new Image(assets.getDrawable("bg/bet-poopup"));
		rootHolder.setSize(476,333);		
		// The 476x333 background is centred on the screen.
		rootHolder.setPosition(Labels.screenWidth/2, Labels.screenHeight/2, Align.center);
		addActor(rootHolder);
		
		Image placeholder = new Image(assets.getDrawable("pair"));
		// The pair image sits 70 left of and 10 above the screen centre.
		placeholder.setPosition(Labels.screenWidth/2 -70, Labels.screenHeight/2 + 10,  Align.center);
		addActor(placeholder);		
		
		LabelStyle headingStyle = new LabelStyle();
		headingStyle.font = assets.font;
		// The heading colour is parsed from an RGB hex string.
		headingStyle.fontColor = Color.valueOf("011a21");
		Label header = new Label(title, headingStyle);
		header.setPosition(Labels.screenWidth/2, 350, Align.center);
		addActor(header);		
	
		
		LabelStyle messageStyle = new LabelStyle();
		messageStyle.font = assets.secondaryFont;
		Label message = new Label(subtitle, messageStyle);
		// The subtitle is centred 50 units right of the screen centre, so it clears the pair
		// image.
		message.setPosition(Labels.screenWidth/2 + 50, 230, Align.center);
		addActor(message);

		// The arguments are up, down, checked (none) and font.
		ImageTextButtonStyle buttonStyle = new ImageTextButtonStyle(assets.getDrawable("dubble-button"),  assets.getDrawable("dubble-button-f"),
			null, assets.buttonFont); 
		
		//The 'Close' button
		EventListener listener;
		ImageTextButton closeButton = new ImageTextButton(assets.gameServices.lookup("Ok"), buttonStyle);
		closeButton.setPosition(Labels.screenWidth/2, 150, Align.center);
		addActor(closeButton);
		listener = new DismissClickListener5(this, dismissCallback);
		closeButton.addListener(listener);
		// The parallel timeline has no children, so it completes right after its delay, and the
		// callback's default trigger is completion.
		timeline = Timeline.createParallel().delay(3)
										   .start(assets.tweens.tweenManager).setCallback(new TweenEventCallback(this, dismissCallback));
	}
}
