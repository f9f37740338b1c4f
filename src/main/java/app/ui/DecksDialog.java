/*
 * Builds the full-screen deck store, with a title, a back image, cash and chip bars, and four tab
 * buttons above a stack of grey panels that each hold a scrollable inner table. The deck catalogue
 * is parsed once from the internal decks JSON into decksJson. The static fill methods walk that
 * catalogue, filter each entry by category and by whether the profile's deck list holds its deck
 * ID, and add one card per match through buildDeckCard. Each card shows either an unlock-level
 * notice, or a price, an icon and a status image. The status image is wired to a purchase listener
 * or, for owned decks, to the shared deck-select listener. NoticeScreen results and
 * purchaseComplete hand off to other screens.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public final class DecksDialog extends ModalPanel implements NoticeScreen.Callback {

   GameContext game;
   /**
    * The fill methods iterate this array and read the Deck, Category, img back, img deck, Cash,
    * Chips and unlock level values from each entry, so they need a dialog whose constructor has
    * finished.
    */
   JsonValue decksJson;
   private Label.LabelStyle priceStyle;
   private Label.LabelStyle nameStyle;
   /**
    * Initial face of every status image that buildDeckCard creates.
    */
   Drawable yellowButton;
   /**
    * Status faces for owned decks: usingDrawable marks the profile's current deck, and useDrawable
    * marks any other owned deck.
    */
   Drawable usingDrawable;
   Drawable useDrawable;
   Drawable stripDrawable;
   /**
    * Skin over the card-backs atlas: it supplies back images by an entry's img back name and deck
    * images by its img deck name, and purchaseComplete reuses its atlas for the reward sprite.
    */
   Skin cardSkin;
   /**
    * Status image of the deck in use, set by buildDeckCard when it builds that owned card; it
    * stays null if no owned card matches.
    */
   Image currentDeckButton;
   private Drawable chipIcon;
   private Drawable cashIcon;
   /**
    * A single instance shared by the status image of every owned deck.
    */
   DeckSelectListener dialogListener = new DeckSelectListener(this);

   public DecksDialog(GameContext game, DecksDialog.DeckCategory category) {
      super(game.regularFont, Color.WHITE);
      this.game = game;
      this.cardSkin = new Skin(DeckAssets.assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class));
      Table bodyTable = new Table();
      // The table covers the whole screen, and align 2 is Align.top, so the tab row and panel
      // stack sit at the top.
      bodyTable.setBounds(0.0F, 0.0F, Labels.screenWidth, Labels.screenHeight);
      bodyTable.align(2);
      bodyTable.setBackground(game.getDrawable("bg/BG_store"));
      this.nameStyle = new Label.LabelStyle();
      this.nameStyle.font = game.font;
      this.priceStyle = new Label.LabelStyle();
      this.priceStyle.font = game.regularFont;
      Label.LabelStyle titleStyle = new Label.LabelStyle();
      titleStyle.font = game.titleFont;
      Label title = new Label(game.gameServices.lookup("Decks"), titleStyle);
      // Alignment 1 is Align.center, so the title is centred at x 400, 30 units below the top
      // edge.
      title.setPosition(400.0F, Labels.screenHeight - 30, 1);
      bodyTable.addActor(title);
      this.addActor(bodyTable);
      Image cashBar = new HudCashBar(this, game.getDrawable("cash_bar"), game);
      Image chipsBar = new HudChipsBar(this, game.getDrawable("chips_bar"), game);
      Image storeImage = new Image(game.getDrawable("back"));
      storeImage.setSize(43.0F, 43.0F);
      storeImage.addListener(new PurchaseClickListener2(this, category, game));
      chipsBar.addListener(new BuyClickListener2(this, game));
      cashBar.addListener(new TableCloseClickListener(this, game));
      storeImage.setPosition(20.0F, Labels.screenHeight - 50);
      cashBar.setPosition(100.0F, Labels.screenHeight - 55);
      chipsBar.setPosition(600.0F, Labels.screenHeight - 55);
      bodyTable.addActor(storeImage);
      bodyTable.addActor(cashBar);
      bodyTable.addActor(chipsBar);
      Drawable basicFocus = game.getDrawable("basic_focus-min");
      Drawable basicNormal = game.getDrawable("basic-min");
      Drawable countryFocus = game.getDrawable("country_focus-min");
      Drawable countryNormal = game.getDrawable("country-min");
      Drawable ownedFocus = game.getDrawable("owned_focus-min");
      Drawable ownedNormal = game.getDrawable("owned-min");
      // Each tab style shows its focus image while checked and its normal image otherwise.
      ImageTextButton.ImageTextButtonStyle basicStyle = new ImageTextButton.ImageTextButtonStyle();
      basicStyle.checked = basicFocus;
      basicStyle.up = basicNormal;
      basicStyle.font = game.font;
      ImageTextButton.ImageTextButtonStyle countryStyle = new ImageTextButton.ImageTextButtonStyle();
      countryStyle.checked = countryFocus;
      countryStyle.up = countryNormal;
      countryStyle.font = game.font;
      ImageTextButton.ImageTextButtonStyle ownedStyle = new ImageTextButton.ImageTextButtonStyle();
      ownedStyle.checked = ownedFocus;
      ownedStyle.up = ownedNormal;
      ownedStyle.font = game.font;
      HorizontalGroup buttonGroup = new HorizontalGroup();
      ImageTextButton basicButton = new ImageTextButton(game.gameServices.lookup("BASIC"), basicStyle);
      ImageTextButton countryButton = new ImageTextButton(game.gameServices.lookup("COUNTRY"), countryStyle);
      ImageTextButton eliteButton = new ImageTextButton(game.gameServices.lookup("ELITE"), countryStyle);
      ImageTextButton ownedButton = new ImageTextButton(game.gameServices.lookup("Owned"), ownedStyle);
      buttonGroup.addActor(basicButton);
      buttonGroup.addActor(countryButton);
      buttonGroup.addActor(eliteButton);
      buttonGroup.addActor(ownedButton);
      // The tab row takes the first cell, padded 70 from the top to clear the title and bars.
      bodyTable.add(buttonGroup).padTop(70.0F);
      Drawable tableDraw = game.getDrawable("bg/grey_box");
      Table basicTable = new Table();
      Table countryTable = new Table();
      Table eliteTable = new Table();
      Table ownedTable = new Table();
      basicTable.setBackground(tableDraw);
      countryTable.setBackground(tableDraw);
      eliteTable.setBackground(tableDraw);
      ownedTable.setBackground(tableDraw);
      // The Stack draws all four panels over each other in one cell.
      Stack stack = new Stack();
      stack.addActor(basicTable);
      stack.addActor(countryTable);
      stack.addActor(eliteTable);
      stack.addActor(ownedTable);
      // Parsed here so decksJson is ready before any card list is filled; a missing file or
      // malformed JSON throws at this point.
      this.decksJson = (new JsonReader()).parse(Gdx.files.internal("data/decks/decks.json"));
      Table basicTable2 = new Table();
      // Each inner table sits in a ScrollPane capped at 300 high, so a long deck list scrolls
      // inside its panel.
      basicTable.add(new ScrollPane(basicTable2)).padTop(10.0F).height(300.0F).padBottom(10.0F);
      Table countryTable2 = new Table();
      eliteTable.add(new ScrollPane(countryTable2)).padTop(10.0F).height(300.0F).padBottom(10.0F);
      Table eliteTable2 = new Table();
      eliteTable2.align(2);
      ownedTable.add(new ScrollPane(eliteTable2)).padTop(10.0F).height(300.0F).padBottom(10.0F);
      Table ownedTable2 = new Table();
      ownedTable2.align(2);
      countryTable.add(new ScrollPane(ownedTable2)).padTop(10.0F).height(300.0F).padBottom(10.0F);
      // These drawables are shared by every card that buildDeckCard makes, so they must be set
      // before any card is built.
      this.stripDrawable = game.getDrawable("strip-store");
      this.chipIcon = game.getDrawable("chip_icon");
      this.cashIcon = game.getDrawable("cash_icon");
      this.yellowButton = game.getDrawable("yellow_btn");
      this.useDrawable = game.getDrawable("use-min");
      this.usingDrawable = game.getDrawable("using-min");
      bodyTable.row();
      bodyTable.add(stack);
      FilterChangeListener filterListener = new FilterChangeListener(this, basicButton, basicTable2, eliteButton, countryTable2, countryButton, ownedTable2, ownedButton, eliteTable2, basicTable, countryTable, eliteTable, ownedTable);
      basicButton.addListener(filterListener);
      countryButton.addListener(filterListener);
      eliteButton.addListener(filterListener);
      ownedButton.addListener(filterListener);
      // A min and max check count of 1 keep exactly one tab checked; checking one tab unchecks the
      // others.
      ButtonGroup bg = new ButtonGroup();
      bg.setMinCheckCount(1);
      bg.setMaxCheckCount(1);
      bg.add(basicButton);
      bg.add(countryButton);
      bg.add(eliteButton);
      bg.add(ownedButton);
      // Checking a button fires a change event to the filter listener, so the listeners and the
      // button group are attached before this switch.
      switch(category) {
      case BASIC:
         basicButton.setChecked(true);
         break;
      case COUNTRY:
         countryButton.setChecked(true);
         break;
      case ELITE:
         eliteButton.setChecked(true);
         break;
      case OWNED:
         ownedButton.setChecked(true);
      }

   }

   // Lists the country decks the player does not own yet.
   static void fillCountryDecks(DecksDialog dialog, Table table) {
      for (JsonValue value : dialog.decksJson) {
         String deckID = value.getString("Deck");
         // Category is compared ignoring case, so Country and country both match.
         if (value.getString("Category").compareToIgnoreCase("Country") == 0 && (dialog.game.gameMode == GameContext.GameMode.OFFLINE
               ? !dialog.game.userProfile.decks.contains(deckID) : !dialog.game.userProfile.decks.contains(deckID))) {
            String backName = value.getString("img back");
            String cash = value.getString("Cash");
            String chips = value.getString("Chips");
            String unlockLevel = value.getString("unlock level");
            // hasDeck false gives five card backs, and isOwned false wires a purchase listener. A
            // non-null Cash sets isGems and shows the cash icon; otherwise the Chips value is
            // shown with the chip icon.
            table.add(dialog.buildDeckCard(dialog.stripDrawable, dialog.cardSkin.getDrawable(backName), deckID, null,
                  cash == null ? chips : cash, cash != null, false, false, unlockLevel)).padBottom(5.0F);
            // Each card takes its own row, 5 apart.
            table.row();
         }
      }
   }

   // Lists the decks the player owns.
   static void fillOwnedDecks(DecksDialog dialog, Table table) {
      for (JsonValue value : dialog.decksJson) {
         String deckID = value.getString("Deck");
         // Every category counts here; only ownership decides.
         if (dialog.game.gameMode == GameContext.GameMode.OFFLINE ? dialog.game.userProfile.decks.contains(deckID)
               : dialog.game.userProfile.decks.contains(deckID)) {
            String deckImage = value.getString("img deck");
            // Elite decks show their deck image instead of five backs.
            boolean isElite = value.getString("Category").compareToIgnoreCase("Elite") == 0;
            String backName = value.getString("img back");
            String unlockLevel = value.getString("unlock level");
            // No price is passed and isGems is false; isOwned true turns the status into a use or
            // using toggle instead of a buy button.
            table.add(dialog.buildDeckCard(dialog.stripDrawable, dialog.cardSkin.getDrawable(backName), deckID, deckImage, null, false, isElite, true,
                  unlockLevel)).padBottom(5.0F);
            table.row();
         }
      }
   }

   // Lists the elite decks the player does not own yet.
   static void fillEliteDecks(DecksDialog dialog, Table table) {
      for (JsonValue value : dialog.decksJson) {
         String deckID = value.getString("Deck");
         if (value.getString("Category").compareToIgnoreCase("Elite") == 0 && (dialog.game.gameMode == GameContext.GameMode.OFFLINE
               ? !dialog.game.userProfile.decks.contains(deckID) : !dialog.game.userProfile.decks.contains(deckID))) {
            String deckImage = value.getString("img deck");
            String backName = value.getString("img back");
            String cash = value.getString("Cash");
            String chips = value.getString("Chips");
            String unlockLevel = value.getString("unlock level");
            // hasDeck true puts the img deck image in place of the five backs; the price and icon
            // come from Cash or Chips, as in the other store lists.
            table.add(dialog.buildDeckCard(dialog.stripDrawable, dialog.cardSkin.getDrawable(backName), deckID, deckImage,
                  cash == null ? chips : cash, cash != null, true, false, unlockLevel)).padBottom(5.0F);
            table.row();
         }
      }
   }

   // Lists the standard decks the player does not own yet.
   static void fillBasicDecks(DecksDialog dialog, Table table) {
      for (JsonValue value : dialog.decksJson) {
         String deckID = value.getString("Deck");
         // Entries with Category Standard, in any case, fill the basic tab.
         if (value.getString("Category").compareToIgnoreCase("Standard") == 0 && (dialog.game.gameMode == GameContext.GameMode.OFFLINE
               ? !dialog.game.userProfile.decks.contains(deckID) : !dialog.game.userProfile.decks.contains(deckID))) {
            String backName = value.getString("img back");
            String cash = value.getString("Cash");
            String chips = value.getString("Chips");
            String unlockLevel = value.getString("unlock level");
            table.add(dialog.buildDeckCard(dialog.stripDrawable, dialog.cardSkin.getDrawable(backName), deckID, null,
                  cash == null ? chips : cash, cash != null, false, false, unlockLevel)).padBottom(5.0F);
            table.row();
         }
      }
   }

   /**
    * Builds one deck row: a name label above either five copies of backDrawable or the deck image
    * named deckName (hasDeck chooses). If the player's rank from XP reaches rankID, the row then
    * gets a price icon, a price label and a status image; otherwise it gets a locked Unlock at
    * level button. isGems picks the cash icon over the chip icon, and isOwned switches the status
    * to use or using with the shared select listener.
    */
   final Table buildDeckCard(Drawable bgDrawable, Drawable backDrawable, String deckID, String deckName, String deckPrice, boolean isGems, boolean hasDeck, boolean isOwned, String rankID) {
      Table deckCard = new Table();
      deckCard.pad(10.0F, 10.0F, 10.0F, 10.0F);
      deckCard.align(8);
      deckCard.setBackground(bgDrawable);
      Table cardTable = new Table();
      // Example: the deckID Blue_Sky is shown as the localised text for Blue Sky.
      String displayName = deckID.replaceAll("_", " ");
      displayName = this.game.gameServices.lookup(displayName);
      // The colspan lets the name span the image cells in the row below it.
      cardTable.add(new Label(displayName, this.nameStyle)).align(8).colspan(hasDeck ? 2 : 13).padBottom(3.0F);
      cardTable.row();
      if (!hasDeck) {
         for(int i = 0; i < 5; ++i) {
            cardTable.add(new Image(backDrawable));
         }
      } else {
         Drawable drawable = this.cardSkin.getDrawable(deckName);
         cardTable.add(new Image(drawable));
      }

      deckCard.add(cardTable);
      Drawable imgIcon = isGems ? this.cashIcon : this.chipIcon;
      Image priceIcon = new Image(imgIcon);
      Label deckPriceLabel = new Label(deckPrice, this.priceStyle);
      // The image carries deckID as its actor name.
      DeckStatusImage status = new DeckStatusImage(this, this.yellowButton);
      status.setName(deckID);
      int rankLevel = NumberFormat2.getRankLevel(this.game.userProfile.xp);
      // rankID must be a decimal integer string, or parseInt throws. Example: an unlock level of 5
      // at rank 3 shows Unlock at level 5 with no price or status cells; at rank 5 or above, the
      // price cells show.
      if(Integer.parseInt(rankID) > rankLevel) {
         ImageTextButton.ImageTextButtonStyle unlockButtonStyle = new ImageTextButton.ImageTextButtonStyle();
         unlockButtonStyle.up = this.game.getDrawable("locked_btn");
         unlockButtonStyle.font = this.game.smallFont;
         String unlockText = this.game.gameServices.lookup("Unlock at level") + " " + rankID;
         ImageTextButton unlockButton = new ImageTextButton(unlockText, unlockButtonStyle);
         unlockButton.pad(0.0F, 5.0F, 5.0F, 5.0F);
         unlockButton.align(4);
         unlockButton.setWidth(200.0F);
         deckCard.add(unlockButton).expandX().align(16).padTop(23.0F);
      } else {
         deckCard.add(priceIcon).expandX().align(16).padLeft(5.0F).padTop(23.0F);
         deckCard.add(deckPriceLabel).padLeft(5.0F).padTop(23.0F);
         deckCard.add(status).width(150.0F).padLeft(10.0F).padTop(23.0F);
      }

      // Listeners are attached even on locked cards, where the status image is not laid out.
      if(isOwned) {
         priceIcon.setVisible(false);
         // The deck ID is matched against the profile's current deck ignoring case; a later
         // matching card would replace currentDeckButton.
         if(deckID.compareToIgnoreCase(this.game.userProfile.deck) == 0) {
            status.setDrawable(this.usingDrawable);
            this.currentDeckButton = status;
         } else {
            status.setDrawable(this.useDrawable);
         }

         status.addListener(this.dialogListener);
      } else {
         // The purchase listener receives this card's price, price label, icon and status image.
         status.addListener(new PackPurchaseListener(this, isGems, deckPrice, status, deckID, deckPriceLabel, priceIcon));
      }

      return deckCard;
   }

   /**
    * NoticeScreen callback: success opens a StorePanel on the game stage and failure opens a
    * TutorialScreen. This dialog is not hidden here.
    */
   @Override
   public final void onResult(boolean success) {
      if(success) {
         (new StorePanel(this.game, false)).show(this.game.stage);
      } else {
         (new TutorialScreen(this.game, Boolean.valueOf(false))).show(this.game.stage);
      }

   }

   /**
    * Opens a StorePage on this dialog's stage, then hides the dialog.
    */
   @Override
   public final void onDismiss() {
      (new StorePage(this.game)).show(this.getStage());
      // getStage() is read before hide(). Keep that order.
      this.hide();
   }

   /**
    * Saves progress, then shows a RewardDialog with the deck's back sprite, taken from atlas
    * region deckID plus _back, and a localised message. Example: Blue_Sky uses region
    * Blue_Sky_back, and the message joins the lookups of You Have Bought, Blue Sky and pack with
    * spaces.
    */
   static void purchaseComplete(DecksDialog dialog, String deckID) {
      // The bought deck is kept with the profile.
      dialog.game.saveProgress();
      Array<Sprite> sprites = new Array<>();
      System.out.println("DecksDialog.purchaseComplete()" + deckID);
      TextureAtlas atlas = dialog.cardSkin.getAtlas();
      sprites.add(atlas.createSprite(deckID + "_back"));
      String message = dialog.game.gameServices.lookup("You Have Bought ") + " "
            + dialog.game.gameServices.lookup(deckID.replaceAll("_", " ")) + " "
            + dialog.game.gameServices.lookup(" pack");
      new RewardDialog(dialog.game, sprites, message).show(dialog.game.stage);
   }

   /**
    * Starting tab for the constructor, which checks the matching button.
    */
   public static enum DeckCategory {
      BASIC,
      COUNTRY,
      ELITE,
      OWNED;
   }
}
