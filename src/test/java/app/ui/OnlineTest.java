/*
 * Runs sign-in and lobby flows end to end on the app Host starts, with the game server either the
 * local one Host starts or a one-answer HTTP server set up by answerWith. Tests tap through
 * screens by their visible text and wait with until, which moves the main looper's clock by the
 * real time passed and renders a frame per step, so network replies and animations land as they
 * would on a device. Facebook accounts come from a temporary JSON file named by the
 * facebook.account property; tearDown clears that property and stops the answering server.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.pelrezo.twentynine.utils.UserProfileData;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

/**
 * Signing in (guest, Facebook), the lobby's online/offline toggle and back key, and the online
 * tables, each from the start with the game server's and Facebook's stand-ins.
 */
public class OnlineTest extends Host {

	/**
	 * One Facebook account with id 42 and no friends; the server's record for it gets the id FB42.
	 */
	private static final String MEERA = "{\"id\":\"42\",\"name\":\"Meera Iyer\",\"email\":\"meera@example.com\",\"gender\":\"female\",\"friends\":[]}";

	/** A game server that answers every request alike, as the test says: an error or a refusal. */
	private HttpServer answering;
	/**
	 * Written on the test thread and read on the server's handler thread, hence volatile; asked
	 * counts the requests received.
	 */
	private volatile int answerCode, asked;
	private volatile String answer;

	@After
	public void tearDown() {
		System.clearProperty("facebook.account");
		if (answering != null) answering.stop(0);
	}

	@Test
	public void playAsGuestSignsInAtTheServerAndOpensTheLobbyOnline() throws Exception {
		startOnline();
		// The guest id is derived from this value: a1b2c3 becomes deva1b2c3 below.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		tap("Play as Guest");
		assertTrue(until(this::inLobby, 5000));
		assertEquals(GameContext.ConnectionState.ONLINE, game.connectionState);
		assertEquals("deva1b2c3", game.userProfile.id);
		assertTrue(texts().contains("Go Offline"));
	}

	@Test
	public void signInTheServerFailsOrRefuses() throws Exception {
		startOnline();
		answerWith(500, "{}");
		tap("Play as Guest");
		// A 500 answer leaves the home screen in place with an error popup and the game offline.
		assertTrue(until(() -> find("Network Connection Error!") != null, 5000));
		assertEquals(HomeScreen.class, game.getScreen().getClass());
		assertEquals(GameContext.ConnectionState.OFFLINE, game.connectionState);
		closePopup();

		facebookAccount(MEERA);
		tap("Login");
		// The guest attempt was request 1 and the Facebook login request 2; once that answer came
		// and the connecting dialog is gone, no id has been saved.
		assertTrue(until(() -> asked == 2 && !game.connectingDialog.attached, 5000));
		assertEquals(HomeScreen.class, game.getScreen().getClass());
		assertNull(savedId());

		// A refusal replaces no profile; the lobby opens all the same.
		answerWith(200, "{\"result\":false}");
		UserProfileData offline = game.userProfile;
		tap("Play as Guest");
		assertTrue(until(this::inLobby, 5000));
		assertSame(offline, game.userProfile);
	}

	@Test
	public void facebookSignInIsRememberedUntilSignOut() throws Exception {
		facebookAccount(MEERA);
		startOnline();
		tap("Login");
		assertTrue(until(this::inLobby, 5000));
		assertEquals(GameContext.ConnectionState.ONLINE, game.connectionState);
		// The server's record holds the name and picture the sign-in brought.
		assertEquals("FB42", game.userProfile.id);
		assertEquals("Meera Iyer", game.userProfile.name);
		assertEquals("http://graph.facebook.com/42/picture?type=large", game.userProfile.imgUrl);
		// The saved id is what the restart below relies on: no welcome panel, and Play Online
		// signs in as FB42 again.
		assertEquals("FB42", savedId());

		// A second start resets the app's singletons as a new process would, while the saved id
		// stays.
		start();
		assertNull(find(WelcomePanel.class));
		tap("Play Online");
		assertTrue(until(this::inLobby, 5000));
		assertEquals("FB42", game.userProfile.id);

		// Back from the lobby reaches the home screen with Logout; logging out removes the saved
		// id and brings back the guest and Login choices.
		back();
		assertTrue(until(() -> find("Logout") != null, 3000));
		tap("Logout");
		assertTrue(until(() -> find("Play as Guest") != null, 5000));
		assertNull(savedId());
		assertNotNull(find("Login"));
	}

