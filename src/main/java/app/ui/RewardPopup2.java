/*
 * Builds a centered modal card that lists a cash amount and a chip amount with icons, a close
 * cross, an optional row of watch and invite buttons, and a congratulation banner. All widgets and
 * listeners are wired in the constructor, and show plays a cash sound before displaying the panel.
 * Amounts of zero or less are left out, so when both are zero the amounts row is empty.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * ModalPanel announcing cash and chips received, or bought when purchase is true.
 */
public final class RewardPopup2 extends ModalPanel {

    public RewardPopup2(GameContext gameContext, final long cash, final long chips, final boolean purchase) {
        super(gameContext.font, Color.WHITE);
        Table table = new Table();
        // The outer table covers the whole screen so that its single cell centers the card.
        table.setBounds(0.0f, 0.0f, Labels.screenWidth, Labels.screenHeight);
        Table table2 = new Table();
        // Align 4 is bottom in libGDX, which pushes the card's rows toward its lower edge.
        table2.align(4);
        Drawable drawable = gameContext.getDrawable("bg/pop_back");
        // The drawable's minimum size of 444 by 300 sets the card's minimum size; the same numbers
        // place the cross.
        drawable.setMinWidth(444.0f);
        drawable.setMinHeight(300.0f);
        table2.setBackground(drawable);
        ImageButton.ImageButtonStyle imageButtonStyle = new ImageButton.ImageButtonStyle();
        imageButtonStyle.up = gameContext.getDrawable("CROSS_NF");
        imageButtonStyle.down = gameContext.getDrawable("CROSS_F");
        ImageButton closeButton = new ImageButton(imageButtonStyle);
        // The cross is added as a free actor rather than a cell, at (424, 280), 20 units in from
        // the card's top-right corner.
        closeButton.setPosition(drawable.getMinWidth() - 20.0f, drawable.getMinHeight() - 20.0f);
        table2.addActor(closeButton);
        table.add(table2);
        table2.row();
        // An empty spacer row with 30 units of bottom padding sits above the amounts.
        table2.add().padBottom(30.0f);
        table2.row();
        Table table3 = new Table();
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = gameContext.labelFont;
        // Each amount appears only when positive, with the icon first and the label 10 units to
        // its right; the chip pair gets 20 units of left padding from the cash pair.
        if (cash > 0) {
            table3.add(new Image(gameContext.getDrawable("Cash_icon_big")));
            table3.add(new Label(new StringBuilder(String.valueOf(cash)).toString(), labelStyle)).padLeft(10.0f);
        }
        if (chips > 0) {
            table3.add(new Image(gameContext.getDrawable("CHIPS1"))).padLeft(20.0f);
            table3.add(new Label(new StringBuilder(String.valueOf(chips)).toString(), labelStyle)).padLeft(10.0f);
        }
        // The amounts span two columns to sit over the pair of buttons; purchases get 30 units of
        // bottom padding because no button row follows, while rewards get 10.
        table2.add(table3).colspan(2).padBottom(purchase ? 30 : 10);
        ImageTextButton.ImageTextButtonStyle imageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
        imageTextButtonStyle.up = gameContext.getDrawable("button_bg");
        imageTextButtonStyle.font = gameContext.buttonFont;
        imageTextButtonStyle.fontColor = new Color(1.0f, 0.6f, 0.0f, 1.0f);
        table2.row();
        // Both buttons are built and given listeners even for purchases, but they are placed in
        // the card only when purchase is false.
        ImageTextButton watchButton = new ImageTextButton(gameContext.gameServices.lookup("Watch+Earn"), imageTextButtonStyle);
        ImageTextButton inviteButton = new ImageTextButton(gameContext.gameServices.lookup("Invite+Earn"), imageTextButtonStyle);
        if (!purchase) {
            // Each button is 160 by 45 and expands horizontally, so the two split the card's
            // width.
            table2.add(watchButton).width(160.0f).expandX().height(45.0f).padBottom(20.0f);
            table2.add(inviteButton).width(160.0f).expandX().height(45.0f).padBottom(20.0f);
        }
        addActor(table);
        Sprite sprite = gameContext.getSprite("blur");
        String str = "You Bought";
        String str2 = gameContext.gameServices.lookup(str);
        String str3 = "You Received";
        String str4 = gameContext.gameServices.lookup(str3);
        // The banner gets both localized titles and the purchase flag; it is sized 444 by 70 and
        // centered (align 1) at (400, 330).
        Image congratsImage = new CongratsImage(this, gameContext.getDrawable("cong_notext"), gameContext, sprite, purchase, str2, str4);
        congratsImage.setWidth(444.0f);
        congratsImage.setHeight(70.0f);
        congratsImage.setPosition(400.0f, 330.0f, 1);
        addActor(congratsImage);
        // The cross closes the popup through ButtonClickListener; the invite and watch listeners
        // also hold the game context.
        closeButton.addListener(new ButtonClickListener(this));
        inviteButton.addListener(new PlayClickListener(this, gameContext));
        watchButton.addListener(new VideoRewardClickListener(this, gameContext));
    }

    @Override
    public final ModalPanel show(Stage stage) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playCashChip();
        return super.show(stage);
    }
}
