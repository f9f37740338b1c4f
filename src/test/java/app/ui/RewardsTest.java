package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.JsonReader;
import com.cynotro.cardgame29.free.R;
import com.unity3d.ads.android.UnityAds;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rewards, video ads, the wheel, achievements, invites, sharing, rating and the cross-promotion ad,
 * each run from the start through the host with the ad and Facebook stand-ins.
 */
public class RewardsTest extends Host {

	@Test
	public void videoForChipsFromEveryPlaceThatOffersIt() throws Exception {
		start();
		tap("Play Offline");
		frames(3);
		long chips = game.userProfile.chips;

		// The free chips page: the first times, the prompt explains before the video plays.
		askForFreeChips();
		tap(find(PromptButtonImage.class));
		pass(1);
		assertReward(chips += Labels.shortDelayMs);

		// The reward popup offers another video, which plays at once.
		press("Watch+Earn");
		pass(1);
		assertReward(chips += Labels.shortDelayMs);
		closePopups();

		// Lost chips: the player leaves a table where a stake was laid.
		enterTable();
		((LevelScreen) game.getScreen()).overlay.seats.get(GameSave.Side.BOTTOM).lastAmount = 5000;
		touch(771, 451);
		pass(1);
		tap(find(LobbyExitImage.class));
		pass(1);
		press("Quit");
		pass(1);
		assertTrue(top() instanceof LostChipsDialog);
		press("Watch+Earn");
		pass(1);
		assertTrue("the second time the prompt explains again", top() instanceof PromptDialog);
		tap(find(PromptButtonImage.class));
		pass(1);
		assertReward(chips += Labels.shortDelayMs);
		top().hide();
		pass(1);

		// Insufficient funds: from now on the video plays at once.
		game.userProfile.chips = chips = 1000;
		tapTable("1");
		assertTrue(top() instanceof NoticeScreen);
		press("Watch+Earn");
		pass(1);
		assertReward(chips += Labels.shortDelayMs);
	}

	@Test
	public void chipsFromAVideoAreKeptWhenTheAppLeavesTheForeground() throws Exception {
		start();
		tap("Play Offline");
		frames(3);
		long chips = game.userProfile.chips + Labels.shortDelayMs;
		askForFreeChips();
		tap(find(PromptButtonImage.class));
		pass(1);
		assertReward(chips);
		// Android pauses the activity; libGDX's pause waits for the GL thread, here one that runs frames.
		Thread gl = new Thread(() -> {
			while (!Thread.interrupted())
				frames(1);
		});
		gl.start();
		controller.pause();
		gl.interrupt();
		gl.join();
		start();
		assertEquals(chips, game.userProfile.chips);
	}

	@Test
	public void withoutAVideoThePlayerIsToldWhy() throws Exception {
		start();
		tap("Play Offline");
		frames(3);
		long chips = game.userProfile.chips;
		// The ad service has no campaign to show.
		UnityAds.webdata = new com.unity3d.ads.android.webapp.UnityAdsWebData("none");
		askForFreeChips();
		assertTrue(texts().toString(), shows("You seem to have exhausted your limit"));
		tap(find(BuyButtonImage.class));
		pass(1);
		assertTrue("the chip store opens instead", top() instanceof TutorialScreen);
		top().hide();
		pass(1);

		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		askForFreeChips();
		assertTrue(texts().toString(), shows("Network Connection Error!"));
		assertEquals(chips, game.userProfile.chips);
	}

	@Test
	public void theWheelTurnsForASpinAVideoOrCash() throws Exception {
		start();
		tap("Play Offline");
		frames(3);
		game.assetHolder.assets.putInteger(Labels.spinKey, 1);
		tap(find("wheel"));
		pass(1);
		DialogScreen wheel = find(DialogScreen.class);

		spinAndCheckPrize(wheel);
		assertEquals(0, game.assetHolder.assets.getInteger(Labels.spinKey, 0));
		// No spin left: a video gives the next one.
		spinAndCheckPrize(wheel);

		// No video: two cash buy one.
		UnityAds.webdata = new com.unity3d.ads.android.webapp.UnityAdsWebData("none");
		game.userProfile.cash = 2;
		spinAndCheckPrize(wheel);

		game.userProfile.cash = 1;
		tap(find(SpinButton.class));
		pass(1);
		assertTrue(top() instanceof NoticeScreen);
		assertTrue(texts().contains("Unfortunately you don't have enough Cash to Spin"));
		assertEquals(1, game.userProfile.cash);
	}

