/*
 * Parses a JSON object of player profiles and stores one UserProfileData per entry in the game's
 * profiles under the JSON member name. It then opens the level screen for the chosen table. Before
 * the entries are read, the connecting dialog's countdown label shows a localized waiting text.
 * The table's name must parse as an integer; it indexes both betLevels and the City enum.
 */
package app.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.pelrezo.twentynine.utils.UserProfileData;

final class FriendsDataLoader implements Runnable
{
	private CityTableResponseListener owner;

	private final String jsonText;
	private final Table levelTable;

	FriendsDataLoader(CityTableResponseListener listener, String text, Table table)
	{
		owner = listener;

		jsonText = text;
		levelTable = table;
	}

	@Override
	public final void run()
	{
		JsonReader reader = new JsonReader();
		JsonValue root = reader.parse(jsonText);
		ConnectingDialog connectingDialog = owner.owner.screen.game.connectingDialog;
		String localized = owner.owner.screen.game.gameServices.lookup("Wait For Others...");
		connectingDialog.countdownLabel.setText(localized);
		for (JsonValue entry : root)
		{
			UserProfileData data = new UserProfileData();
			data.name = entry.getString("name");
			data.imgUrl = entry.getString("img_url");
			data.chips = entry.getLong("chips");
			data.deck = entry.getString("current_card");
			data.achievement = entry.getString("achivements");
			data.gamePlayed = entry.getInt("game_played");
			data.gameWon = entry.getInt("game_won");
			// Hand counts are not read from the JSON: handWon is random in 2..20 inclusive and
			// handPlay adds another 2..20, so handPlay is at least handWon + 2 (e.g. 7 + 5 = 12).
			data.handWon = MathUtils.random(2, 20);
			data.handPlay = data.handWon + MathUtils.random(2, 20);
			data.avtar = entry.getString("current_avtar");
			data.xp = entry.getLong("xp");
			// Only the string 1 (compared ignoring case) turns social avatars on; any other value
			// turns them off.
			data.useSocialAvtar = entry.getString("use_avtar_social").compareToIgnoreCase("1") == 0;
			owner.owner.screen.game.profiles.put(entry.name, data);
		}
		// The bet level is scaled by 1000, so a stored 5 gives 5000. Integer.parseInt throws
		// NumberFormatException if the table name is not numeric.
		owner.owner.screen.game.setScreen(
			new LevelScreen(
				owner.owner.screen.game,
				owner.owner.screen.betLevels[Integer.parseInt(levelTable.getName())] * 1000,
				LobbyScreen.City.values()[Integer.parseInt(levelTable.getName())],
				false));
	}
}
