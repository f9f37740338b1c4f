package app.ui;

final class ChipsDrainTask implements ClickAction {
   private GameOverListener listener;

   ChipsDrainTask(GameOverListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onFinished() {
      // Drains 20% of the pot, truncated toward zero: a pot of 1234 drains 246.
      this.listener.table.game.player.drainChips((long)(this.listener.table.pot * 0.2D));
      GameTableScreen.animateChipsDrain(this.listener.table, (long)(this.listener.table.pot * 0.2D));
   }
}
