package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.List;

/**
 * A full-screen store panel with cash, chips and back controls above a scrolling list of ways to
 * earn chips.
 */
public final class StorePage extends ModalPanel
{
	/**
	 * claimListener goes on rows whose package is in the download record, and chipsListener on the
	 * rest. Each instance is shared by every row.
	 */
	ClaimClickListener2 chipsListener = new ClaimClickListener2(this);
	PurchaseClickListener3 claimListener = new PurchaseClickListener3(this);
	GameContext assets;
	private Label.LabelStyle titleStyle;
	private Label.LabelStyle detailStyle;
	Table rootTable;
	private Table listTable;

	public StorePage(GameContext paramFontHolder)
	{
		super(paramFontHolder.font, Color.WHITE);
		this.assets = paramFontHolder;
		this.titleStyle = new Label.LabelStyle();
		this.titleStyle.font = paramFontHolder.titleFont;
		this.titleStyle.fontColor = Color.YELLOW;
		this.detailStyle = new Label.LabelStyle();
		this.detailStyle.font = paramFontHolder.detailFont;
		this.detailStyle.fontColor = Color.WHITE;
		this.rootTable = new Table();
		this.rootTable.setBounds(0.0F, 0.0F, Labels.screenWidth, Labels.screenHeight);
		// 2 is Align.top.
		this.rootTable.align(2);
		this.rootTable.setBackground(paramFontHolder.getDrawable("bg/BG_store"));
		Label.LabelStyle localLabelStyle = new Label.LabelStyle();
		localLabelStyle.font = paramFontHolder.headerFont;
		Label localLabel = new Label(paramFontHolder.gameServices.lookup("Free Chips"), localLabelStyle);
		// Alignment 1 centres the title on x 400, 30 px below the top of the screen.
		localLabel.setPosition(400.0F, Labels.screenHeight - 30, 1);
		this.rootTable.addActor(localLabel);
		addActor(this.rootTable);
		Image localImage1 = new CashImage3(this, paramFontHolder.getDrawable("cash_bar"), paramFontHolder);
		Image localImage2 = new ChipsImage(this, paramFontHolder.getDrawable("chips_bar"), paramFontHolder);
		Image localImage3 = new Image(paramFontHolder.getDrawable("back"));
		localImage3.setSize(43.0F, 43.0F);
		localImage3.addListener(new BackClickListener(this, paramFontHolder));
		localImage2.addListener(new TutorialClickListener(this, paramFontHolder));
		localImage1.addListener(new CashClickListener(this, paramFontHolder));
		localImage3.setPosition(20.0F, Labels.screenHeight - 50);
		localImage1.setPosition(100.0F, Labels.screenHeight - 55);
		localImage2.setPosition(600.0F, Labels.screenHeight - 55);
		this.rootTable.addActor(localImage3);
		this.rootTable.addActor(localImage1);
		this.rootTable.addActor(localImage2);
		this.listTable = new Table();
		this.listTable.pad(10.0F, 10.0F, 10.0F, 10.0F);
		ScrollPane localScrollPane = new ScrollPane(this.listTable);
		Image localImage4 = new Image(paramFontHolder.getDrawable("bg/pop_back"));
		localImage4.setSize(750.0F, 378.0F);
		// This frame is centred at (400, 220) behind the 340 px scroll pane.
		localImage4.setPosition(400.0F, 220.0F, 1);
		this.rootTable.addActor(localImage4);
		// The scroll pane is rootTable's only cell. The other children are free actors that the
		// table does not lay out.
		this.rootTable.add(localScrollPane).height(340.0F).padLeft(10.0F).padTop(90.0F);
		buildStoreItems(paramFontHolder);
	}

	/**
	 * Gives code outside the class a way to rebuild the list.
	 */
	static void rebuildItems(StorePage paramStorePage, GameContext paramFontHolder)
	{
		paramStorePage.buildStoreItems(paramFontHolder);
	}

