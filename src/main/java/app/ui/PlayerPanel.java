/*
 * Builds a full-screen modal profile panel from the game's user profile. At the top is a header
 * row with back, language, cash and chips controls. Below it are a level badge, the name with an
 * optional edit icon, and localized rows for rank, hands won, win rate and lifetime winnings. At
 * the bottom is a row of achievements, free chips and shop buttons. Each interactive actor gets
 * its own name and the same ButtonListener. drawLevelBar paints the account id and a segmented
 * level bar onto a batch, and NameInputListener writes a typed name back to the panel, the profile
 * and the name label.
 */
package app.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

public final class PlayerPanel extends ModalPanel
{
	GameContext game;
	String accountId;
	String playerName;
	Sprite levelBar,levelGreenMid,levelGreenEnd;
	/**
	 * A single listener instance is shared by every named button on the panel.
	 */
	private ButtonListener jaketterListener = new ButtonListener(this);
	private Label nameLabel;

	public PlayerPanel(final GameContext game)
	{
		super(game.font,Color.WHITE);
		this.game=game;
		playerName= this.game.userProfile.name;
		levelBar = game.getSprite("level bar");
		levelGreenMid = game.getSprite("level_green_mid");
		levelGreenEnd = game.getSprite("level_green_end");
		
		// accountId is set only when not offline, so it stays null offline; drawLevelBar reads it
		// under the same condition.
		if(game.connectionState != GameContext.ConnectionState.OFFLINE){
			accountId=game.userProfile.id;
			// Drops the first five characters of the profile id, which throws if the id is shorter
			// than five characters.
			accountId=accountId.substring(5);
		}
		
		Sprite topPatti = game.getSprite("top_patti");
		Sprite bottomPatti = game.getSprite("bottom_patti");

		final Table table = new Table();

		table.align(Align.top);
		table.pad(10, 10, 10, 10);
		table.setBackground(game.getDrawable("main_bg"));
		// The root table spans the whole screen and carries the background.
		table.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		this.addActor(table);

		final Drawable cd = game.getDrawable("cash_bar");
		final CashBar cash = new CashBar(this,cd,game);
		final Drawable cp = game.getDrawable("chips_bar");
		final ChipsBar chips = new ChipsBar(this,cp,game);  

		cash.setName("cash");
		cash.addListener(this.jaketterListener);
		chips.setName("chips");
		chips.addListener(this.jaketterListener);

		final Drawable cm=game.getDrawable("back");
		final FramedImage close = new FramedImage(this,cm,topPatti,bottomPatti);   
		close.setSize(43, 43);

		Label.LabelStyle labelStyle=new Label.LabelStyle();
		labelStyle.font=game.titleFont;
		labelStyle.fontColor=Color.YELLOW;

		final long xp = this.game.userProfile.xp;
		final int rankLevel = NumberFormat2.getRankLevel(xp);
        final double xpLow = NumberFormat2.getRankThreshold(rankLevel - 1);
        final double xpHigh = NumberFormat2.getRankThreshold(rankLevel);
        // Progress through the current rank as a percentage; for example, xp 150 with thresholds
        // 100 and 200 gives (150 - 100) / (200 - 100) * 100 = 50.
        final double percent = (xp - xpLow) / (xpHigh - xpLow) * 100;
		final LevelLabel levelLabel = new LevelLabel(this, this.game, this.game, rankLevel, percent);
		// Centres the level badge horizontally on x = 150 and places it 20 px above the vertical
		// middle.
		levelLabel.setPosition(150 - (levelLabel.getWidth() / 2), (Labels.screenHeight / 2) - levelLabel.getHeight() / 2 + 20);

		final Drawable bgImage = game.getDrawable("ver_bar");
		final Image barImage = new Image(bgImage);
		barImage.setPosition(300, Labels.screenHeight / 2 - barImage.getHeight() / 2);

		this.nameLabel = new Label(this.playerName, labelStyle);

		final Drawable edit=game.getDrawable("edit");
		final Image editP=new Image(edit);

		final Label.LabelStyle ls=new Label.LabelStyle();ls.font=game.smallFont;
		final String rank = game.gameServices.lookup("Rank");

		final Label pr=new Label(rank,ls);
		pr.setPosition(400, 250);

		final String rankText = game.gameServices.lookup(NumberFormat2.getRankName(xp));
		final Label prv=new Label(rankText,ls);
		prv.setPosition(580, 250);

		final String hands_won = game.gameServices.lookup("Hands Won");
		final Label phw=new Label(hands_won,ls);
		phw.setPosition(400, 210);

		// Shown as won over played, for example "12/40".
		String hWinLoss = String.valueOf(game.userProfile.handWon) + "/" + game.userProfile.handPlay;

		final Label phv=new Label(hWinLoss,ls);
		phv.setPosition(580, 210);

		final String win_percent = game.gameServices.lookup("Win%");
		final Label pwp= new Label(win_percent,ls);
		pwp.setPosition(400,170);

		String vWinPer = "0.0";
		// When no hands have been played, the rate stays "0.0", which avoids dividing by zero.
		if(game.userProfile.handPlay != 0){
			vWinPer = (((float) (game.userProfile.handWon) / game.userProfile.handPlay) * 100) + "";
		}
		// Cuts the text to one decimal place without rounding, so 2 of 3 hands gives 66.666664,
		// which becomes "66.6".
		if(vWinPer.contains(".")){
            try{
                // the cut may run past the end of the string
                vWinPer=vWinPer.substring(0,vWinPer.indexOf('.')+2); }
            catch (Exception e){
                e.printStackTrace();
            }
		}
		vWinPer=String.valueOf(vWinPer)+"%";
		final Label pwv= new Label(vWinPer,ls);
		pwv.setPosition(580,170);

		final String lifetime_win = game.gameServices.lookup("Lifetime Win");
		final Label lw = new Label(lifetime_win,ls);
		lw.setPosition(400,130);

		final String lwv = NumberFormat2.formatCompact(game.userProfile.winAmount);
		final Label lwvl = new Label(lwv,ls);
		lwvl.setPosition(580,130);

		final ImageTextButton.ImageTextButtonStyle langButtonStyle = new ImageTextButton.ImageTextButtonStyle();
		langButtonStyle.imageUp = game.getDrawable("lang_icon");
		langButtonStyle.imageUp.setMinWidth(43);
		langButtonStyle.imageUp.setMinHeight(43);
		langButtonStyle.font = game.font;

		final String changeLang = game.gameServices.lookup("Change Language");
		final ImageTextButton langButton = new ImageTextButton(changeLang,langButtonStyle);
		langButton.setPosition(400,250);

		langButton.setName("lang");
		langButton.addListener(this.jaketterListener);

		// Header row: back on the left, the language button centred in the expanding cell, and
		// cash then chips on the right.
		table.add(close).width(43).height(43).align(Align.left).padLeft(10);
		table.add(langButton).align(Align.center).expandX().padLeft(10);
		table.add(cash).align(Align.right).padRight(20);
		table.add(chips).align(Align.right);
		table.row();

		final Table nameTable = new Table();
		nameTable.setWidth(400);
		nameTable.setPosition(320, 350);
		nameTable.add(this.nameLabel);
		// The edit icon appears in every state except ONLINE, while the account id uses the
		// different test of not being OFFLINE.
		if (this.game.connectionState != GameContext.ConnectionState.ONLINE)
			nameTable.add(editP);

		// These are added as plain children rather than cells, so they keep the absolute positions
		// set above instead of being placed by the table layout.
		table.addActor(levelLabel);
		table.addActor(barImage);
        table.addActor(nameTable);
		table.addActor(pr);
		table.addActor(prv);
		table.addActor(phw);
		table.addActor(phv);
		table.addActor(pwp);
		table.addActor(pwv);
		table.addActor(lw);
		table.addActor(lwvl);

		final ImageTextButton.ImageTextButtonStyle shopButtonStyle = new ImageTextButton.ImageTextButtonStyle();
		shopButtonStyle.imageUp = game.getDrawable("shop");
		shopButtonStyle.imageUp.setMinWidth(43);
		shopButtonStyle.imageUp.setMinHeight(43);
		shopButtonStyle.font = game.font;

		final String csc = game.gameServices.lookup("Shop");
		final ImageTextButton cstb = new ImageTextButton(csc,shopButtonStyle);
		cstb.getLabelCell().align(Align.bottom).padTop(20);


		final ImageTextButton.ImageTextButtonStyle freeButtonStyle = new ImageTextButton.ImageTextButtonStyle();
		freeButtonStyle.imageUp = game.getDrawable("free");
		freeButtonStyle.imageUp.setMinWidth(43);
		freeButtonStyle.imageUp.setMinHeight(43);
		freeButtonStyle.font = game.font;

		final String fc = game.gameServices.lookup("Free Chips");
		final ImageTextButton ftb = new ImageTextButton(fc,freeButtonStyle);
		ftb.getLabelCell().align(Align.bottom).padTop(20);

		// Full-width strip 30 px above the bottom that spreads its three buttons left, centre and
		// right.
		final Table buttonTable = new Table();
		buttonTable.setWidth(Labels.screenWidth);
		buttonTable.setPosition(0, 30);

		final ImageTextButton.ImageTextButtonStyle chievButtonStyle = new ImageTextButton.ImageTextButtonStyle();
		chievButtonStyle.imageUp = game.getDrawable("achieve");
		chievButtonStyle.imageUp.setMinWidth(43);
		chievButtonStyle.imageUp.setMinHeight(43);
		chievButtonStyle.font = game.font;

		final String cc = game.gameServices.lookup("Achievements");
		final ImageTextButton ctb = new ImageTextButton(cc,chievButtonStyle);
		ctb.getLabelCell().align(Align.bottom).padTop(20);
		ctb.setName("achi");
		ctb.addListener(this.jaketterListener);

		buttonTable.add(ctb).expandX().align(Align.left).padLeft(20).padBottom(10);
		buttonTable.add(ftb).expandX().align(Align.center).padBottom(10);
		buttonTable.add(cstb).expandX().align(Align.right).padRight(20).padBottom(10);
		table.row();
		table.addActor(buttonTable);


		ctb.setName("achi");
		ctb.addListener(this.jaketterListener);
		editP.setName("edit");
		editP.addListener(this.jaketterListener);
		close.setName("exit");
		close.addListener(this.jaketterListener);
		ftb.setName("freeChips");
		ftb.addListener(this.jaketterListener);
		cstb.setName("shop");
		cstb.addListener(this.jaketterListener);
		levelLabel.setName("profile");
		levelLabel.addListener(this.jaketterListener);
	}

