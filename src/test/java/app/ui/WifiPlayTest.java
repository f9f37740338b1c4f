package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;
import com.pelrezo.twentynine.utils.UserProfileData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Wi-Fi play from the lobby's Wi-Fi panel. This machine has no Wi-Fi and its Android refuses the
 * hotspot and the network join, so hosting and joining end in the game's Wi-Fi message; the table
 * itself runs for real: the relay on port 2222, the host's game linked to it on 127.0.0.1, and a
 * second device played by a socket here that speaks the table's lines under its own key.
 */
public class WifiPlayTest extends Host {

	private static final String PEER = "peer";
	private final List<String> heard = new CopyOnWriteArrayList<String>();
	private Socket peer;
	private long clock;

	@After
	public void leaveTheTable() throws IOException {
		if (peer != null)
			peer.close();
		if (game != null)
			game.server.disconnect();
	}

	@Test
	public void hostingAsksForTheHotspotWhichThisAndroidRefuses() throws Exception {
		openWifiPanel();
		tap("Create New Table");
		pickCity();
		assertEquals("jaipur", game.serverParams.get("city"));
		assertFalse(game.connectingDialog.attached);
		assertEquals("Please connect your self to a working wifi network.", floatingMessages().get(0));
		assertNull(game.getAddress());
	}

	@Test
	public void joiningWithoutWifiTellsThePlayer() throws Exception {
		openWifiPanel();
		// Android 15 lets no app add a Wi-Fi network.
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setAddNetworkFailure();
		tap("Join Table");
		until(() -> !floatingMessages().isEmpty(), 2000);
		assertEquals("Please connect your self to a working wifi network.", floatingMessages().get(0));
		assertFalse(game.connectingDialog.attached);
	}

	@Test
	public void theHostSeatsAPeerAndTwoBotsAndBidsAndCardsCrossBothWays() throws Exception {
		GameTableScreen table = hostWithPeer();
		// Add Bot, twice: each bot announces itself under its own key and the host seats it.
		touch(400, 104);
		touch(400, 104);
		until(() -> table.seats.size() == 4, 4000);
		List<String> bots = new ArrayList<String>();
		for (UserProfileData p : game.profiles.values())
			if (p.isBot) bots.add(p.add);
		assertEquals(2, bots.size());
		for (String bot : bots)
			assertTrue(heard.toString(), heard(bot + "_\\{.*\"isBot\":true.*"));
		GameSave left = table.getSeat(GameSave.Side.LEFT), bottom = table.getSeat(GameSave.Side.BOTTOM);
		assertEquals(PEER, left.nickname);

		// Each side answers what the table asks of it: the host through its screen, the peer by lines.
		int hostBid = 0, peerBid = 0;
		String hostCard = null;
		Card peerCard = null;
		Set<Object> answered = new HashSet<Object>();
		long end = System.currentTimeMillis() + 60000;
		while ((hostCard == null || peerCard == null || left.getCards().contains(peerCard, true)) && System.currentTimeMillis() < end) {
			run(100);
			BidDialog bid = find(BidDialog.class);
			TrumpPickerScreen picker = find(TrumpPickerScreen.class);
			Actor no = find("No");
			if (bid != null && answered.add(bid)) {
				// The host's first answer is the lowest bid it may make, a pass after that.
				int v = 16;
				while (v <= 28 && find(String.valueOf(v)).getParent().getTouchable() != Touchable.enabled)
					v++;
				if (hostBid == 0 && v <= 28) {
					tap(find(String.valueOf(v)).getParent());
					hostBid = v;
				} else {
					tap(find(PassButton.class));
					hostBid = hostBid == 0 ? -1 : hostBid;
				}
			} else if (picker != null && answered.add(picker)) {
				tap(find(ImageButton.class));
			} else if (no != null && answered.add(no)) {
				tap(no);
			} else if (left.phase == GameSave.Phase.PLAY && bottom.needsLayout && hostCard == null) {
				Card card = playable(bottom);
				touch(card.face.getX() + 10, card.face.getY() + 10);
				if (!bottom.getCards().contains(card, true))
					hostCard = card.code;
			} else if (game.serverParams.containsKey(PEER)) {
				continue;
			} else if (left.phase == GameSave.Phase.PLAY && ((TrumpSeat) left).timerActive && peerCard == null) {
				peerCard = playable(left);
				say(peerCard.code);
			} else if (game.state == GameContext.GameState.PLAYING && left.needsLayout) {
				say("false");
			} else if (left.phase != GameSave.Phase.PLAY && left.showingBet && left.needsLayout) {
				say("C");
			} else if (game.state == GameContext.GameState.BIDDING && table.currentSeat == left && ((TrumpSeat) left).timerActive) {
				say(peerBid == 0 && table.points < 28 ? String.valueOf(peerBid = Math.max(16, table.points + 1)) : "-1");
			}
		}
		// The peer's bid and card reached its seat on the host; the host's reached the peer.
		assertEquals(peerBid, left.bidLevel);
		assertTrue(peerCard != null && !left.getCards().contains(peerCard, true));
		assertTrue(heard.toString(), heard.contains(game.getAddress() + "_" + hostBid));
		assertTrue(heard.toString(), heard.contains(game.getAddress() + "_" + hostCard));
		// The bots' moves are the host's to send.
		assertTrue(heard.toString(), heard("(" + String.join("|", bots) + ")_(-1|1[6-9]|2[0-8])"));
	}

