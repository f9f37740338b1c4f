/*
 * Click handler for buying one avatar pack on an AvatarPopup, paid in cash when a cash price text
 * is given and in chips otherwise. With enough funds it deducts the price, appends the avatar id
 * to the profile's comma-separated avatar list, turns off the social avatar, hides the buy table
 * and tells the host; otherwise it shows a NoticeScreen saying funds are short.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BuyPackClickListener extends ClickListener {
  private final String avatarId;
  private final GameContext game;
  private final String chipPriceText;
  private final String priceText;
  private final BuyLabelImage avatarList;
  private final Table table;
  private AvatarPopup host;

  BuyPackClickListener(AvatarPopup host, String priceText, GameContext game, String avatarId,
      BuyLabelImage avatarList, Table table, String chipPriceText) {
    this.host = host;
    this.priceText = priceText;
    this.game = game;
    this.avatarId = avatarId;
    this.avatarList = avatarList;
    this.table = table;
    this.chipPriceText = chipPriceText;
  }

  @Override
  public void clicked(final InputEvent event, final float x, final float y) {

    if (SoundManager.instance == null) {
      SoundManager.instance = new SoundManager();
    }
    SoundManager.instance.playButtonClick();

    // A null priceText is what selects the chip branch, so chipPriceText must then hold a number.
    boolean isCash = this.priceText == null ? false : true;

    if (isCash) {
      final long cash;
      // Both price strings go through Integer.parseInt on every click, so non-numeric text throws
      // here; e.g. cash 500 and price "300" passes and leaves cash at 200.
      if ((cash = game.userProfile.cash) >= Integer.parseInt(priceText)) {
        game.userProfile.cash -= Integer.parseInt(priceText);
        this.game.userProfile.avtars += "," + avatarId;
        this.game.userProfile.useSocialAvtar = false;
        // Removing this listener stops a later click on the same image from buying the pack again.
        avatarList.removeListener(BuyPackClickListener.this);
        table.setVisible(false);
        host.onPurchasePack(avatarId);

      }
      // no cash
      else {

        GameServices store = game.gameServices;
        String text = store.lookup("Unfortunately you don't have enough Cash to buy this pack");
        NoticeScreen noticeScreen = new NoticeScreen(game, host, text);
        noticeScreen.setCashMode(true);
        noticeScreen.show(game.stage);
      }
    }

    // chip purchase
    else {
      final long chips;
      if ((chips = this.game.userProfile.chips) >= Integer.parseInt(chipPriceText)) {
        avatarList.removeListener(BuyPackClickListener.this);
        table.setVisible(false);
        game.userProfile.chips -= Integer.parseInt(chipPriceText);
        game.userProfile.avtars += "," + avatarId;
        this.game.userProfile.useSocialAvtar = false;
        host.onPurchasePack(avatarId);
      }

      // no chips
      else {

        GameServices store = game.gameServices;
        String text = store.lookup("Unfortunately you don't have enough Chips to buy this pack");
        NoticeScreen noticeScreen = new NoticeScreen(game, host, text);
        noticeScreen.setCashMode(false);
        // The chip notice goes on the popup's own stage, whereas the cash notice above uses
        // game.stage.
        noticeScreen.show(host.getStage());
      }
    }
    event.handle();
  }
}