	@Test
	public void cityTableSeatsTheServersBotsAndARoundStarts() throws Exception {
		startOnline();
		lobbyAsGuest();
		tap("play now");
		// Gives the city list time to show and settle before table 1 is tapped.
		waitFor(1700);
		// A deal with a point card in every first hand, so the round is not aborted.
		MathUtils.random.setSeed(1);
		tap("1");
		assertTrue(until(() -> game.getScreen() instanceof LevelScreen, 5000));
		// The server seats three bots, so only their profiles are fetched, keyed by seat label.
		assertEquals(new HashSet<String>(Arrays.asList("bot0", "bot1", "bot2")), game.profiles.keySet());

		GameTableScreen table = ((LevelScreen) game.getScreen()).overlay;
		// Bidding opens after the deal, past the table's checks of the connection.
		assertTrue(until(() -> table.currentSeat != null, 15000));
		assertEquals(4, table.seats.size());
		// Every seat holds a 4-card first hand; each seat but the player's at BOTTOM shows its
		// bot's profile, name and avatar path under data/Avatars/.
		for (GameSave seat : table.seats.values()) {
			assertEquals(4, seat.getCards().size);
			if (seat.getSide() == GameSave.Side.BOTTOM) continue;
			UserProfileData bot = game.profiles.get(seat.label);
			assertSame(bot, seat.profile);
			assertEquals(bot.name, seat.playerName);
			assertEquals("data/Avatars/" + bot.avtar, seat.texturePath);
			assertNotNull(bot.deck);
		}
		assertEquals(GameContext.GameState.BIDDING, game.state);
		assertFalse(game.connectingDialog.attached);
		assertNull(find(ConnectionErrorScreen.class));
	}

	@Test
	public void cityTableWithoutNetworkOrServer() throws Exception {
		startOnline();
		lobbyAsGuest();
		tap("play now");
		waitFor(1700);
		// The shadow lets the test drop the active network and later restore it from up.
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(ConnectivityManager.class));
		NetworkInfo up = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		// With no active network the table refuses at once, so the error shows without waiting.
		network.setActiveNetworkInfo(null);
		tap("1");
		assertNotNull(find("Network Connection Error!"));
		closePopup();

		network.setActiveNetworkInfo(up);
		// The network is back but the server answers 500: the error comes after the request and
		// the lobby stays.
		answerWith(500, "{}");
		tap("1");
		assertTrue(until(() -> find("Network Connection Error!") != null, 5000));
		assertEquals(LobbyScreen.class, game.getScreen().getClass());
		assertFalse(game.connectingDialog.attached);
		closePopup();

