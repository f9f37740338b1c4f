/*
 * Builds a centered popup. A tween drives an accessor value from the time-line sprite's width down
 * to 0, and SpriteOverlayImage draws the bar from that value over the background. A single row
 * holds the title and message, with the Ok button below it. TransitionEndCallback and
 * ConfirmClickListener each receive the caller's callback and the popup.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * ModalPanel with a three-second countdown bar and an Ok button. The timer end and the Ok button each
 * reach the same ConfirmCallback through their own handler.
 */
public final class TimelinePopup extends ModalPanel {
    /**
     * Kept on the instance so the running countdown tween can still be reached after construction.
     */
    Tween timeline;

    public TimelinePopup(GameContext game, String title, String message, TimelinePopup.ConfirmCallback confirmCallback) {
        super(game.font, Color.WHITE);
        Sprite timeLineBaceImage = game.getSprite("time-line-bace");
        Sprite timeLineImage = game.getSprite("time-line");
        Sprite timeFillImage = game.getSprite("time-fill");
        TweenValueAccessor line = new TweenValueAccessor();
        // The countdown starts at the full bar width; a 300-pixel sprite, for example, drops by
        // 100 each second to reach 0 at three seconds.
        line.value = timeLineImage.getWidth();
        // The callback set here fires when this 3-second tween toward 0 ends.
        this.timeline = Tween.to(line, 1, 3.000000f).target(0.000000f).start(game.tweens.tweenManager).setCallback(new TransitionEndCallback(this, confirmCallback));
        Image container = new SpriteOverlayImage(this, game.getDrawable("bg/Double-popup"), timeLineBaceImage, timeLineImage, timeFillImage, line);
        // Alignment 1 is center in libGDX, so the popup's center sits at the screen's center.
        container.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, 1);
        addActor(container);
        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = game.font;
        // Both labels share the color 011a21 but use different fonts: the regular font for the
        // title and the small font for the message.
        titleStyle.fontColor = Color.valueOf("011a21");
        Label titleLabel = new Label(title, titleStyle);
        Label.LabelStyle mesageStyle = new Label.LabelStyle();
        mesageStyle.font = game.smallFont;
        mesageStyle.fontColor = Color.valueOf("011a21");
        Label messageLabel = new Label(message, mesageStyle);
        Table preferenceTable = new Table();
        // An 800×40 row, centered at y 295, with 10 pixels of padding between the title and the
        // message.
        preferenceTable.setBounds(0.000000f, 0.000000f, 800.000000f, 40.000000f);
        preferenceTable.add(titleLabel).padRight(10.000000f);
        preferenceTable.add(messageLabel);
        preferenceTable.setPosition(Labels.screenWidth / 2, 295.000000f, 1);
        addActor(preferenceTable);
        ImageTextButton.ImageTextButtonStyle okbuBTTtonStyle = new ImageTextButton.ImageTextButtonStyle(game.getDrawable("dubble-button"), game.getDrawable("dubble-button-f"), null, game.smallFont);
        ImageTextButton buttonOk = new ImageTextButton(game.gameServices.lookup("Ok"), okbuBTTtonStyle);
        // Centered at y 230, below the text row.
        buttonOk.setPosition(Labels.screenWidth / 2, 230.000000f, 1);
        addActor(buttonOk);
        buttonOk.addListener(new ConfirmClickListener(this, confirmCallback));
    }

    /**
     * Implemented by callers to act on the popup's confirmation.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
}
