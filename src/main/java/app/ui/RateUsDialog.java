/*
 * Builds a modal rate-us dialog of three same-sized panels, each with a message and a pair of
 * buttons, all six buttons sharing one click listener. Visible text goes through
 * gameServices.lookup, while each button's name is set to the untranslated key, so the name is the
 * same under any language. One panel starts at x 400 and the other two start 650 units to its left
 * and right.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class RateUsDialog extends ModalPanel {

    /**
     * Shared by all six buttons and given the dialog itself.
     */
    private DialogClickListener clickListener;

    GameContext game;

    /**
     * The three panels share one background drawable, a 430 by 250 size and a centered origin
     * (align 1).
     */
    Table leftPanel;

    Table centerPanel;

    Table rightPanel;

    public RateUsDialog(final GameContext game) {
        super(game.font, Color.WHITE);

        this.clickListener = new DialogClickListener(this);
        this.game = game;
        final Drawable drawable = game.getDrawable("bg/pop_back");
        this.leftPanel = new Table();
        this.centerPanel = new Table();
        this.rightPanel = new Table();
        this.leftPanel.setBackground(drawable);
        this.centerPanel.setBackground(drawable);
        this.rightPanel.setBackground(drawable);
        this.leftPanel.setOrigin(1);
        this.centerPanel.setOrigin(1);
        this.rightPanel.setOrigin(1);
        this.leftPanel.setSize(430.0f, 250.0f);
        this.centerPanel.setSize(430.0f, 250.0f);
        this.rightPanel.setSize(430.0f, 250.0f);
        // Positions are panel centers: leftPanel at x 400, centerPanel at -250 and rightPanel at
        // 1050, each 650 away from leftPanel, all at y 240.
        this.leftPanel.setPosition(400.0f, 240.0f, 1);
        this.centerPanel.setPosition(-250.0f, 240.0f, 1);
        this.rightPanel.setPosition(1050.0f, 240.0f, 1);
        // Align 4 is bottom, so each panel's rows pack toward its lower edge.
        this.leftPanel.align(4);
        this.centerPanel.align(4);
        this.rightPanel.align(4);
        this.addActor(this.leftPanel);
        this.addActor(this.centerPanel);
        this.addActor(this.rightPanel);
        final ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = game.getDrawable("rate");
        imageTextButtonStyle.font = game.bigFont;
        final ImageTextButton imageTextButton = new ImageTextButton(game.gameServices.lookup("Rate us"), imageTextButtonStyle);
        // The header button spans both button columns below it, and its 100 bottom padding leaves
        // the gap where label2 is placed.
        this.centerPanel.add(imageTextButton).width(200.0f).height(50.0f).padBottom(100.0f).colspan(2);
        this.centerPanel.row();
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.smallFont;
        final Label label = new Label(game.gameServices.lookup("How was your experience with 29 Card Game?"), labelStyle);
        final Label label2 = new Label(game.gameServices.lookup("Please Rate us on Google Play and share your experience."), labelStyle);
        final Label label3 = new Label(game.gameServices.lookup("Mail us your issues, so that we can give you a better experience."), labelStyle);
        // Width 400 with wrapping and centered text (align 1) keeps each message inside the
        // 430-wide panel.
        label.setWidth(400.0f);
        label.setWrap(true);
        label2.setWidth(400.0f);
        label2.setWrap(true);
        label3.setWidth(400.0f);
        label3.setWrap(true);
        label.setAlignment(1);
        label2.setAlignment(1);
        label3.setAlignment(1);
        // Labels are added as loose actors, not table cells, so they keep these positions: x 215
        // is half the panel width, and label2 sits lower at y 130 under the header button.
        label.setPosition(215.0f, 180.0f, 1);
        label2.setPosition(215.0f, 130.0f, 1);
        label3.setPosition(215.0f, 180.0f, 1);
        this.leftPanel.addActor(label);
        this.centerPanel.addActor(label2);
        this.rightPanel.addActor(label3);
        // One style with an orange font color (1, 0.6, 0) serves all six small buttons.
        final ImageTextButton.ImageTextButtonStyle imageTextButtonStyle2 = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle2.up = game.getDrawable("button_bg");
        imageTextButtonStyle2.font = game.smallFont;
        imageTextButtonStyle2.fontColor = new Color(1.0f, 0.6f, 0.0f, 1.0f);
        final ImageTextButton imageTextButton2 = new ImageTextButton(game.gameServices.lookup("Good"), imageTextButtonStyle2);
        final ImageTextButton imageTextButton3 = new ImageTextButton(game.gameServices.lookup("Bad"), imageTextButtonStyle2);
        final ImageTextButton imageTextButton4 = new ImageTextButton(game.gameServices.lookup("Rate us"), imageTextButtonStyle2);
        final ImageTextButton imageTextButton5 = new ImageTextButton(game.gameServices.lookup("later"), imageTextButtonStyle2);
        final ImageTextButton imageTextButton6 = new ImageTextButton(game.gameServices.lookup("Mail Us"), imageTextButtonStyle2);
        final ImageTextButton imageTextButton7 = new ImageTextButton(game.gameServices.lookup("Cancel"), imageTextButtonStyle2);
        // Names match the untranslated keys so the shared listener can tell the buttons apart.
        imageTextButton2.setName("Good");
        imageTextButton3.setName("Bad");
        imageTextButton4.setName("Rate us");
        imageTextButton5.setName("later");
        imageTextButton6.setName("Mail Us");
        imageTextButton7.setName("Cancel");
        imageTextButton2.addListener(this.clickListener);
        imageTextButton3.addListener(this.clickListener);
        imageTextButton4.addListener(this.clickListener);
        imageTextButton5.addListener(this.clickListener);
        imageTextButton6.addListener(this.clickListener);
        imageTextButton7.addListener(this.clickListener);
        // On centerPanel this starts a new row below the header button; the other two panels have
        // no cells yet.
        this.leftPanel.row();
        this.centerPanel.row();
        this.rightPanel.row();
        // Each panel gets two 140 by 42 buttons side by side, expandX spreading them across the
        // width; the center pair has 30 bottom padding, the others 40.
        this.leftPanel.add(imageTextButton2).width(140.0f).height(42.0f).padBottom(40.0f).expandX();
        this.leftPanel.add(imageTextButton3).width(140.0f).height(42.0f).padBottom(40.0f).expandX();
        this.centerPanel.add(imageTextButton4).width(140.0f).height(42.0f).padBottom(30.0f).expandX();
        this.centerPanel.add(imageTextButton5).width(140.0f).height(42.0f).padBottom(30.0f).expandX();
        this.rightPanel.add(imageTextButton6).width(140.0f).height(42.0f).padBottom(40.0f).expandX();
        this.rightPanel.add(imageTextButton7).width(140.0f).height(42.0f).padBottom(40.0f).expandX();
    }
}