	@Test
	public void aSeatedPeersLinesQueueUntilReadAndItsLeavingFreesItsSeat() throws Exception {
		GameTableScreen table = hostWithPeer();
		until(() -> table.getSeat(GameSave.Side.LEFT) != null, 3000);
		// Moves wait in the peer's entry until its seat reads them; asks for the next round are counted.
		say("openT");
		say("pair");
		say("play_next_round");
		assertEquals("openT,pair", game.serverParams.get(PEER));
		assertEquals(1, game.playerCount);
		say("shutdown");
		peer.close();
		until(() -> !game.profiles.containsKey(PEER), 2000);
		assertNull(table.getSeat(GameSave.Side.LEFT));
		assertEquals("Peer has left the table!", game.messageBanner.currentText);
	}

	/** Starts the app, opens the lobby and its Wi-Fi panel. */
	private void openWifiPanel() throws Exception {
		start();
		clock = System.currentTimeMillis();
		tap("Play Offline");
		until(() -> find("wifi") != null, 3000);
		run(700);
		tap("wifi");
		until(() -> find("Create New Table") != null, 1000);
	}

	/** The lobby's second city; the platform is asked for the hotspot, which this Android refuses. */
	private void pickCity() throws Exception {
		until(() -> find("1") != null, 3000);
		run(1600);
		tap("1");
		until(() -> !floatingMessages().isEmpty(), 2000);
	}

	/**
	 * Hosts a table as far as the hotspot, then goes on as WifiCheckListener does once the hotspot is
	 * up: the relay starts and the host's game links to it. The peer then asks for the table and sits.
	 */
	private GameTableScreen hostWithPeer() throws Exception {
		openWifiPanel();
		tap("Create New Table");
		pickCity();
		// The same deal and bot choices on every run.
		MathUtils.random.setSeed(1);
		game.onWifiReady();
		until(() -> game.getScreen() instanceof LevelScreen, 3000);
		assertEquals("127.0.0.1", game.getAddress());
		peer = new Socket("127.0.0.1", 2222);
		final BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), "UTF-8"));
		new Thread(() -> {
			try {
				for (String line; (line = in.readLine()) != null;)
					heard.add(line);
			} catch (IOException e) {
				// The peer left.
			}
		}).start();
		say("get_city");
		// The host answers with its table, then with everyone at it.
		String table = Pattern.quote(game.getAddress()) + "_\\{(?=.*\"method\":\"city\")(?=.*\"city\":\"jaipur\")(?=.*\"cards\":\"[CDHS]).*";
		String host = Pattern.quote(game.getAddress()) + "_\\{(?=.*\"add\":\"" + Pattern.quote(game.getAddress()) + "\")(?=.*\"tablePlace\":0[,}]).*";
		until(() -> heard(table) && heard(host), 3000);
		assertTrue(heard.toString(), heard(table) && heard(host));
		say("{\"method\":\"get_usersDetails\",\"name\":\"Peer\",\"add\":\"peer\",\"avtar\":\"Anime_Girl/2.png\",\"achievement\":\"\","
				+ "\"gameWon\":0,\"gamePlayed\":0,\"xp\":0,\"chips\":50000,\"deck\":\"Black_Mark\",\"useSocialAvtar\":false,\"isBot\":false,\"img_url\":\"\"}");
		until(() -> game.profiles.containsKey(PEER), 2000);
		assertEquals(1, game.profiles.get(PEER).tablePlace);
		// Every device is told where the newcomer sits.
		String seated = Pattern.quote(game.getAddress()) + "_\\{(?=.*\"add\":\"peer\")(?=.*\"tablePlace\":1[,}]).*";
		until(() -> heard(seated), 1000);
		assertTrue(heard.toString(), heard(seated));
		run(300);
		return ((LevelScreen) game.getScreen()).overlay;
	}

	private boolean heard(String regex) {
		return heard.stream().anyMatch(line -> line.matches(regex));
	}

	/** One line from the peer, as its device sends it: its key, "_", the payload. */
	private void say(String payload) throws Exception {
		OutputStream out = peer.getOutputStream();
		out.write((PEER + "_" + payload + "\r\n").getBytes("UTF-8"));
		out.flush();
		run(300);
	}

	/** A card of the led suit when the seat holds one, else its first. */
	private static Card playable(GameSave seat) {
		Array<Card> hand = seat.getCards();
		if (seat.pileCards != null && seat.pileCards.size > 0)
			for (Card card : hand)
				if (card.suit == seat.topCard.suit) return card;
		return hand.first();
	}

	/** Touches a point of the table (cards and the table's buttons are drawn, not actors). */
	private void touch(float x, float y) throws Exception {
		Gdx.input.getInputProcessor().touchDown((int) x, 480 - (int) y, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) x, 480 - (int) y, 0, 0);
		run(300);
	}

	/**
	 * Frames for this long. The game's own timers read the real clock, libGDX's frame time reads the
	 * device clock, so the device clock goes on by the real time between frames.
	 */
	private void run(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		do {
			Thread.sleep(15);
			long now = System.currentTimeMillis();
			ShadowLooper.idleMainLooper(now - clock, TimeUnit.MILLISECONDS);
			clock = now;
			frames(1);
		} while (System.currentTimeMillis() < end);
	}

	private void until(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!condition.call() && System.currentTimeMillis() < end)
			run(20);
	}

	/** The texts of the floating messages now queued (FadeInTextTask draws them, not actors). */
	private static List<String> floatingMessages() throws Exception {
		Field pool = FloatingMessage.class.getDeclaredField("pool");
		Field text = FloatingMessage.class.getDeclaredField("text");
		pool.setAccessible(true);
		text.setAccessible(true);
		List<String> out = new ArrayList<String>();
		for (Object message : (Array<?>) pool.get(null))
			out.add((String) text.get(message));
		return out;
	}
}
