/*
 * Builds a full-screen chip store panel. A background table holds a title, the cash and chips
 * bars, a back image and a grid of eight pack buttons. The three arrays are parallel, so index i
 * gives one button's pack image, fallback price label and product id. Each button is named with
 * its index, which ChipClickListener turns back into the product id to buy. The showBack flag is
 * passed on to the listeners of the back image and the cash bar.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class TutorialScreen extends ModalPanel {
	
	private String[] chipAmounts = new String[] {
			"50k" , "150k" , "3lac" , "8lac" , "20lac" , "50lac" , "1cr" , "3cr"
	};
	
	private String[] priceLabels = new String[] {
			"$ 0.99" , "$ 1.99" , "$ 2.99" , "$ 4.99" , "$ 9.99" , "$ 18.83" , "$ 34.49" , "$ 97.01"
	};
	
	String[] productIds = new String[]{
			"tp_01", "tp_02","tp_03","tp_04","tp_05","tp_06","tp_07","tp_08"	
	};
	
	public TutorialScreen(final GameContext game) {
		this(game, true);
	}
	
	public TutorialScreen(final GameContext game, Boolean showBack) {
		super(game.font, Color.WHITE);
		
		Table layout = new Table();
		layout.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		layout.align(Align.top);
		layout.setBackground(game.getDrawable("bg/BG_store"));
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = game.labelFont;
		Label selectCard = new Label(game.gameServices.lookup("Chips"), labelStyle);
		selectCard.setPosition(400l, Labels.screenHeight - 30, Align.center);
		layout.addActor(selectCard);
		Image cashBar = new CashBarImage(this, game.getDrawable("cash_bar"), game);
        Image chipsBar = new ChipsBarImage(this, game.getDrawable("chips_bar"), game);
        Image back = new Image(game.getDrawable("back"));
        back.setSize(43f, 43f);
        back.setPosition(20, Labels.screenHeight - 50);
        cashBar.setPosition(100f, Labels.screenHeight - 55f);
        chipsBar.setPosition(600f, Labels.screenHeight - 55f);
        layout.addActor(cashBar);
        layout.addActor(chipsBar);
        layout.addActor(back);
		
		Table table = new Table();
		layout.add(table).padTop(72f);
		
		for(int i=0;i<chipAmounts.length;i++){
			
			ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
			buttonStyle.font = game.font;
			buttonStyle.up = game.getDrawable("inapp/" + chipAmounts[i]);
			// The fixed price label is passed as the default value for the lookup keyed by product
			// id.
			String price = game.assetHolder.assets.getString(productIds[i], priceLabels[i]);
			ImageTextButton btnChips = new BuyButton(this, price, buttonStyle, game);
			btnChips.setName(""+i);
			// The label is also named with the index because a click can land on the label rather
			// than the button, and ChipClickListener parses the name of the event target.
			btnChips.getLabel().setName(""+i);
			btnChips.padTop(18f);
			table.add(btnChips).width(177f).height(180f).pad(0f, 2f, 6f, 2f);
			
			// Starting a new row after index 3 lays the eight buttons out as two rows of four.
			if(i == 3){
				table.row();
			}
			btnChips.addListener(new ChipClickListener(this, game));
		}
		
		final Boolean showBack1 = showBack;
		back.addListener(new DialogPlayListener(this, showBack1, game));
		cashBar.addListener(new DialogFlagListener(this, game, showBack1));
		
		this.addActor(layout);
	}

}