		// Points back at the local game server so table 1 opens; losing the network at the table
		// then shows ConnectionErrorScreen.
		System.setProperty("gameserver.url", gameServer.url());
		tap("1");
		assertTrue(until(() -> game.getScreen() instanceof LevelScreen, 5000));
		network.setActiveNetworkInfo(null);
		assertTrue(until(() -> find(ConnectionErrorScreen.class) != null, 5000));
	}

	@Test
	public void lobbyTogglesOfflineAndOnline() throws Exception {
		facebookAccount(MEERA);
		startOnline();
		tap("Login");
		assertTrue(until(this::inLobby, 5000));

		// Going offline and back online keeps the signed-in FB42 profile.
		toggle();
		assertTrue(until(() -> game.connectionState == GameContext.ConnectionState.OFFLINE && find("Go Online") != null && inLobby(), 5000));
		toggle();
		assertTrue(until(() -> game.connectionState == GameContext.ConnectionState.ONLINE && find("Go Offline") != null && inLobby(), 5000));
		assertEquals("FB42", game.userProfile.id);
	}

	@Test
	public void goingOnlineNeedsASavedSignInAndTheServer() throws Exception {
		startOnline();
		// Playing offline with no saved sign-in, going online returns to the home screen instead
		// of the lobby.
		tap("Play Offline");
		waitFor(1000);
		toggle();
		assertTrue(until(this::atHome, 3000));

		facebookAccount(MEERA);
		waitFor(1000);
		tap("Login");
		assertTrue(until(this::inLobby, 5000));
		toggle();
		assertTrue(until(() -> find("Go Online") != null && inLobby(), 5000));
		// With a sign-in saved, going online still needs the server: a 500 answer keeps the game
		// offline with an error.
		answerWith(500, "{}");
		toggle();
		assertTrue(until(() -> find("Network Connection Error!") != null, 5000));
		assertEquals(GameContext.ConnectionState.OFFLINE, game.connectionState);
		assertFalse(game.connectingDialog.attached);
	}

	@Test
	public void backLeavesTheLobbyThroughTheAdAndHomeAsksBeforeExit() throws Exception {
		startOnline();
		// The ad list names one ad whose image is an avatar file; both sit in the ads folder all
		// tests share, so finally deletes them.
		File list = new File(adsData, "ads.json"), image = new File(adsData, "promo12.png");
		Files.write(list.toPath(), "[{\"name\":\"promo12\",\"pkg\":\"com.example.promo\",\"link\":\"promo12.png\"}]".getBytes("UTF-8"));
		Files.copy(Paths.get("src/main/assets/data/Avatars/Anime_Boy/1.png"), image.toPath());
		try {
			// The first leave fetches the ads; the next one shows one.
			lobbyAsGuest();
			back();
			assertTrue(until(this::atHome, 3000));
			// The fetched image is stored in local storage under the ad's name with a .jpg ending,
			// not the served .png name.
			assertTrue(until(() -> new File(Gdx.files.getLocalStoragePath(), "promo12.jpg").exists(), 5000));
			lobbyAsGuest();

			// With the city list showing, back returns to the games row.
			tap("play now");
			waitFor(1700);
			back();
			assertTrue(until(() -> find("Go Offline") != null, 3000));
			assertEquals(LobbyScreen.class, game.getScreen().getClass());

			back();
			assertTrue(until(this::atHome, 3000));
			// This second leave shows the ad popup over the home screen; back closes it.
			assertNotNull(find(PopupBackground.class));
			closePopup();
			assertTrue(until(() -> find(PopupBackground.class) == null, 3000));

			back();
			assertNotNull(find("Are you sure you want to exit?"));
			tap("Yes");
			// Idled so whatever Yes posted runs before the check.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
		} finally {
			list.delete();
			image.delete();
		}
	}

	/** Starts with the welcome panel gone. */
	private void startOnline() throws Exception {
		start();
		WelcomePanel welcome = find(WelcomePanel.class);
		// The panel's last child closes it; a later start with a saved sign-in shows no panel.
		if (welcome != null)
			tap(welcome.getChildren().peek());
	}

	private void lobbyAsGuest() throws Exception {
		tap("Play as Guest");
		assertTrue(until(this::inLobby, 5000));
		waitFor(1000);
	}

	/** Taps the lobby's online/offline button once its bar is in place, and confirms. */
	private void toggle() throws Exception {
		LobbyScreen lobby = (LobbyScreen) game.getScreen();
		// The bottom bar must rest at y 0 with no actions, so the tap lands on the button where it
		// stays.
		assertTrue(until(() -> lobby.bottomBar.getY() == 0 && !lobby.bottomBar.hasActions(), 3000));
		tap("offline/online");
		// Gives the confirmation time to show before Yes is looked for.
		waitFor(500);
		tap("Yes");
	}

	/** The lobby shows and takes input. */
	private boolean inLobby() {
		// A connecting dialog on a stage covers the screen, so the lobby does not count as usable
		// yet.
		return game.getScreen() instanceof LobbyScreen && find("offline/online") != null && game.connectingDialog.getStage() == null;
	}

	private boolean atHome() {
		return game.getScreen() instanceof HomeScreen && find("Play Offline") != null && game.connectingDialog.getStage() == null;
	}

	private String savedId() {
		// Null when no social network id is saved, as after a failed sign-in or a logout.
		return game.assetHolder.assets.getString(Labels.socialNetworkIdKey, null);
	}

	private void facebookAccount(String json) throws Exception {
		File account = File.createTempFile("account", ".json");
		// Each call makes a new file; tearDown clears only the property.
		account.deleteOnExit();
		Files.write(account.toPath(), json.getBytes("UTF-8"));
		System.setProperty("facebook.account", account.getPath());
	}

	/** Points the game at a server answering every request with this status and body. */
	private void answerWith(int code, String body) throws Exception {
		answerCode = code;
		answer = body;
		if (answering == null) {
			// Port 0 takes any free port; the server is made once per test and its answer changes
			// through the fields.
			answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			answering.createContext("/", exchange -> {
				asked++;
				byte[] bytes = answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(answerCode, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			});
			answering.start();
		}
		// Every later request the game makes comes here until the property is set back.
		System.setProperty("gameserver.url", "http://127.0.0.1:" + answering.getAddress().getPort() + "/");
	}

	/** The back key closes the popup on top. */
	private void closePopup() throws InterruptedException {
		// Taken before back so the wait follows this very popup; a ModalPanel must be showing.
		ModalPanel popup = find(ModalPanel.class);
		back();
		assertTrue(until(() -> popup.getStage() == null, 3000));
	}

	/** The back key, pressed and released on the device. */
	private void back() {
		// On Android Gdx.input is also the view's key listener; the back key is fed through that
		// route rather than the input processor.
		View.OnKeyListener keys = (View.OnKeyListener) Gdx.input;
		keys.onKey(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		keys.onKey(null, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/**
	 * Runs frames until the condition holds, at most max ms; the device's clock (which gives the
	 * frames their delta time and runs the main thread's messages) follows real time.
	 */
	private boolean until(BooleanSupplier condition, long max) throws InterruptedException {
		// end bounds the wait in wall time; last marks how far the looper's clock has been moved.
		long end = System.currentTimeMillis() + max, last = System.nanoTime();
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(10);
			long now = System.nanoTime();
			// Advances the main looper by exactly the time passed since the previous step, at
			// least 10 ms, so delayed messages fire on time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
			last = now;
			frames(1);
		}
		return true;
	}

	private void waitFor(long ms) throws InterruptedException {
		// The condition never holds, so this only runs frames for ms, and the false result is
		// dropped.
		until(() -> false, ms);
	}
}
