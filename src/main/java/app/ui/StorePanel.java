/*
 * Builds the full-screen store with a title, cash and chips bars, a back image and a grid of eight
 * purchase buttons. Three parallel arrays are read with the same index: chipAmounts picks the
 * button image, productIds is the key for the stored price and prices is the fallback price.
 * returnFlag, true by default, goes to the listeners of the back image and the chips bar.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public final class StorePanel extends ModalPanel
{

  /**
   * Must keep the same length as prices and productIds; the loop runs to chipAmounts.length and
   * indexes the other two with the same counter.
   */
  private int[] chipAmounts = {10, 25, 50, 250, 500, 750, 1000, 5000};
  private String[] prices = {"$ 0.99", "$ 1.99", "$ 2.99", "$ 4.99", "$ 9.99", "$ 12.55", "$ 15.67", "$ 47.3" };
  String[] productIds = { "10_cash", "25_cash", "50_cash", "250_cash", "500_cash", "750_cash", "1000_cash", "5000_cash" };


  public StorePanel(final GameContext game)
  {
    this(game, true);
  }

  public StorePanel(final GameContext game, boolean returnFlag)
  {
    super(game.baseFont, Color.WHITE);

    Table table = new Table();
    table.setBounds(0.0F, 0.0F, Labels.screenWidth, Labels.screenHeight);
    table.align(Align.top);

    setBackground(game.getDrawable("bg/BG_store"));

    Label.LabelStyle labelStyle = new Label.LabelStyle();
    labelStyle.font = game.titleFont;

    // widget is reused: first it holds the title label, then from the next assignment the back
    // image, whose listener is added after the loop.
    Object widget = new Label(game.gameServices.lookup("Cash"), labelStyle);

    ((Actor)widget).setPosition(400.0F, Labels.screenHeight - 30, Align.center);
    table.addActor((Actor)widget);

    Actor cashBar = new CashLabel(this, game.getDrawable("cash_bar"), game);

    Actor chipsBar = new ChipsCountImage(this, game.getDrawable("chips_bar"), game);

    widget = new Image(game.getDrawable("back"));

    ((Image)widget).setSize(43.0F, 43.0F);
    ((Image)widget).setPosition(20.0F, Labels.screenHeight - 50);

    cashBar.setPosition(100.0F, Labels.screenHeight - 55);

    chipsBar.setPosition(600.0F, Labels.screenHeight - 55);


    table.addActor(cashBar);
    table.addActor(chipsBar);
    table.addActor((Actor)widget);

    Table packTable = new Table();
    // padTop pushes the pack grid below the header bars placed near the top of the screen.
    table.add(packTable).padTop(72.0F);

    for (int i = 0; i < this.chipAmounts.length; i++)
    {
      ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();

      buttonStyle.font = game.baseFont;

      buttonStyle.up = game.getDrawable("inapp/" + this.chipAmounts[i]);

      // stored price for the product, falling back to the default price
      String price = game.assetHolder.assets.getString(this.productIds[i], this.prices[i]);

      BuyButton button = new BuyButton(this, price, buttonStyle, game);

      // The button and its label both take the pack index as their name, e.g. "3" for the 250
      // pack.
      button.setName(String.valueOf(i));
      button.getLabel().setName(String.valueOf(i));
      button.padTop(24.0F);
      packTable.add(button).width(177.0F).height(180.0F).pad(0.0F, 2.0F, 6.0F, 2.0F);


      // Starts a new row after the fourth button (index 3), giving two rows of four for the eight
      // packs.
      if (i == 3) {
        packTable.row();
      }
      button.addListener(new CardClickListener(this, game));
    }

    ((Actor)widget).addListener(new ConfirmClickListener3(this, returnFlag, game));

    chipsBar.addListener(new OptionClickListener(this, game, returnFlag));

    addActor(table);
  }
}
