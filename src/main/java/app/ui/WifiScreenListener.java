/*
 * Sends the player back to a new LobbyScreen on the table's screen, passing 0 when the game mode
 * is WIFI and 1 otherwise.
 */
package app.ui;

final class WifiScreenListener implements ClickAction {
  private GameOverListener openScreen;

  WifiScreenListener(final GameOverListener openScreen) {
    this.openScreen = openScreen;
  }

  @Override
  public void perform() {
    this.openScreen.table.screen.setScreen(new LobbyScreen(openScreen.table.screen,
        openScreen.table.screen.gameMode == GameContext.GameMode.WIFI ? 0 : 1));
  }
}
