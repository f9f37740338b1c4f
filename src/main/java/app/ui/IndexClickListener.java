/*
 * Handles a tap on one bid option: plays a click, records the option's index as the bottom seat's
 * bid level and the table's points, moves bidding on, sends the index to the peer in Wi-Fi mode,
 * then dismisses the dialog.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class IndexClickListener extends ClickListener {
    private BidDialog button;
    private final int index;
    private final GameContext game;

    IndexClickListener(BidDialog t, int i, GameContext game) {
         button = t;
         index = i;
         this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
         if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
         SoundManager.instance.playButtonClick();
         event.handle();
         GameSave me = button.bid.getSeat(GameSave.Side.BOTTOM);
         me.bidLevel = index;
         button.bid.points = index;
         // The current bid seat is set to 2 before advanceBid runs.
         button.bid.currentBidSeat = 2;
         button.bid.advanceBid();
         if (game.gameMode == GameContext.GameMode.WIFI) {
             // The index is sent as decimal text, e.g. 3 becomes "3"; 38 is only the builder's
             // starting capacity.
             game.send(new StringBuilder(38).append(index).toString());
         }
         
         button.onDismiss();
   }
}
