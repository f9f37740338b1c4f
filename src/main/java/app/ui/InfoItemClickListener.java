/*
 * Handles the confirm click on a list of friend cells. It plays the click sound and hides the
 * owning GameApp. It then joins the ids of the selected cells and sends them to gameServices.fetch
 * with a RewardGranter built around this listener, which can read the GameApp back through
 * getOwner.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

public final class InfoItemClickListener extends ClickListener {
	private final Table table;
	private GameApp owner;

	InfoItemClickListener(GameApp game, Table table) {
		this.owner = game;
		this.table = table;
	}

	public static GameApp getOwner(InfoItemClickListener listener) {
		return listener.owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if(SoundManager.instance == null) {
			SoundManager.instance = new SoundManager();
		}
		SoundManager.instance.playButtonClick();
		event.handle();
		owner.hide();
		// Every child of the table is cast to FriendCell, so any other actor in it throws
		// ClassCastException.
		SnapshotArray<Actor> array = table.getChildren();
		// Collect the ids of all selected cells as a comma separated list
		String id = "";
		for (int i = 0; i < array.size; i++) {
			FriendCell cell = (FriendCell) array.get(i);
			if (cell.selected) {
				// With cells "a", "b" and "c" and only "a" and "c" selected, the result is "a,c";
				// with none selected, "" is still passed to fetch.
				if (id.length() == 0) {
					id = cell.player.first;
				} else {
					id = id + "," + cell.player.first;
				}
			}
		}
		GameApp.getGame(owner).gameServices.fetch(id, new RewardGranter(this));
	}
}