	/** A tap on the spin button turns the wheel; the prize it shows lands in the balance, and the wheel is free again. */
	private void spinAndCheckPrize(DialogScreen wheel) throws Exception {
		long chips = game.userProfile.chips, cash = game.userProfile.cash - (game.canWatchVideo() || game.assetHolder.assets.getInteger(Labels.spinKey, 0) > 0 ? 0 : 2);
		tap(find(SpinButton.class));
		pass(10.25f);
		String[] won = null;
		for (String t : texts())
			if (t.startsWith("Congratulation You have won"))
				won = t.substring(t.indexOf('\n') + 1).split(" ");
		assertNotNull(texts().toString(), won);
		long prize = Long.parseLong(won[0]);
		assertEquals(won[1].equals("Cash") ? cash + prize : cash, game.userProfile.cash);
		assertEquals(won[1].equals("Chips") ? chips + prize : chips, game.userProfile.chips);
		assertEquals("the wheel stops on the prize's slot", wheel.spins * 18, (wheel.wheelImage.getRotation() % 360 + 360) % 360, 0.01);
		assertTrue(wheel.spinning);
		pass(4);
		assertFalse(wheel.spinning);
	}

	/**
	 * The round end's rewards through the table's own scoring (GameTableScreen.onDealStart): the
	 * profile one win short of level 2, a folded hand that BOTTOM takes whole (+3) on a tally of 3.
	 */
	@Test
	public void aWonGameLevelsUpAndGrantsAchievementsOnce() throws Exception {
		start();
		tap("Play Offline");
		frames(3);
		game.userProfile.xp = 9;
		game.userProfile.achievement = "achlg200,achpg01";
		enterTable();
		GameTableScreen table = ((LevelScreen) game.getScreen()).overlay;
		table.folded = true;
		table.seats.get(GameSave.Side.BOTTOM).score = 29;
		table.topOffset = 3;
		long chips = game.userProfile.chips, cash = game.userProfile.cash, won = game.userProfile.winAmount;
		table.onDealStart();
		pass(1);

		assertEquals(2, NumberFormat2.getRankLevel(game.userProfile.xp));
		assertTrue(top() instanceof RewardPopup);
		// One cash for the level, and the coins and cash of "Winner 1" and "Jaipur 1" alone: "Player 1" was held.
		assertEquals(cash + 1 + 2, game.userProfile.cash);
		assertEquals(chips + 2000, game.userProfile.chips - (game.userProfile.winAmount - won));
		assertEquals("achlg200,achpg01,achwg11,achjcg52", game.userProfile.achievement);
		tap(closeOf(top()));
		pass(1);
		assertTrue(top() instanceof DeckUnlockDialog);
		top().hide();
		pass(1);
		assertTrue(top() instanceof AchievementsDialog);
		Actor name = label(top(), "Winner   1");
		assertNotNull(texts().toString(), name);
		assertNull(label(top(), "Player   1"));
		assertTrue("with its icon", ((Group) name.getParent().getParent()).getChildren().first() instanceof Image);
		tap(closeOf(top()));
		pass(1);

		press("Exit to Lobby");
		pass(1);
		tap(find("profile"));
		pass(1);
		tap(find("achi"));
		pass(1);
		assertTrue(top() instanceof AchievementsDialog2);
		// Every achievement with its icon, a full star for each held.
		TextureRegion full = ((TextureRegionDrawable) game.getDrawable("star_f")).getRegion();
		int held = 0, icons = 0;
		for (Actor a : all(top()))
			if (a instanceof Image && ((Image) a).getDrawable() != null) {
				TextureRegion region = ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion();
				held += region == full ? 1 : 0;
				icons += region.getTexture().toString().startsWith("achievements/achi/") ? 1 : 0;
			}
		assertEquals(4, held);
		assertEquals(new JsonReader().parse(Gdx.files.internal("achievements/Achievements.json")).size, icons);
	}

