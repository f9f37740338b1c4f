package gameserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.LocalServer;

/**
 * Stands in for the outside game server (GameContext.getServerUrl(), the system property
 * "gameserver.url"): GetDetails.php, POSTed a flat JSON object whose "method" says what is asked.
 * <ul>
 * <li>"login" (name, id, img_url, gender, email, social): signs the player in, keeping each id's
 * record in memory from its first sign-in; answers {"result": true} and the record's fields, which
 * GameContext.parseUser reads.</li>
 * <li>"bot_data" (id): three players for an online table, bot0..bot2, with the fields
 * FriendsDataLoader reads; their avatars are pictures under the assets' data/Avatars and their
 * decks ids from data/decks/decks.json (the default deck while it has none).</li>
 * </ul>
 * It listens on 127.0.0.1 only. Usage: java gameserver.GameServer &lt;assets dir&gt; [port]
 */
public final class GameServer extends LocalServer {

	/** A new player's record, as UserProfileData starts one. */
	static final long CHIPS = 50000, CASH = 10, XP = 6;
	static final String AVATAR = "Anime_Boy/1.png", DECK = "Black_Mark", ACHIEVEMENT = "achlg200";

	private static final String[] BOT_NAMES = { "Arjun", "Priya", "Rahul", "Meera", "Karan", "Anita", "Vikram", "Sunita" };

	private final Map<String, JSONObject> users = new HashMap<String, JSONObject>();
	private final List<String> avatars = new ArrayList<String>();
	private final List<String> decks = new ArrayList<String>();
	private final Random random = new Random();

	public GameServer(File assets, int port) throws IOException {
		File[] packs = new File(assets, "data/Avatars").listFiles();
		if (packs != null) {
			for (File pack : packs) {
				String[] pictures = pack.list();
				if (pictures == null) continue;
				for (String picture : pictures)
					if (picture.endsWith(".png")) avatars.add(pack.getName() + "/" + picture);
			}
		}
		if (avatars.isEmpty()) avatars.add(AVATAR);
		File deckList = new File(assets, "data/decks/decks.json");
		if (deckList.isFile()) {
			try {
				JSONArray rows = new JSONArray(new String(Files.readAllBytes(deckList.toPath()), StandardCharsets.UTF_8));
				for (int i = 0; i < rows.length(); i++)
					decks.add(rows.getJSONObject(i).getString("Deck"));
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}
		if (decks.isEmpty()) decks.add(DECK);
		listen(port);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (!path.endsWith("/GetDetails.php") || !exchange.getRequestMethod().equals("POST")) {
				sendJson(exchange, 404, new JSONObject().put("error", "nothing at " + exchange.getRequestMethod() + " " + path).toString());
				return;
			}
			JSONObject request = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
			String method = request.optString("method");
			if (method.equals("login")) {
				sendJson(exchange, 200, login(request).toString());
			} else if (method.equals("bot_data")) {
				sendJson(exchange, 200, bots().toString());
			} else {
				sendJson(exchange, 400, new JSONObject().put("error", "unknown method " + method).toString());
			}
		} catch (JSONException e) {
			sendJson(exchange, 400, "{\"error\":" + JSONObject.quote(e.getMessage()) + "}");
		}
	}

	/** The player's record, made at the first sign-in; later ones bring a new name, picture, gender or mail. */
	private JSONObject login(JSONObject request) throws JSONException {
		String id = request.optString("id");
		if (id.length() == 0) return new JSONObject().put("result", false).put("error", "no id");
		JSONObject user = users.get(id);
		if (user == null) {
			user = new JSONObject().put("id", id).put("name", "Guest").put("email", "NF").put("gender", "NF").put("img_url", "")
					.put("chips", CHIPS).put("cash", CASH).put("xp", XP).put("current_avtar", AVATAR).put("current_card", DECK)
					.put("achivements", ACHIEVEMENT).put("game_played", 0).put("game_won", 0).put("use_avtar_social", "0");
			users.put(id, user);
		}
		for (String field : new String[] { "name", "email", "gender", "img_url" }) {
			String value = request.optString(field);
			if (value.length() > 0 && !value.equals("NF")) user.put(field, value);
		}
		if (request.optBoolean("social") && user.getString("img_url").length() > 0) user.put("use_avtar_social", "1");
		JSONObject answer = new JSONObject().put("result", true);
		for (Iterator<String> keys = user.keys(); keys.hasNext();) {
			String key = keys.next();
			answer.put(key, user.get(key));
		}
		return answer;
	}

	private JSONObject bots() throws JSONException {
		JSONObject bots = new JSONObject();
		for (int i = 0; i < 3; i++) {
			int played = 10 + random.nextInt(200);
			bots.put("bot" + i, new JSONObject().put("name", BOT_NAMES[random.nextInt(BOT_NAMES.length)]).put("img_url", "")
					.put("chips", 20000 + 1000L * random.nextInt(200)).put("current_card", decks.get(random.nextInt(decks.size())))
					.put("achivements", ACHIEVEMENT).put("game_played", played).put("game_won", random.nextInt(played + 1))
					.put("current_avtar", avatars.get(random.nextInt(avatars.size()))).put("xp", 6 + random.nextInt(5000))
					.put("use_avtar_social", "0"));
		}
		return bots;
	}

	public static void main(String[] args) throws IOException {
		GameServer server = new GameServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Game server at " + server.url() + " with the assets in " + args[0]);
	}
}
