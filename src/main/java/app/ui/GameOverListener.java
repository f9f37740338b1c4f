package app.ui;

/**
 * Turns the table's end-of-round outcome into a message, a popup or a screen change. Every outcome
 * goes through the shared GameContext held by the table.
 */
public final class GameOverListener implements TableEventListener {
   final GameTableScreen table;

   GameOverListener(GameTableScreen table) {
      this.table = table;
   }

   @Override
   public final void onSuccess() {
      this.table.game.showMessage(this.table.getSeatName(PlayerSeat.Side.BOTTOM) + " has left the table!");
      // The lobby argument is 0 in WIFI mode and 1 in any other mode.
      this.table.game.setScreen(new LobbyScreen(this.table.game, this.table.game.mode == GameContext.GameMode.WIFI?0:1));
   }

   @Override
   public final void onFailure() {
      if(GameTableScreen.isCashMode(this.table)) {
         if(this.table.redsGame) {
            // Checks run in this order, so a team score of ±6 wins over the opponent score. A
            // score strictly between -6 and 6 goes on to the next round.
            if(this.table.teamScore <= -6) {
               (new PopupDialog(this.table.game, true, false, this.table.game.strings.translate("You Have Defeated The Opponents."), new ScreenSwitchListener(this))).show(this.table.game.stage);
            } else if(this.table.teamScore >= 6) {
               (new PopupDialog(this.table.game, false, false, this.table.game.strings.translate("You Have Lost. Opponents Got 6 Red."), new WifiScreenListener(this))).show(this.table.game.stage);
            } else if(this.table.opponentScore <= -6) {
               (new PopupDialog(this.table.game, false, false, this.table.game.strings.translate("You have lost"), new WifiScreenSwitcher(this))).show(this.table.game.stage);
            } else if(this.table.opponentScore >= 6) {
               (new PopupDialog(this.table.game, true, true, this.table.game.strings.translate("You Have Won By 6 Reds."), new DelayedUpdater(this))).show(this.table.game.stage);
            } else {
               this.table.allSeatsReady();
            }
         } else {
            this.table.allSeatsReady();
         }
      } else if(this.table.game.player.chips < this.table.minChips) {
         this.table.game.setScreen(new LobbyScreen(this.table.game, this.table.game.mode == GameContext.GameMode.WIFI?0:1));
         this.table.game.setPopup(new InsufficientFundsDialog(this.table.game, null, this.table.game.strings.translate("You Are Out Of Chips.")));
      } else {
         (new PopupDialog(this.table.game, true, true, this.table.game.strings.translate("You Have Reduced Opponents To Zero Chips!"), new ChipsDrainTask(this))).show(this.table.game.stage);
      }

   }
}
