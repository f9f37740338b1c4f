/*
 * Returns to the lobby by handing the parent table's screen a new LobbyScreen, with argument 0 in
 * WIFI game mode and 1 in any other mode.
 */
package app.ui;

final class LoseByOpponentsCallback implements ClickAction {
  private GameOverListener parent;

  LoseByOpponentsCallback(GameOverListener parent) {
    this.parent = parent;
  }

  @Override
  public void perform() {
    this.parent.table.screen.setScreen(
        new LobbyScreen(this.parent.table.screen,
            this.parent.table.screen.gameMode == GameContext.GameMode.WIFI ? 0 : 1));
  }
}
