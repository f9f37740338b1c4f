package app.ui;

final class ChipsDrainTask implements ClickAction {
   private GameOverListener listener;

   ChipsDrainTask(GameOverListener listener) {
      this.listener = listener;
   }

   @Override
   public final void perform() {
      // Grants 20% of the cash-back pot, truncated toward zero: a pot of 1234 grants 246.
      this.listener.table.screen.userProfile.addChips((long)(this.listener.table.startTime * 0.2D));
      this.listener.table.showReward((long)(this.listener.table.startTime * 0.2D));
   }
}
