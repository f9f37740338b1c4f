/*
 * A modal panel that tells the player how many chips they have lost and offers three ways to get
 * more. A full-screen table centres a 520×270 backdrop holding the title and a "You have lost N
 * Chips" row. The Buy More, Watch+Earn and Get Free buttons and a close image are placed at
 * absolute positions on the panel itself, each with its own listener. All visible text goes
 * through gameServices.lookup. Showing the panel plays the cash-chip sound when sound is enabled.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class LostChipsDialog extends ModalPanel {

	private GameContext game;

	/**
	 * Private; the public constructor below unboxes a Long and delegates here, so a null amount
	 * throws NullPointerException there.
	 */
	private LostChipsDialog(final GameContext context, long amount, String title) {
		super(context.font, Color.WHITE);
		game = context;
		Table rootTable = new Table();
		// Spans the whole screen so the single fixed-size cell added to it is centred.
		rootTable.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		addActor(rootTable);
		Table table = new Table();
		table.align(Align.top);
                table.setBackground(context.getDrawable("bg/pop_back"));
		rootTable.add(table).width(520).height(270);
		
		ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
		titleStyle.font = context.titleFont;
		titleStyle.fontColor = Color.YELLOW;
                titleStyle.up = context.getDrawable("blur");
		ImageTextButton titleButton = new ImageTextButton(title, titleStyle);
		// colspan(3) lets the title span the three cells of the amount row below.
		table.add(titleButton).padTop(20).colspan(3);
                Label.LabelStyle style = new Label.LabelStyle();
		style.font = context.font;
		Label.LabelStyle amountStyle = new Label.LabelStyle();
		amountStyle.font = context.smallFont;
		Label all = new Label(context.gameServices.lookup("You have lost")+" ", style);
		Label am = new Label(NumberFormat2.formatCompact(amount), amountStyle);
		Label ch = new Label(" "+context.gameServices.lookup("Chips"), style);
		table.row();
		// expandX on the first and third cells shares the spare width between them. The text
		// right-aligns against the amount and left-aligns after it, keeping the three pieces
		// together in the centre.
		table.add(all).padBottom(50).align(Align.bottomRight).expandX();
		table.add(am).padBottom(50);
		table.add(ch).padBottom(50).align(Align.bottomLeft).expandX();

		table.row();
		// One style is shared by all three buttons.
		ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
		buttonStyle.up = context.getDrawable("button_bg");
		buttonStyle.font = context.boldFont;
		buttonStyle.fontColor = new Color(1, .6f, 0, 1);
		ImageTextButton moreButton = new ImageTextButton(context.gameServices.lookup("Buy More"), buttonStyle);
		ImageTextButton watchButton = new ImageTextButton(context.gameServices.lookup("Watch+Earn"), buttonStyle);
		ImageTextButton getButton = new ImageTextButton(context.gameServices.lookup("Get Free"), buttonStyle);
                Drawable close = context.getDrawable("CROSS_NF"); 
                Image cl;
                cl = new Image(close);
                // The close image is added to the panel rather than the table, so its position is
                // absolute and does not follow the table layout.
                cl.setPosition(635f, 350f);
                addActor(cl);
                cl.addListener(new SoundToggleListener2(this, context));
                // The buttons are 150 wide and centred at x 240, 400 and 560. That puts them 160
                // apart, leaving 10 px gaps, for example 315 to 325 between the first two.
                watchButton.setSize(150, 45);
                moreButton.setSize(150, 45);
                getButton.setSize(150, 45);
                moreButton.setPosition(240, 150, Align.center);
                watchButton.setPosition(400, 150, Align.center);
                getButton.setPosition(560, 150, Align.center);
                addActor(moreButton);
                addActor(watchButton);
                addActor(getButton);
                watchButton.addListener(new WatchVideoClickListener3(this, context));
                moreButton.addListener(new OpenPanelClickListener(this, context));
                getButton.addListener(new OpenInfoClickListener(this, context));

    }

    /**
     * Accepts a boxed Long, then unboxes it.
     */
    public LostChipsDialog(final GameContext context, final Long amount, final String title) {
        this(context, amount.longValue(), title);
    }

    @Override
    public final ModalPanel show(final Stage stage) {
        // The sound setting defaults to true when the key has never been saved.
        if (game.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
            if (SoundManager.instance == null) {
                SoundManager.instance = new SoundManager();
            }
            SoundManager.instance.playCashChip();
        }
        // Returns the result of the superclass show, so callers can chain on it as on any
        // ModalPanel.
        return super.show(stage);

    }

}
