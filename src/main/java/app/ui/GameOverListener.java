/*
 * Decides what follows a round at a GameTableScreen. onSuccess announces that the bottom seat left
 * and returns to the lobby. onFailure starts another round, shows a win or loss Dialog2 with its
 * callback, or sends a player short of chips back to the lobby.
 */
package app.ui;

public final class GameOverListener implements ResultCallback2 {
   final GameTableScreen table;

   GameOverListener(GameTableScreen table) {
      this.table = table;
   }

   @Override
   public final void onSuccess() {
      this.table.screen.showMessage(this.table.seatName(GameSave.Side.BOTTOM) + " has left the table!");
      // LobbyScreen gets 0 in WIFI mode and 1 in every other mode.
      this.table.screen.setScreen(new LobbyScreen(this.table.screen, this.table.screen.gameMode == GameContext.GameMode.WIFI?0:1));
   }

   @Override
   public final void onFailure() {
      if(this.table.allCanAffordBet()) {
         if(this.table.hasLeft) {
            // The four checks run in this order and the first match wins, so bottomOffset takes
            // priority: with bottomOffset -6 and topOffset 6, the WinCallback dialog shows, not
            // the 6-reds win.
            if(this.table.bottomOffset <= -6) {
               (new Dialog2(this.table.screen, true, false, this.table.screen.gameServices.lookup("You Have Defeated The Opponents."), new WinCallback(this))).show(this.table.screen.stage);
            } else if(this.table.bottomOffset >= 6) {
               (new Dialog2(this.table.screen, false, false, this.table.screen.gameServices.lookup("You Have Lost. Opponents Got 6 Red."), new WifiScreenListener(this))).show(this.table.screen.stage);
            } else if(this.table.topOffset <= -6) {
               (new Dialog2(this.table.screen, false, false, this.table.screen.gameServices.lookup("You have lost"), new LoseByOpponentsCallback(this))).show(this.table.screen.stage);
            } else if(this.table.topOffset >= 6) {
               (new Dialog2(this.table.screen, true, true, this.table.screen.gameServices.lookup("You Have Won By 6 Reds."), new WinByRedsCallback(this))).show(this.table.screen.stage);
            } else {
               // Neither offset has reached -6 or 6 yet, so play continues.
               this.table.scheduleRoundStart();
            }
         } else {
            this.table.scheduleRoundStart();
         }
      } else if(this.table.screen.userProfile.chips < this.table.timeout) {
         // This point is reached only when allCanAffordBet is false. If the player's chips are
         // below table.timeout, they return to the lobby; otherwise the zero-chips dialog grants a
         // reward through ChipsDrainTask.
         this.table.screen.setScreen(new LobbyScreen(this.table.screen, this.table.screen.gameMode == GameContext.GameMode.WIFI?0:1));
         this.table.screen.show(new NoticeScreen(this.table.screen, null, this.table.screen.gameServices.lookup("You Are Out Of Chips.")));
      } else {
         (new Dialog2(this.table.screen, true, true, this.table.screen.gameServices.lookup("You Have Reduced Opponents To Zero Chips!"), new ChipsDrainTask(this))).show(this.table.screen.stage);
      }

   }
}
