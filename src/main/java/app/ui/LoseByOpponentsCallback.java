package app.ui;

final class LoseByOpponentsCallback implements ClickAction {
  private GameOverListener parent;

  LoseByOpponentsCallback(GameOverListener parent) {
    this.parent = parent;
  }

  @Override
  public void perform() {
    // Returns to the lobby, passing 0 in WIFI mode and 1 otherwise.
    this.parent.table.context.setScreen(
        new LobbyScreen(this.parent.table.context,
            this.parent.table.context.gameMode == GameContext.GameMode.WIFI ? 0 : 1));
  }
}
