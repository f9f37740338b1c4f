package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class PromptButtonImage extends Image {
   private PromptDialog prompt;
   private final PromptDialog.PromptType type;
   private final GameContext game;
   private final String videoTitle;
   private final String chipsText;
   private final String inviteText;
   private final String rewardText;
   private final String loginText;
   private final String watchText;
   private final String subtitle;

   PromptButtonImage(PromptDialog prompt, Drawable drawable, PromptDialog.PromptType type, GameContext game, String videoTitle, String chipsText, String inviteText, String rewardText, String loginText, String watchText, String subtitle) {
      super(drawable);
      this.prompt = prompt;
      this.type = type;
      this.game = game;
      this.videoTitle = videoTitle;
      this.chipsText = chipsText;
      this.inviteText = inviteText;
      this.rewardText = rewardText;
      this.loginText = loginText;
      this.watchText = watchText;
      this.subtitle = subtitle;
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      // Text positions are fixed screen coordinates, not relative to the button.
      if(this.type == PromptDialog.PromptType.WATCH_VEDIO) {
         this.game.font.draw(batch, this.videoTitle, 0.0F, 420.0F, 800.0F, 1, true);
         // The two amounts come from Labels and are split by a fixed run of spaces. They
         // are shown with the translated "Chips" word.
         this.game.titleFont.draw(batch, String.valueOf(Labels.shortDelayMs) + this.chipsText + "                     " + Labels.longDelayMs + this.chipsText, 0.0F, 380.0F, 800.0F, 1, true);
      } else {
         // INVITE builds its text around Labels.maxItems and LOGIN uses loginText. Any
         // other type falls back to watchText, inside a 500 px box starting at x 150.
         this.game.titleFont.draw(batch, this.type == PromptDialog.PromptType.INVITE ? this.inviteText + " " + Labels.maxItems + "  " + this.rewardText : this.type == PromptDialog.PromptType.LOGIN ? this.loginText : this.watchText, 150.0F, 410.0F, 500.0F, 1, true);
      }

      BitmapFont font = this.game.titleFont;
      String label = this.subtitle;
      float centerY = this.getY() + this.getHeight() / 2.0F;
      // The button label is centred across the full 800 px width and raised half the x-height
      // above the button's vertical middle.
      font.draw(batch, label, 0.0F, this.game.titleFont.getXHeight() / 2.0F + centerY, 800.0F, 1, true);
   }
}
