/*
 * Removes a widget group from its parent and switches the screen to a new LobbyScreen. It passes 0
 * when the game mode is WIFI and 1 otherwise.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class RemoveAndSwitchTask implements Runnable {
	
	private GameTableScreen table;
	private final WidgetGroup group;

	RemoveAndSwitchTask(GameTableScreen gameTable, WidgetGroup group) {
		table = gameTable;
		this.group = group;
	}

	@Override
	public final void run() {
		group.remove();
		table.screen.setScreen(new LobbyScreen(table.screen, table.screen.gameMode == GameContext.GameMode.WIFI ? 0 : 1));
	}
}
