/*
 * Runs profile, settings, help, language, analytics and connectivity flows from a fresh start,
 * tapping and reading the screen through Host. press waits until its target is still before
 * tapping; still counts the frames an actor's centre has kept its place, in the lastSeen and
 * stillFrames fields all calls share. The private until overloads step the main looper 20 ms per
 * frame whatever real time passed, and the one-argument form fails with the screen's texts after
 * ten seconds. Analytics checks read the event names and parameters FlurryAgent has recorded.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.flurry.android.FlurryAgent;
import com.pelrezo.twentynine.utils.UserProfileData;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Profile, settings, help, language, analytics and connectivity, each run from the app's start. */
public class ProfileSettingsTest extends Host {

	@Test
	public void ownProfileShowsStatsRenamesAndTakesAPicture() throws Exception {
		start();
		press("Play Offline");
		// Set directly before the profile opens, so the panel shows these values.
		game.userProfile.xp = 1000;
		game.userProfile.handWon = 2;
		game.userProfile.handPlay = 3;
		PlayerPanel panel = openProfile();
		// 2 won of 3 played shows as 2/3 and 66.6%, cut rather than rounded to one decimal; 1000
		// xp shows level 13.
		assertTrue(texts().containsAll(Arrays.asList("Playa", "2/3", "66.6%")));
		assertEquals(13, field(find(LevelLabel.class), "level"));

		press("edit");
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(input).getView()).setText("Maximilianus Rex");
		input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> texts().contains("Maximilian..."));
		assertEquals("Maximilian...", game.userProfile.name);
		// Exactly 10 characters are kept whole; a blank entry is trimmed to an empty name.
		panel.new NameInputListener().input("Alexandria");
		assertEquals("Alexandria", game.userProfile.name);
		panel.new NameInputListener().input("   ");
		assertEquals("", game.userProfile.name);

		tap(panel.findActor("profile"));
		until(() -> still(find(AvatarPopup.class)));
		// The third avatar in the popup is Anime_Boy/3.png; the choice is logged as an AVTAR event
		// with KEY_SELECT.
		tap(actors(find(AvatarPopup.class), AvatarHighlightImage.class).get(2));
		assertEquals("Anime_Boy/3.png", game.userProfile.avtar);
		assertEquals("AVTAR", last(FlurryAgent.getEventNames()));
		assertEquals(Collections.singletonMap("KEY_SELECT", "Anime_Boy/3.png"), last(FlurryAgent.getEventParameters()));

		// Online, the badge offers the Facebook picture first.
		key(Input.Keys.BACK);
		until(() -> find(AvatarPopup.class) == null);
		key(Input.Keys.BACK);
		until(() -> find(PlayerPanel.class) == null);
		press("back");
		until(() -> find("Play as Guest") != null);
		press("Play as Guest");
		// Online as a guest, the picture badge offers the Facebook picture; choosing it sets
		// useSocialAvtar.
		until(() -> game.connectionState == GameContext.ConnectionState.ONLINE && find("profile") != null);
		tap(openProfile().findActor("profile"));
		until(() -> find("Use From Facebook") != null);
		press("Use From Facebook");
		assertTrue(game.userProfile.useSocialAvtar);
	}

	@Test
	public void anotherPlayersProfileOpensAtTheTable() throws Exception {
		networkUp();
		start();
		press("Play as Guest");
		until(() -> find("play now") != null && game.connectionState == GameContext.ConnectionState.ONLINE);
		press("play now");
		until(() -> find("1") != null);
		press("1");
		// Four seats mean the table is full, bots included.
		until(() -> game.getScreen() instanceof LevelScreen && ((LevelScreen) game.getScreen()).overlay.seats.size() == 4);
		GameSave other = null;
		for (GameSave seat : ((LevelScreen) game.getScreen()).overlay.seats.values())
			if ("bot0".equals(seat.label)) other = seat;
		// The avatar is a sprite drawn for the seat, not an actor, so it is touched by its bounds.
		com.badlogic.gdx.graphics.g2d.Sprite picture = other.textureSprite;
		until(() -> still(picture.getX(), picture.getY()) && find(ConnectingDialog.class) == null);
		com.badlogic.gdx.math.Rectangle avatar = picture.getBoundingRectangle();
		// Stage y grows upward on the 480-pixel-high surface, so screen y is 480 minus the stage y
		// of the centre.
		int x = (int) (avatar.x + avatar.width / 2), y = (int) (480 - avatar.y - avatar.height / 2);
		Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
		UserProfileData bot = game.profiles.get("bot0");
		// The dialog shows the bot's won and played hands as won/played.
		until(() -> texts().contains(bot.handWon + "/" + bot.handPlay));
		assertNotNull(find(PlayerProfileDialog.class));
	}

	@Test
	public void settingsTakeEffectAndAreKept() throws Exception {
		start();
		press("Play Offline");
		// Playing offline starts the casino music.
		assertTrue(SoundManager.instance.casinoMusic.isPlaying());
		press("setting");
		until(() -> still(find(" Help")));
		// Tapping every toggle in the settings panel turns them all off, music included.
		for (ParentPanel.ToggleImage toggle : actors(find(ParentPanel.class), ParentPanel.ToggleImage.class))
			tap(toggle);
		assertFalse(SoundManager.instance.casinoMusic.isPlaying());

		press(" Help");
		until(() -> find(HelpDialog.class) != null);
		tap(actors(find(HelpDialog.class), com.badlogic.gdx.scenes.scene2d.ui.ImageButton.class).get(0));
		until(() -> find(HelpDialog.class) == null);

		press(" Give Feedback");
		// Feedback opens a chooser that wraps an ACTION_SEND mail intent in EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		press(" Exit");
		until(() -> find("Are you sure you want to exit?") != null);
		assertFalse(activity.isFinishing());
		press("Yes");
		until(() -> activity.isFinishing());

		// A second start is a new process; the settings must come back from storage.
		start();
		// The null check allows for no music existing yet after the restart.
		assertFalse(SoundManager.instance.casinoMusic != null && SoundManager.instance.casinoMusic.isPlaying());
		press("Play Offline");
		press("setting");
		until(() -> find(ParentPanel.class) != null);
		// Every toggle was turned off before the exit and stays off.
		for (ParentPanel.ToggleImage toggle : actors(find(ParentPanel.class), ParentPanel.ToggleImage.class))
			assertFalse(toggle.enabled);
	}

	@Test
	public void inGameOptionsToggleAndLeaveForTheLobby() throws Exception {
		start();
		press("Play Offline");
		press("play now");
		until(() -> find("0") != null);
		press("0");
		until(() -> game.getScreen() instanceof LevelScreen);
		// The options button slides down to its place at the top right once the table is full.
		until(() -> ((LevelScreen) game.getScreen()).overlay.seats.size() == 4);
		// Runs 600 ms more with no condition, giving the button its slide.
		until(() -> false, 600);
		// A touch on the options button (750, 430, 43 by 43), in screen coordinates.
		Gdx.input.getInputProcessor().touchDown(771, 29, 0, 0);
		// The centre is (771.5, 451.5) in stage coordinates; on the 480-high surface 480 - 451.5 =
		// 28.5, so the touch goes to (771, 29).
		Gdx.input.getInputProcessor().touchUp(771, 29, 0, 0);
		assertNotNull(find(OptionsPopup.class));
		tap(find(SoundLabel.class));
		tap(find(VibrateLabel.class));
		// Read with true as the fallback, so false proves each tap stored false.
		assertFalse(SoundManager.instance.settings.getBoolean("isSoundOn", true));
		assertFalse(SoundManager.instance.settings.getBoolean("isVibrateOn", true));

		// The exit image asks first; Quit returns to the lobby.
		tap(actors(find(OptionsPopup.class), LobbyExitImage.class).get(0));
		until(() -> find("Quit") != null);
		press("Quit");
		until(() -> game.getScreen() instanceof LobbyScreen);
	}

	@Test
	public void chosenLanguageShowsAtOnceInItsFontFromTheHomePromptAndTheProfileButton() throws Exception {
		// A ru_RU list under the app's package folder and the font it names under fonts; finally
		// deletes both, since the folder serves every test.
		File languages = new File(servers(), "com.cynotro.cardgame29.free/ru_RU.json");
		File font = new File(servers(), "fonts/DejaVuSans.ttf");
		languages.getParentFile().mkdirs();
		font.getParentFile().mkdirs();
		// Needs the DejaVu Sans font installed at this path on the machine running the test.
		Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(), font.toPath());
		Files.write(languages.toPath(), ("{\"country\": \"Russian(Russia)\", \"status\": \"ready\", \"font\": \"DejaVuSans.ttf\","
				+ " \"content\": {\"Shop\": \"\u041c\u0430\u0433\u0430\u0437\u0438\u043d\", \"Play Offline\": \"\u0418\u0433\u0440\u0430\u0442\u044c\"}}").getBytes(StandardCharsets.UTF_8));
		try {
			start();
			// The first start fetches the language list, stored once the languages_available
			// preferences hold pkg; the second start then prompts.
			until(() -> activity.getSharedPreferences("languages_available", 0).contains("pkg"));
			start();
			until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			AlertDialog chooser = chooser(prompt);
			// The entry is picked by its label's position in the chooser's adapter, not by a fixed
			// index.
			StripedListAdapter items = (StripedListAdapter) ((ListView) shadowOf(chooser).getView()).getAdapter();
			((ListView) shadowOf(chooser).getView()).performItemClick(null, items.items.indexOf("Russian (ru_RU)"), 0);
			chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			until(() -> find("\u0418\u0433\u0440\u0430\u0442\u044c") != null);
			assertTrue("the home screen shows it without leaving", game.getScreen() instanceof HomeScreen);
			BitmapFont shown = ((Label) find("\u0418\u0433\u0440\u0430\u0442\u044c")).getStyle().font;
			// The served font has a glyph for the translated text's first letter and the default
			// BitmapFont lacks it, so the label uses the served font.
			assertNotNull("drawn with the served font", shown.getData().getGlyph('\u0418'));
			assertNull(new BitmapFont().getData().getGlyph('\u0418'));
			// After 300 ms, any showing language chooser other than the one answered would mean it
			// was opened again.
			until(() -> false, 300);
			for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
				assertTrue("the chooser does not come back", dialog == chooser || !(dialog instanceof AlertDialog)
						|| !"Select you Language".equals(shadowOf((AlertDialog) dialog).getTitle()) || !dialog.isShowing());

			// The translated Play Offline label leads on as the English one would; the next screen
			// shows the translated Shop text.
			press("\u0418\u0433\u0440\u0430\u0442\u044c");
			assertTrue(texts().contains("\u041c\u0430\u0433\u0430\u0437\u0438\u043d"));
			openProfile();
			press("lang");
			// The profile's lang button must open a new chooser, not the one answered.
			chooser(chooser);
		} finally {
			languages.delete();
			font.delete();
		}
	}

	@Test
	public void analyticsEventsReachTheAnalyticsService() throws Exception {
		start();
		// Only events logged after this count are compared.
		int before = FlurryAgent.getEventNames().size();
		press("Play Offline");
		press("wheel");
		until(() -> find(SpinButton.class) != null);
		press(SpinButton.class);
		until(() -> FlurryAgent.getEventNames().lastIndexOf("OFFER") >= before);
		List<String> names = FlurryAgent.getEventNames();
		// Spinning logs the watch-video event, then OFFER, each with CLICK Spin.
		assertEquals(Arrays.asList("EVENT_WATCH_VEDIO", "OFFER"), names.subList(before, names.size()));
		assertEquals(Arrays.asList(Collections.singletonMap("CLICK", "Spin"), Collections.singletonMap("CLICK", "Spin")),
				FlurryAgent.getEventParameters().subList(before, names.size()));
		key(Input.Keys.BACK);
		until(() -> find(DialogScreen.class) == null);

		press("shop");
		until(() -> find(DecksTabImage.class) != null);
		// In the shop's decks tab, Owned lists Black_Mark; selecting it logs DECK with KEY_SELECT.
		press(DecksTabImage.class);
		until(() -> find("Owned") != null);
		press("Owned");
		press("Black_Mark");
		assertEquals("DECK", last(FlurryAgent.getEventNames()));
		assertEquals(Collections.singletonMap("KEY_SELECT", "Black_Mark"), last(FlurryAgent.getEventParameters()));

		// A first game won, as the table's end of game checks it.
		game.userProfile.gameWon = 1;
		// AchievementManager's statics are set by hand so checkAll sees the won game and logs the
		// unlock of achwg11.
		AchievementManager.game = game;
		AchievementManager.instance = new AchievementManager();
		AchievementManager.instance.checkAll();
		assertEquals("ACHEIVEMENT", last(FlurryAgent.getEventNames()));
		assertEquals(Collections.singletonMap("UNLOCKED", "achwg11"), last(FlurryAgent.getEventParameters()));
	}

	@Test
	public void networkChangeReachesTheNetworkFlag() throws Exception {
		networkUp();
		start();
		assertTrue(game.networkConnected);
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
		// Wi-Fi, mobile and the active network are all set down before the broadcast, so whichever
		// the receiver reads shows no connection.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, down);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
		shadowOf(connectivity).setActiveNetworkInfo(down);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		until(() -> !game.networkConnected);
		assertFalse("the Wi-Fi host flag is another thing", game.connected);
	}

	// Helpers.

	/** As on a device, the connectivity broadcast is sticky: the app's receiver hears it when it registers. */
	private static void networkUp() {
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** The translation stand-in's folder, with the servers started as Host.start starts them, before the app asks them anything. */
	private static File servers() throws Exception {
		// Same first-time setup as Host.start; with translationServer then set, start reuses these
		// servers and folders.
		if (translationServer == null) {
			translationData = Files.createTempDirectory("translation").toFile();
			adsData = Files.createTempDirectory("ads").toFile();
			translationServer = new translationserver.TranslationServer(translationData, 0);
			gameServer = new gameserver.GameServer(new File("src/main/assets"), 0);
			adsServer = new adsserver.AdsServer(adsData, 0);
		}
		return translationData;
	}

	private PlayerPanel openProfile() throws Exception {
		// The profile button can be absent until the home or lobby screen is up.
		until(() -> find("profile") != null);
		press("profile");
		until(() -> still(find(PlayerPanel.class)));
		return find(PlayerPanel.class);
	}

	/** The language list the library shows after the one given. */
	private AlertDialog chooser(AlertDialog before) throws Exception {
		// Waits for a dialog newer than before whose title is the language list's.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& "Select you Language".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps what shows this text or name once it stands still. */
	private void press(String text) throws Exception {
		// tap aims at the actor's centre at that moment, so a moving actor could be missed.
		until(() -> still(find(text)));
		tap(text);
	}

	private void press(Class<? extends Actor> type) throws Exception {
		until(() -> still(find(type)));
		tap(find(type));
	}

	private Vector2 lastSeen = new Vector2();
	private int stillFrames;

	/**
	 * No "Connecting..." covers the screen, what holds the actor has done its moves and fades, and
	 * the actor has stayed where it is for a quarter of a second.
	 */
	private boolean still(Actor actor) {
		// A null actor or a showing ConnectingDialog counts as not still and leaves the count
		// alone.
		if (actor == null || find(ConnectingDialog.class) != null) return false;
		// Any ancestor still running actions means the actor may yet move or fade.
		for (Actor a = actor.getParent(); a != null; a = a.getParent())
			if (a.hasActions()) return false;
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return still(centre.x, centre.y);
	}

	private boolean still(float x, float y) {
		// Counts consecutive calls at the same point; any other point, another actor's included,
		// starts the count again at 0.
		stillFrames = lastSeen.epsilonEquals(x, y) ? stillFrames + 1 : 0;
		lastSeen.set(x, y);
		// 12 calls, one per step, at 20 ms of looper time each make 240 ms, about a quarter
		// second.
		return stillFrames >= 12;
	}

	private void key(int keycode) {
		// Keys go straight to the input processor, not through the Android key listener.
		Gdx.input.getInputProcessor().keyDown(keycode);
		Gdx.input.getInputProcessor().keyUp(keycode);
		frames(1);
	}

	private void until(BooleanSupplier condition) throws Exception {
		// The wait itself never fails; the assertion after ten seconds names the screen's texts.
		until(condition, 10000);
		assertTrue("timed out; the screen shows " + texts(), condition.getAsBoolean());
	}

	/** Runs frames and the main looper with the clock moving, as time passes on a device. */
	private void until(BooleanSupplier condition, int ms) throws Exception {
		for (long end = System.currentTimeMillis() + ms; !condition.getAsBoolean() && System.currentTimeMillis() < end;) {
			// Each step moves the looper 20 ms whatever time really passed, then renders one
			// frame; the 5 ms sleep lets other threads answer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			frames(1);
			Thread.sleep(5);
		}
	}

	/**
	 * Walks every descendant, visible or not and inside TextButtons too, unlike Host's find.
	 */
	private static <T> List<T> actors(Actor root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) found.add(type.cast(root));
		if (root instanceof Group)
			for (Actor child : ((Group) root).getChildren()) found.addAll(actors(child, type));
		return found;
	}

	private static Object field(Object owner, String name) throws Exception {
		// Only fields declared on the owner's own class are found, not inherited ones.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static <T> T last(List<T> list) {
		// An empty list throws IndexOutOfBoundsException.
		return list.get(list.size() - 1);
	}
}