	@Test
	public void invitedFacebookFriendsEarnChipsEach() throws Exception {
		File account = File.createTempFile("account", ".json");
		Files.write(account.toPath(), ("{\"id\":\"7\",\"name\":\"Meera Iyer\",\"friends\":[{\"id\":\"71\",\"name\":\"Asha Rao\"},"
				+ "{\"id\":\"72\",\"name\":\"Ravi Kumar\"},{\"id\":\"73\",\"name\":\"Lena Fischer\"}]}").getBytes("UTF-8"));
		System.setProperty("facebook.account", account.getPath());
		try {
			start();
			tap("Play Offline");
			frames(3);
			long chips = game.userProfile.chips;
			press("Invite");
			pass(1);
			tap(find(PromptButtonImage.class));
			pass(1);
			List<String> names = new ArrayList<String>();
			List<FriendCell> cells = new ArrayList<FriendCell>();
			for (Actor a : all(top()))
				if (a instanceof FriendCell) {
					cells.add((FriendCell) a);
					names.add(((FriendCell) a).player.second);
				}
			assertEquals(Arrays.asList("Asha Rao", "Ravi Kumar", "Lena Fischer"), names);
			tap(cells.get(0));
			tap(cells.get(2));
			tap(find(SendLabelImage.class));
			pass(1);
			assertTrue(top() instanceof RewardPopup2);
			assertNotNull(label(top(), String.valueOf(2 * Labels.maxItems)));
			assertEquals(chips + 2 * Labels.maxItems, game.userProfile.chips);
			assertEquals(2, game.userProfile.inviteCount);
		} finally {
			System.clearProperty("facebook.account");
		}
	}

	@Test
	public void invitesLeftAfterATierCountTowardTheNextAtEveryHandsEnd() throws Exception {
		start();
		game.userProfile.inviteCount = 2;
		handEnds();
		assertTrue(game.userProfile.achievement.contains("achig06"));
		assertEquals(1, game.userProfile.inviteCount);
		handEnds();
		assertEquals(1, game.userProfile.inviteCount);
		game.userProfile.inviteCount += 4;
		handEnds();
		assertTrue(game.userProfile.achievement.contains("achig07"));
		assertEquals(0, game.userProfile.inviteCount);
	}

