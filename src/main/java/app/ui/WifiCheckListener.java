/*
 * On accept, spins until ServerConfig reports a wifi address, then tells the game wifi is ready.
 * On dismiss, hides the connecting dialog and posts a fade-in message asking the user to join
 * wifi.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

public final class WifiCheckListener implements LevelData
{
	private GameContext owner;

	WifiCheckListener(GameContext game)
	{
		this.owner = game;
	}

	@Override
	public final void onAccept()
	{
		while (ServerConfig.getWifiAddress() == null)
		{}
		owner.onWifiReady();
	}

	@Override
	public final void onDismiss()
	{
		owner.connectingDialog.hide();
		Gdx.app.postRunnable(new FadeInTextTask(owner,
			owner.gameServices.lookup("Please connect your self to a working wifi network.")));
	}
}
