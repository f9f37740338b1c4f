/*
 * Builds a modal bet popup with a title, a message, wrapped detail text and an Ok button, drawn
 * over an image that also shows a time bar. A five-second tween drives a TweenValueAccessor from
 * the time-line sprite's width down to 0, and SpriteOverlayImage2 gets that same accessor. When
 * the tween completes, BetDialogCallback calls the close listener and hides the dialog, and the Ok
 * button's KillClickListener receives the same listener.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Modal dialog with a timer bar visually revealing the timeout.
 * When the timer runs out the "ResetListener" callback is notified
 * and the dialog hides itself.
 */
public final class TimedBetDialog extends ModalPanel {

    Tween timer;

    public TimedBetDialog(GameContext screen, String top, String text, String text2, ResetListener close) {
        super(screen.boldFont, Color.WHITE);

        final Sprite bc = screen.getSprite("time-line-bace");
        final Sprite tl = screen.getSprite("time-line");
        final Sprite tb = screen.getSprite("time-fill");


        // The accessor is shared between the timer tween and the overlay image; its value starts
        // at the bar sprite's full width.
        final TweenValueAccessor layout = new TweenValueAccessor();
        layout.value = tl.getWidth();
        this.timer = Tween.to(layout, 1, 5f)
                .target(0)
                .start(screen.tweens.tweenManager)
                .setCallback(new BetDialogCallback(this, close));

        Drawable d = screen.getDrawable("bg/bet-poopup");

        Image mainPanelShapeHolder;

        mainPanelShapeHolder = new SpriteOverlayImage2(
                this,
                d,
                bc,
                tl,
                tb,
                layout);

        mainPanelShapeHolder.setOrigin(Align.center);
        // The panel is 86 px wider than the bar base sprite and 300 px tall, centred on the
        // screen.
        mainPanelShapeHolder.setSize(bc.getWidth() + 86, 300);
        mainPanelShapeHolder.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, Align.center);
        this.addActor(mainPanelShapeHolder);

        Label.LabelStyle style1 = new Label.LabelStyle();
        style1.font = screen.font;
        style1.fontColor = Color.valueOf("011a21");
        Label title = new Label(top, style1);
        title.setPosition(Labels.screenWidth / 2, 335, Align.center);
        this.addActor(title);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = screen.boldFont;
        Label label = new Label(text, style);
        label.setPosition(Labels.screenWidth / 2, 295, Align.center);
        this.addActor(label);

        style.font = screen.smallFont;

        Label text3 = new Label(text2, style);
        text3.setWidth(400);
        text3.setWrap(true);
        text3.setAlignment(Align.center);
        text3.setPosition(Labels.screenWidth / 2, 250, Align.center);
        this.addActor(text3);

        ImageTextButton.ImageTextButtonStyle cancel = new ImageTextButton.ImageTextButtonStyle(
                screen.getDrawable("dubble-button"),
                screen.getDrawable("dubble-button-f"),
                null,
                screen.font);
        ImageTextButton ok = new ImageTextButton(screen.gameServices.lookup("Ok"), cancel);
        ok.setPosition(Labels.screenWidth / 2, 180, Align.center);
        this.addActor(ok);

        // Ok goes through KillClickListener with the same close listener that the timer's callback
        // uses.
        ok.addListener(new KillClickListener(this, close));

    }


}