	private void buildStoreItems(GameContext paramFontHolder)
	{
		// Table.clear also resets table properties, so the padding has to be set again after it.
		// Clearing first lets this run repeatedly without duplicating rows.
		this.listTable.clear();
		this.listTable.pad(10.0F, 10.0F, 10.0F, 10.0F);
		Object localObject = new ImageTextButton.ImageTextButtonStyle();
		((ImageTextButton.ImageTextButtonStyle)localObject).up = paramFontHolder.getDrawable("yellow_btn");
		((ImageTextButton.ImageTextButtonStyle)localObject).font = paramFontHolder.buttonFont;
		// Labels.shortDelayMs is both the price shown on this button and the chip amount in its
		// description.
		ImageTextButton localImageTextButton1 = new ImageTextButton(paramFontHolder.gameServices.lookup("GET") + " $" + Labels.shortDelayMs, (ImageTextButton.ImageTextButtonStyle)localObject);
		localImageTextButton1.padLeft(10.0F);
		localImageTextButton1.padRight(10.0F);
		// Every row and separator uses width 718 so they line up.
		this.listTable.add(makeRow(paramFontHolder.getDrawable("icons/WATCH VIDEO"), paramFontHolder.gameServices.lookup("Watch Video"), paramFontHolder.gameServices.lookup("Watch video to get ") + Labels.shortDelayMs + " " + paramFontHolder.gameServices.lookup("Chips") + " " + paramFontHolder.gameServices.lookup("and") + " " + paramFontHolder.gameServices.lookup("Download app to get ") + Labels.longDelayMs + " " + paramFontHolder.gameServices.lookup("Chips"), localImageTextButton1)).width(718.0F);
		localImageTextButton1.addListener(new WatchVideoClickListener(this, paramFontHolder));
		this.listTable.row();
		this.listTable.add(new Image(paramFontHolder.getDrawable("line"))).width(718.0F);
		this.listTable.row();
		ImageTextButton localImageTextButton2 = new ImageTextButton(paramFontHolder.gameServices.lookup("Invite"), (ImageTextButton.ImageTextButtonStyle)localObject);
		localImageTextButton2.padLeft(10.0F);
		localImageTextButton2.padRight(10.0F);
		this.listTable.add(makeRow(paramFontHolder.getDrawable("icons/INVITE FRIENDS"), paramFontHolder.gameServices.lookup("Invite friends"), paramFontHolder.gameServices.lookup("For every invite you get ") + Labels.maxItems + " " + paramFontHolder.gameServices.lookup("Chips"), localImageTextButton2)).width(718.0F);
		// games.json is read again on each rebuild. Each entry must have Package, Icon, Title and
		// Detail, because getString without a default throws when a field is missing.
		JsonValue localJsonValue = new JsonReader().parse(Gdx.files.internal("data/games.json"));
		AssetHolder localPreferences2 = paramFontHolder.assetHolder;
		String str = Labels.downloadPkgKey;
		// Matching against this record uses String.contains, not an exact lookup.
		String localString1 = localPreferences2.assets.getString(str, "");
		List localList = paramFontHolder.gameServices.getItems();
		// one row per promoted game that is neither rewarded nor installed yet
		for (JsonValue localJsonValue1 : localJsonValue)
		{
			String str1 = localJsonValue1.getString("Package");
			// A game is left out once its package flag is true in preferences or it is among the
			// owned packages.
			if (!paramFontHolder.assetHolder.assets.getBoolean(str1, false) && !localList.contains(str1))
			{
				this.listTable.row();
				this.listTable.add(new Image(paramFontHolder.getDrawable("line"))).width(718.0F);
				this.listTable.row();
				ImageTextButton.ImageTextButtonStyle localImageTextButtonStyle = new ImageTextButton.ImageTextButtonStyle();
				localImageTextButtonStyle.up = paramFontHolder.getDrawable("yellow_btn");
				localImageTextButtonStyle.font = paramFontHolder.buttonFont;
				// Games found in the download record show CLAIM. All others show GET $2500.
				ImageTextButton localImageTextButton3 = new ImageTextButton(localString1.contains(str1) ? paramFontHolder.gameServices.lookup("CLAIM") : paramFontHolder.gameServices.lookup("GET") + " $2500", localImageTextButtonStyle);
				localImageTextButton3.padLeft(10.0F);
				localImageTextButton3.padRight(10.0F);
				localImageTextButton3.addListener(localString1.contains(str1) ? this.claimListener : this.chipsListener);
				// The button name is the only per-row data, since the listeners are shared.
				localImageTextButton3.setName(str1);
				Table localTable = this.listTable;
				Drawable localDrawable = paramFontHolder.getDrawable("icons/" + localJsonValue1.getString("Icon"));
				String str3 = localJsonValue1.getString("Title");
				String str4 = paramFontHolder.gameServices.lookup(str3);
				String str5 = localJsonValue1.getString("Detail");
				localTable.add(makeRow(localDrawable, str4, paramFontHolder.gameServices.lookup(str5), localImageTextButton3)).width(718.0F);
			}
		}
		localImageTextButton2.addListener(new InviteButtonListener(this, paramFontHolder));
	}

	/**
	 * Builds a row with a 68x68 icon, a title over a detail that fills the spare width, and the
	 * button on the right. 8 is Align.left and 16 is Align.right.
	 */
	private Table makeRow(Drawable paramDrawable, String paramString1, String paramString2, ImageTextButton paramImageTextButton)
	{
		Table localTable1 = new Table();
		localTable1.pad(5.0F, 5.0F, 5.0F, 5.0F);
		localTable1.add(new Image(paramDrawable)).width(68.0F).height(68.0F);
		Table localTable2 = new Table();
		localTable2.align(8);
		localTable1.add(localTable2).expandX().align(8).padLeft(10.0F);
		localTable2.add(new Label(paramString1, this.titleStyle)).align(8);
		localTable2.row();
		localTable2.add(new Label(paramString2, this.detailStyle)).align(8);
		localTable1.add(paramImageTextButton).align(16).padRight(10.0F);
		return localTable1;
	}
}