	@Test
	public void theShareDialogListsTheSendAppsAndSendsTheText() throws Exception {
		start();
		for (String app : new String[] {"com.whatsapp", "org.example.notes"}) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = app;
			info.activityInfo.name = app + ".Send";
			info.nonLocalizedLabel = app;
			shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
		}
		tap("Play Offline");
		frames(3);
		tap(find("setting"));
		pass(1);
		press("Share");
		pass(1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
		GridView grid = (GridView) dialog.findViewById(R.id.gridView1);
		assertEquals(2, grid.getAdapter().getCount());
		TextView name = (TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.textViewSendingAppNmae);
		assertEquals("org.example.notes", name.getText().toString());

		grid.performItemClick(null, 0, 0);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.whatsapp", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hey I m playing 29 Card Game from my phone."));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aWonHandAsksForARatingAndGoodLeadsToTheStore() throws Exception {
		start();
		tap("Play Offline");
		frames(3);
		enterTable();
		GameTableScreen table = ((LevelScreen) game.getScreen()).overlay;
		table.folded = true;
		table.seats.get(GameSave.Side.BOTTOM).score = 29;
		table.onDealStart();
		pass(1);
		closePopupsOver(Dialog2.class);
		press("Exit to Lobby");
		pass(1);
		assertTrue(top() instanceof RateUsDialog);
		press("Good");
		pass(1);
		press("Rate us");
		pass(1);
		assertEquals("market://details?id=" + Labels.twentyNinePkg, shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(game.assetHolder.assets.getBoolean(Labels.reviewedKey, false));
		assertNull(top());
	}

	@Test
	public void badLeadsToTheFeedbackMailLaterAndCancelClose() throws Exception {
		start();
		tap("Play Offline");
		frames(3);
		rateUs();
		press("Good");
		pass(1);
		press("later");
		pass(1);
		assertNull(top());
		assertFalse(game.assetHolder.assets.getBoolean(Labels.reviewedKey, false));

		rateUs();
		press("Bad");
		pass(1);
		press("Mail Us");
		pass(1);
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertNull(top());
		assertTrue(game.assetHolder.assets.getBoolean(Labels.reviewedKey, false));

		game.assetHolder.assets.putBoolean(Labels.reviewedKey, false);
		rateUs();
		press("Bad");
		pass(1);
		press("Cancel");
		pass(1);
		assertNull(top());
		assertTrue(game.assetHolder.assets.getBoolean(Labels.reviewedKey, false));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** A hand was won: the next lobby asks for a rating. */
	private void rateUs() throws Exception {
		game.assetHolder.assets.putInteger(Labels.showReviewKey, 2);
		press("Back");
		pass(1);
		tap("Play Offline");
		pass(1);
		assertTrue(top() instanceof RateUsDialog);
	}

	@Test
	public void crossPromotionAdsFromTheServerShowOnLobbyBackAndWheelClose() throws Exception {
		start();
		File list = new File(adsData, "ads.json"), images = new File(adsData, "img");
		Files.write(list.toPath(), ("[{\"name\":\"own\",\"pkg\":\"" + Labels.twentyNinePkg + "\",\"link\":\"own.jpg\"},"
				+ "{\"name\":\"rummy\",\"pkg\":\"org.example.rummy\",\"link\":\"img/rummy.jpg\"},"
				+ "{\"name\":\"ludo\",\"pkg\":\"org.example.ludo\",\"link\":\"img/ludo.jpg\"}]").getBytes("UTF-8"));
		images.mkdirs();
		for (String ad : new String[] {"rummy", "ludo"})
			ImageIO.write(new BufferedImage(800, 480, BufferedImage.TYPE_INT_RGB), "jpg", new File(images, ad + ".jpg"));
		try {
			tap("Play Offline");
			frames(3);
			// The first back fetches the list and its images; the own game's ad is not fetched.
			press("Back");
			for (int i = 0; i < 100 && !(Gdx.files.local("rummy.jpg").exists() && Gdx.files.local("ludo.jpg").exists()); i++)
				Thread.sleep(20);
			assertTrue(Gdx.files.local("rummy.jpg").exists() && Gdx.files.local("ludo.jpg").exists());
			assertFalse(Gdx.files.local("own.jpg").exists());

			tap("Play Offline");
			pass(1);
			press("Back");
			pass(1);
			assertTrue(top() instanceof PopupBackground);
			tap(listening(top(), AdClickListener.class));
			pass(1);
			assertEquals("https://play.google.com/store/apps/details?id=org.example.rummy", shadowOf(activity).getNextStartedActivity().getDataString());

			tap("Play Offline");
			pass(1);
			tap(find("wheel"));
			pass(1);
			tap(listening(find(DialogScreen.class), CloseClickListener.class));
			pass(1);
			assertTrue(top() instanceof PopupBackground);
			// The cross reaches past the screen's edge: the player taps what shows of it.
			Actor cross = listening(top(), AdCloseClickListener.class);
			touch((int) cross.getX() + 10, (int) (cross.getY() + cross.getHeight() / 2));
			pass(1);
			assertNull(top());
			assertNull(shadowOf(activity).getNextStartedActivity());
		} finally {
			// The other tests' lobbies show no ads.
			list.delete();
			for (File f : images.listFiles())
				f.delete();
		}
	}

	@Test
	public void aListOfThisGamesOwnAdAloneShowsNoAd() throws Exception {
		start();
		File list = new File(adsData, "ads.json");
		Files.write(list.toPath(), ("[{\"name\":\"own\",\"pkg\":\"" + Labels.twentyNinePkg + "\",\"link\":\"own.jpg\"}]").getBytes("UTF-8"));
		try {
			tap("Play Offline");
			frames(3);
			press("Back");
			for (int i = 0; i < 100 && Gdx.app.getPreferences("ads").getString("ads", null) == null; i++)
				Thread.sleep(20);
			tap("Play Offline");
			pass(1);
			press("Back");
			pass(1);
			assertNull(top());
			assertTrue(game.getScreen() instanceof HomeScreen);
		} finally {
			list.delete();
		}
	}

	// --- what the jobs share ---

	/** What the table does for achievements at the end of a hand. */
	private void handEnds() {
		AchievementManager.game = game;
		if (AchievementManager.instance == null)
			AchievementManager.instance = new AchievementManager();
		AchievementManager.instance.checkAll();
	}

	/** The reward popup shows the chips of one video, and the balance has them. */
	private void assertReward(long chips) {
		assertTrue(top().getClass().getSimpleName(), top() instanceof RewardPopup2);
		assertNotNull(texts().toString(), label(top(), String.valueOf(Labels.shortDelayMs)));
		assertEquals(chips, game.userProfile.chips);
	}

	/** From the lobby to the offline table at the second city. */
	private void enterTable() throws Exception {
		tap(find("play now"));
		pass(2);
		tapTable("1");
		pass(1);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	/** The player scrolls the city list to the table and taps it. */
	private void tapTable(String index) throws Exception {
		LobbyScreen lobby = (LobbyScreen) game.getScreen();
		lobby.casinoTable.scrollX = find(index).getX();
		pass(1);
		tap(((Group) find(index)).getChildren().first());
		pass(1);
	}

	/**
	 * Frames as if the given time passed, a quarter second each (the frame's delta time is what
	 * the game's tweens and actions advance by), with the Android main thread's queue run too.
	 */
	private void pass(float seconds) throws Exception {
		Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		last.setAccessible(true);
		for (float t = 0; t < seconds; t += 0.25f) {
			shadowOf(Looper.getMainLooper()).idle();
			last.setLong(Gdx.graphics, last.getLong(Gdx.graphics) - 250000000L);
			frames(1);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** From the lobby, the free chips page's video offer. */
	private void askForFreeChips() throws Exception {
		tap(find("Free Chip"));
		pass(1);
		press("GET $" + Labels.shortDelayMs);
		pass(1);
	}

	/** A touch at a point of the 800x480 screen, for what the screens draw themselves. */
	private void touch(int x, int y) {
		Gdx.input.getInputProcessor().touchDown(x, 480 - y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x, 480 - y, 0, 0);
		frames(1);
	}

	private boolean shows(String start) {
		for (String t : texts())
			if (t.startsWith(start))
				return true;
		return false;
	}

	/** The player closes every popup. */
	private void closePopups() throws Exception {
		for (Actor a : game.stage.getActors().toArray())
			if (a instanceof ModalPanel)
				((ModalPanel) a).hide();
		pass(1);
	}

	/** The close cross of a popup. */
	private static Actor closeOf(Group panel) {
		for (Actor a : all(panel))
			if (a instanceof ImageButton)
				return a;
		return null;
	}

	private static List<Actor> all(Group g) {
		List<Actor> out = new ArrayList<Actor>();
		for (Actor a : g.getChildren()) {
			out.add(a);
			if (a instanceof Group)
				out.addAll(all((Group) a));
		}
		return out;
	}

	/** The actor in the group that this kind of listener hears. */
	private static Actor listening(Group in, Class<?> listener) {
		for (Actor a : all(in))
			for (Object l : a.getListeners())
				if (listener.isInstance(l))
					return a;
		return null;
	}

	/** The player closes the popups over the first of this kind. */
	private void closePopupsOver(Class<? extends ModalPanel> type) throws Exception {
		while (!type.isInstance(top())) {
			top().hide();
			pass(1);
		}
	}

	/** The popup on top. */
	private ModalPanel top() {
		ModalPanel top = null;
		for (Actor a : game.stage.getActors())
			if (a instanceof ModalPanel)
				top = (ModalPanel) a;
		return top;
	}

	/** Taps the topmost visible text that reads so (labels may carry spaces around their words). */
	private void press(String text) {
		List<Stage> stages = stages();
		for (Stage s : stages) {
			Actor a = label(s.getRoot(), text);
			if (a != null) {
				tap(a);
				return;
			}
		}
		throw new AssertionError("nothing shows \"" + text + "\" in " + texts());
	}

	private static Actor label(Group g, String text) {
		for (int i = g.getChildren().size - 1; i >= 0; i--) {
			Actor a = g.getChildren().get(i);
			if (!a.isVisible())
				continue;
			if (a instanceof Label && ((Label) a).getText().toString().trim().equals(text))
				return a;
			if (a instanceof Group) {
				Actor found = label((Group) a, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
