/*
 * Builds a modal popup for one PromptType: a centered background, a close cross at its top-right
 * corner and a 250 px wide PromptButtonImage near the bottom. Every translated string is looked up
 * once here and handed to the button, which chooses what to draw by type. Clicks on the button go
 * to PurchaseListener, and clicks on the cross go to CloseListener.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class PromptDialog extends ModalPanel {
   public PromptDialog(GameContext game, PromptDialog.PromptType type) {
      super(game.font, Color.WHITE);
      Image background = new Image(game.getDrawable("bg/common_pop"));
      background.setPosition(400.0F, 240.0F, 1);
      this.addActor(background);
      Image closeButton = new Image(game.getDrawable("cross_common_pop"));
      // Each center is offset by half the background size minus half the cross size. This lines up
      // the cross's right edge with the background's right edge and puts its top edge 3 px below
      // the background's top.
      closeButton.setPosition(400.0F + background.getWidth() / 2.0F - closeButton.getWidth() / 2.0F, 240.0F + background.getHeight() / 2.0F - closeButton.getHeight() / 2.0F - 3.0F, 1);
      this.addActor(closeButton);
      String videoTitle = game.gameServices.lookup("Watch Video") + " + " + game.gameServices.lookup("Download app");
      String chipsText = game.gameServices.lookup("Chips");
      String inviteText = game.gameServices.lookup("Invite your Facebook friends and get");
      String rewardText = game.gameServices.lookup("Chips") + "/" + game.gameServices.lookup("Invite");
      String loginText = game.gameServices.lookup("Login to facebook and get 75,000 chips");
      String watchText = game.gameServices.lookup("Earn Extra Chips by Watching A video");
      String inviteLabel = game.gameServices.lookup("Invite");
      String buttonLabel = game.gameServices.lookup("Watch+Earn");
      String loginLabel = game.gameServices.lookup("Login");
      // WATCH_VEDIO keeps the "Watch+Earn" label, and counts its showings: the video buttons
      // show this explanation until it has been seen twice.
      if(type == PromptDialog.PromptType.INVITE) {
         buttonLabel = inviteLabel;
      } else if(type == PromptDialog.PromptType.LOGIN) {
         buttonLabel = loginLabel;
      } else {
         // A missing key counts as 0, so the first showing stores 1.
         game.assetHolder.assets.putInteger(Labels.showVideoInfoKey, game.assetHolder.assets.getInteger(Labels.showVideoInfoKey, 0) + 1);
         game.assetHolder.assets.flush();
      }

      Image button;
      (button = new PromptButtonImage(this, game.getDrawable("btn_common_pop"), type, game, videoTitle, chipsText, inviteText, rewardText, loginText, watchText, buttonLabel)).setWidth(250.0F);
      // The button's center is at x 400, 70 px above the bottom.
      button.setPosition(400.0F, 70.0F, 1);
      this.addActor(button);
      button.addListener(new PurchaseListener(this, type, game));
      closeButton.addListener(new CloseListener(this));
   }

   @Override
   protected final void onOpen() {
      this.hide();
   }

   public enum PromptType {
      LOGIN,
      INVITE,
      WATCH_VEDIO;
   }
}
