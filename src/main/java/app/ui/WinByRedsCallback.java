package app.ui;

final class WinByRedsCallback implements ClickAction {
  private GameOverListener parent;

  WinByRedsCallback(GameOverListener parent) {
    this.parent = parent;
  }

  @Override
  public void perform() {
    // The player gets 20% of the cash-back pot in startTime, e.g. 1000 gives 200, and the table shows it.
    parent.table.screen.userProfile.addChips((long) (parent.table.startTime * 0.2));
    parent.table.showReward((long) (parent.table.startTime * 0.2));
  }
}
