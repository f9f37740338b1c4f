package app.ui;

final class WinByRedsCallback implements ClickAction {
  private GameOverListener parent;

  WinByRedsCallback(GameOverListener parent) {
    this.parent = parent;
  }

  @Override
  public void perform() {
    // Session and table each wait 20% of startTime, e.g. 1000 gives 200.
    parent.table.context.userProfile.delay((long) (parent.table.startTime * 0.2));
    parent.table.delay((long) (parent.table.startTime * 0.2));
  }
}