	/**
	 * Draws the account id (when not offline) and the level bar with the given number of middle segments.
	 */
	static void drawLevelBar(final PlayerPanel panel, final Batch batch, final double fill)
	{
		// The account id caption and value are centred in a 310 px wide column, 390 and 355 px
		// above the panel's origin.
		if (panel.game.connectionState != GameContext.ConnectionState.OFFLINE) {
			panel.game.font.draw(batch, panel.game.gameServices.lookup("Account Id"), panel.getX(), panel.getY() + 390, 310, Align.center, true);
			panel.game.valueFont.draw(batch, "" + panel.accountId, panel.getX(), panel.getY() + 355, 310, Align.center, true);
		}
		panel.game.messageBanner.draw(batch);
		panel.levelBar.draw(batch);
		// The left end cap sits at the bar's origin, and middle segments begin right after the
		// cap's width.
		panel.levelGreenEnd.setX(panel.levelBar.getX());
		panel.levelGreenEnd.setY(panel.levelBar.getY());
		panel.levelGreenMid.setPosition(panel.levelBar.getX(), panel.levelBar.getY());
		panel.levelGreenEnd.draw(batch);
		panel.levelGreenMid.setX(panel.levelGreenEnd.getX() + panel.levelGreenEnd.getWidth());
		// The loop runs once per whole unit of fill, rounding up: a fill of 3.2 draws 4 segments,
		// and 0 or less draws none. Each pass draws a segment and then moves right by one segment
		// width.
		for (int i = 0; i < fill; i++) {
			panel.levelGreenMid.draw(batch);
			panel.levelGreenMid.setX(panel.levelGreenMid.getX() + panel.levelGreenMid.getWidth());
		}
		// the right end is the left end mirrored
		panel.levelGreenEnd.flip(true, false);
		// The mirrored cap overlaps the last segment by 2 px.
		panel.levelGreenEnd.setX(panel.levelGreenMid.getX() - 2);
		panel.levelGreenEnd.draw(batch);
		// Flipping back restores the sprite, so the next call starts with an unmirrored left cap.
		panel.levelGreenEnd.flip(true, false);
	}

	/**
	 * Takes the new player name typed in by the user.
     */
	public final class NameInputListener implements Input.TextInputListener
	{
		private PlayerPanel panel = PlayerPanel.this;

		@Override
		public final void input(final String text) {
			// Keeps only the first space-separated word. Text made only of spaces splits into an
			// empty array, which the length check turns into an empty name.
			final String split[] = text.split(" ");
			String name = split.length > 0 ? split[0] : "";
			// Names longer than 10 characters keep their first 10 characters plus "..."; for
			// example, "Abcdefghijkl" becomes "Abcdefghij...".
			if (name.length() > 10) {
				name = new StringBuilder(String.valueOf(name.substring(0, 10))).append("...").toString();
			}

			panel.playerName = name;
			panel.game.userProfile.name = panel.playerName;
			panel.nameLabel.setText(panel.playerName);
			// Invalidating the label makes its layout pick up the new text width.
			panel.nameLabel.invalidate();
		}

		@Override
		public final void canceled() {
		}
	}
}
