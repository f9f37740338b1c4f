/*
 * Fills a table with friend cells, three per row and at most 50, then hands it to GameApp for
 * display. When there are no friends, it adds a centered localized error label instead.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

final class FriendsTableUpdater implements Runnable {
	
	private FriendListCallback2 screen;

	private final ArrayList friends;
	private final Table table;
	
	FriendsTableUpdater(FriendListCallback2 screen, ArrayList arrayList,
			Table table) {
		this.screen = screen;
		this.friends = arrayList;
		this.table = table;
	}

	@Override
	public final void run() {
		// A null list is treated the same as an empty one.
		if (this.friends != null && this.friends.size() > 0) {
			int j = 0;

			// Show at most 50 friends.
			if (this.friends.size() > 50) {
				j = 50;
			} else {
				j = friends.size();
			}

			Actor localActor = null;

			for (int k = 0; k < j; k++) {
				localActor = new FriendCell(GameApp.getGame(screen.menu), ((StringRecord) this.friends.get(k)));

				this.table.add(localActor).width(161.0F).height(60.0F)
						.pad(20.0F);

				// A row break follows every third cell. For example, 7 friends give rows of 3, 3
				// and 1, with row() called after k = 2 and k = 5.
				if ((k + 1) % 3 == 0) {
					this.table.row();
				}
			}

			// Only the filled table is passed on; the error branch adds the label to the table
			// without this call.
			GameApp.showFriends(screen.menu, this.table);
		} else {
			Label.LabelStyle style = new Label.LabelStyle();

			style.font = GameApp.getGame(screen.menu).labelFont;

			Label localLabel = new Label(GameApp.getGame(screen.menu).gameServices.lookup(
					"Sorry! Unable to fetch your Friends.")
					+ "\n"
					+ GameApp.getGame(screen.menu).gameServices
							.lookup("Try again later."), style);

			localLabel.setAlignment(1);
			this.table.add(localLabel);
		}
	}
}
