/*
 * Builds the deck-unlock popup from one background table and two actors placed by hand. The
 * constructor fills a 673x391 panel with an empty spacer row, four copies of the deck's card back
 * and a View button. It then adds the CongratsImage4 title above the panel. The View button gets a
 * DeckSelectListener2 and the close cross gets a DeckUnlockCloseListener. Both listeners are given
 * this dialog. toDeckCategory is static and package-visible, and DeckSelectListener2 calls it to
 * choose which DecksDialog tab opens.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton.ImageTextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * ModalPanel for a newly unlocked deck, showing four card backs, a View button that opens the decks
 * dialog, and a close cross.
 */
public final class DeckUnlockDialog extends ModalPanel
{
  /**
   * deck is the prefix of the card-back region name in the atlas, and deckName is only passed on
   * to the View button's listener.
   */
  public DeckUnlockDialog(final GameContext game, String deck, final String deckName)
  {
    super(game.font, Color.WHITE);

    Table rootTable = new Table();
    rootTable.setBounds(0.0F, 0.0F, Labels.screenWidth, Labels.screenHeight);

    final Table middleTable = new Table();
    // Align value 2 is top, so the panel's rows stack from its upper edge.
    middleTable.align(2);

    Drawable popupBackImage = game.getDrawable("bg/pop_back");
    // The table takes its size from the background's minimum size, so these two values set the
    // panel to 673x391.
    popupBackImage.setMinWidth(673.0F);
    popupBackImage.setMinHeight(391.0F);
    middleTable.setBackground(popupBackImage);

    ImageButtonStyle btnStyle = new ImageButtonStyle();
    btnStyle.up = game.getDrawable("CROSS_NF");
    btnStyle.down = game.getDrawable("CROSS_F");

    ImageButton close_btn = new ImageButton(btnStyle);
    // The cross sits 20 units in from the top-right corner, at (653, 371) inside the panel. It is
    // added as a plain actor, so table layout leaves it where it is.
    close_btn.setPosition(popupBackImage.getMinWidth() - 20.0F, popupBackImage.getMinHeight() - 20.0F);

    middleTable.addActor(close_btn);
    rootTable.add(middleTable);
    middleTable.row();
    // This empty cell holds 150 units of space under the title area before the card row.
    middleTable.add().padTop(150.0F);
    middleTable.row();

    Table cards = new Table();
    middleTable.add(cards).padTop(25.0F);

    // The atlas must already be loaded in DeckAssets. Each row looks up the "<deck>_back" region,
    // and Skin.getDrawable throws if no region has that name.
    Skin skin = new Skin((TextureAtlas)DeckAssets.assets.get("data/atlas/cardBacks.atlas", TextureAtlas.class));
    cards.add(new Image(skin.getDrawable(deck + "_back"))).padRight(10.0F);
    cards.add(new Image(skin.getDrawable(deck + "_back"))).padRight(10.0F);
    cards.add(new Image(skin.getDrawable(deck + "_back"))).padRight(10.0F);
    cards.add(new Image(skin.getDrawable(deck + "_back"))).padRight(10.0F);

    middleTable.row();

    ImageTextButtonStyle btnStyle2 = new ImageTextButtonStyle();
    btnStyle2.up = game.getDrawable("yellow_btn");
    btnStyle2.font = game.secondaryFont;
    ImageTextButton viewBtn = new ImageTextButton(game.gameServices.lookup("View"), btnStyle2);
    viewBtn.setSize(140.0F, 40.0F);
    middleTable.add(viewBtn).width(140.0F).height(40.0F).padTop(20.0F);
    viewBtn.addListener(new DeckSelectListener2(this, game, deckName));

    // The root table is added before the title image, so the title draws on top of the panel.
    addActor(rootTable);

    Sprite blurSprite = game.getSprite("blur");
    Image title_image = new CongratsImage4(this, game.getDrawable("cong_notext"), game, blurSprite);
    title_image.setWidth(673.0F);
    title_image.setHeight(100.0F);
    // Align 1 puts the image's centre at (400, 370), so its lower-left corner is at (63.5, 320).
    title_image.setPosition(400.0F, 370.0F, 1);
    addActor(title_image);

    close_btn.addListener(new DeckUnlockCloseListener(this));
  }

  // Maps a deck group name to its category; unknown names fall back to OWNED
  static DecksDialog.DeckCategory toDeckCategory(String deckName)
  {
    // compareToIgnoreCase equal to 0 means a case-insensitive match, so "standard" also gives
    // BASIC. A null name throws.
    if (deckName.compareToIgnoreCase("Elite") == 0)
      return DecksDialog.DeckCategory.ELITE;
    if (deckName.compareToIgnoreCase("Country") == 0)
      return DecksDialog.DeckCategory.COUNTRY;
    if (deckName.compareToIgnoreCase("Standard") == 0)
      return DecksDialog.DeckCategory.BASIC;
    return DecksDialog.DeckCategory.OWNED;
  }

  @Override
  protected final void refresh()
  {
    // The popup is hidden before the parent refresh runs, so a refresh closes this dialog and does
    // not redraw it.
    hide();

    super.refresh();
  }
}
