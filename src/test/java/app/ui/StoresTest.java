package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.cynotro.cardgame29.free.MainActivity;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.LongSupplier;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The stores and purchases, each run from the start as a player runs it. */
public class StoresTest extends Host {

	// Jobs 1 and 2: the chip store and the cash store, unpaid, then paid.

	@Test
	public void chipPackUnpaidFailsAndPaidIsCreditedOnceAndConsumed() throws Exception {
		buyUnpaidThenPaid("chips", "TutorialScreen", "$ 4.99", () -> game.userProfile.chips, 800000);
		assertEquals(Arrays.asList("TutorialScreen", "RewardPopup2"), popups());
		// The bought chips are kept: the next start has them.
		long chips = game.userProfile.chips;
		start();
		assertEquals(chips, game.userProfile.chips);
	}

	@Test
	public void cashPackUnpaidFailsAndPaidIsCreditedOnceAndConsumed() throws Exception {
		buyUnpaidThenPaid("money", "StorePanel", "$ 9.99", () -> game.userProfile.cash, 500);
	}

	/** Opens a store from the lobby and buys the pack at this price: unpaid, then paid. */
	private void buyUnpaidThenPaid(String store, String panel, String price, LongSupplier balance, long pack) throws Exception {
		startOffline();
		tap(store);
		idle(600);
		assertEquals(Arrays.asList(panel), popups());
		long before = balance.getAsLong();
		tap(price);
		playAnswers();
		idle(100);
		assertEquals("Purchase failed", message());
		assertEquals(before, balance.getAsLong());

		InAppBillingService play = playTakesThePayment();
		tap(price);
		playAnswers();
		idle(100);
		assertEquals(before + pack, balance.getAsLong());
		consumed(play);
		assertEquals(before + pack, balance.getAsLong());
	}

	// Job 3: the shop's tabs.

	@Test
	public void shopTabsReachEachPageAndBack() throws Exception {
		startOffline();
		tap("shop");
		idle(600);
		Class<?>[] tabs = {ChipsCaption.class, CashCaption.class, FreeChipsCaption.class, AvatarTabImage.class, DecksTabImage.class, OffersTabImage.class};
		String[] pages = {"TutorialScreen", "StorePanel", "StorePage", "MenuScreen", "DecksDialog", "OffersDialog"};
		for (int i = 0; i < tabs.length; i++) {
			tap(find(tabs[i].asSubclass(Actor.class)));
			idle(600);
			assertEquals(Arrays.asList(pages[i]), popups());
			back();
			assertEquals(Arrays.asList("ShopScreen"), popups());
		}
	}

	// Job 4: decks.

	@Test
	public void decksBoughtWithChipsAndCashAreDealtAtTheTable() throws Exception {
		startOffline();
		game.userProfile.xp = 100; // rank 6: the elite deck is open
		long chips = game.userProfile.chips, cash = game.userProfile.cash;
		tap("shop");
		idle(600);
		tap(find(DecksTabImage.class));
		idle(600);
		tap("Red_Star");
		idle(600);
		assertEquals(chips - 10000, game.userProfile.chips);
		assertEquals("Red_Star", game.userProfile.deck);
		tap(find(PurchaseButton.class));
		idle(600);
		tap("Red_Star"); // owned now: the tap uses it and charges nothing
		assertEquals(chips - 10000, game.userProfile.chips);

		tap("ELITE");
		tap("Royal_Gold");
		idle(600);
		assertEquals(cash - 5, game.userProfile.cash);
		assertEquals("Black_Mark,Red_Star,Royal_Gold", game.userProfile.decks);
		game.dismissAll(); // leaves the shop
		tap("play now");
		idle(1000);
		tap("0");
		idle(2000);
		assertEquals("Royal_Gold", ((LevelScreen) game.getScreen()).overlay.deck.name);
	}

	@Test
	public void tooLittleMoneyOpensInsufficientFundsWhoseButtonsLeadOn() throws Exception {
		startOffline();
		game.userProfile.xp = 100;
		game.userProfile.chips = 9999;
		game.userProfile.cash = 4;
		tap("shop");
		idle(600);
		tap(find(DecksTabImage.class));
		idle(600);
		tap("Red_Star");
		idle(600);
		assertEquals(Arrays.asList("DecksDialog", "NoticeScreen"), popups());
		assertTrue(texts().contains("Not Enough Chips"));
		tap("Buy");
		idle(600);
		assertEquals(Arrays.asList("DecksDialog", "TutorialScreen"), popups());
		back();
		tap("Red_Star");
		idle(600);
		tap("Get Free");
		idle(600);
		assertEquals(Arrays.asList("StorePage"), popups());
		assertEquals(9999, game.userProfile.chips);

		back();
		tap(find(DecksTabImage.class));
		idle(600);
		tap("ELITE");
		tap("Royal_Gold");
		idle(600);
		assertTrue(texts().contains("Not Enough Cash"));
		tap("Buy");
		idle(600);
		assertEquals(Arrays.asList("DecksDialog", "StorePanel"), popups());
		assertEquals(4, game.userProfile.cash);
		assertEquals("Black_Mark", game.userProfile.decks);
	}

	// Job 5: avatars.

	@Test
	public void avatarPackBoughtAndPickedShowsInTheProfile() throws Exception {
		startOffline();
		long cash = game.userProfile.cash;
		tap("shop");
		idle(600);
		tap(find(AvatarTabImage.class));
		idle(600);
		tap(find(BuyButtonImage2.class)); // the first pack not owned: Classic_Boy, 5 cash
		assertEquals(cash - 5, game.userProfile.cash);
		assertEquals("Anime_Boy,Anime_Girl,Classic_Boy", game.userProfile.avtars);

		tap(find(BadgeImage.class)); // its preview opens its page
		idle(1000);
		tap(game.stage.hit(250, 250, true));
		assertTrue(game.userProfile.avtar, game.userProfile.avtar.startsWith("Classic_Boy/"));
		game.dismissAll(); // leaves the shop
		tap("profile");
		idle(600);
		IdleTracker picture = (IdleTracker) find(PlayerPanel.class).findActor("profile");
		assertEquals(game.userProfile.avtar, picture.user.avtar);
	}

	// Job 6: free chips for another game.

	@Test
	public void freeChipsAreClaimedOnceTheGameIsInstalledAndOnce() throws Exception {
		startOffline();
		String teenPatti = "com.pelrezo.teenpatti";
		long chips = game.userProfile.chips;
		tap("Free Chip");
		idle(600);
		tap(teenPatti);
		Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=" + teenPatti, store.getDataString());
		tap(teenPatti); // CLAIM before it is installed
		idle(600);
		assertEquals(Arrays.asList("StorePage", "NotDownloadedDialog"), popups());
		assertEquals(chips, game.userProfile.chips);
		game.dismissAll(); // leaves the page

		tap("Free Chip");
		idle(600);
		tap(teenPatti);
		PackageInfo installed = new PackageInfo();
		installed.packageName = teenPatti;
		installed.applicationInfo = new ApplicationInfo();
		installed.applicationInfo.packageName = teenPatti;
		shadowOf(activity.getPackageManager()).installPackage(installed);
		tap(teenPatti);
		idle(600);
		assertEquals(chips + 2500, game.userProfile.chips);
		assertEquals(Arrays.asList("StorePage", "RewardPopup2"), popups());
		assertEquals(null, find(teenPatti));
	}

	// Job 7: offers.

	@Test
	public void offersButtonStartsItsPurchase() throws Exception {
		startOffline();
		game.assetHolder.assets.putString(Labels.offersTypeKey, "2x");
		game.assetHolder.assets.putString(Labels.offersKey, "150k,3lac,10,25");
		game.assetHolder.assets.putString(Labels.offersIdsKey, "tp_02,tp_03,10_cash,25_cash");
		game.assetHolder.assets.flush();
		long chips = game.userProfile.chips;
		playTakesThePayment();
		tap("shop");
		idle(600);
		tap(find(OffersTabImage.class));
		idle(600);
		tap(find(LabelledImage.class));
		playAnswers();
		idle(100);
		assertEquals(chips + 150000, game.userProfile.chips);
	}

	private void startOffline() throws Exception {
		start();
		tap("Play Offline");
		idle(1000);
	}

	/** Runs frames while the device's clock moves on by ms. */
	private void idle(int ms) {
		for (int t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			frames(1);
		}
	}

	/** The popups on the game's stage, bottom first. */
	private List<String> popups() {
		List<String> names = new ArrayList<String>();
		for (Actor a : game.stage.getActors())
			if (a instanceof ModalPanel) names.add(a.getClass().getSimpleName());
		return names;
	}

	/** The back arrow at the top left of each store page. */
	private void back() {
		tap(game.stage.hit(41, 451, true));
		idle(600);
	}

	/** The floating message showing now. */
	private String message() throws Exception {
		Field pool = FloatingMessage.class.getDeclaredField("pool");
		pool.setAccessible(true);
		Field text = FloatingMessage.class.getDeclaredField("text");
		text.setAccessible(true);
		return (String) text.get(((Array<?>) pool.get(null)).first());
	}

	/** Play's purchase screen, as the device runs it: the buy intent opens it, its result comes back to the activity. */
	private void playAnswers() {
		ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		Intent screen = shadowOf(activity.getApplication()).getNextStartedActivity();
		PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, screen).create().get();
		shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(purchase).getResultCode(), shadowOf(purchase).getResultIntent());
	}

	/**
	 * What only a test may do: the stand-in Play takes the payment, and signs what it answers with a
	 * key whose public half the app is given as its licence key.
	 */
	private InAppBillingService playTakesThePayment() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		final KeyPair key = generator.generateKeyPair();
		InAppBillingHelper helper = MainActivity.getBilling(activity).helper;
		Field licence = InAppBillingHelper.class.getDeclaredField("signatureBase64");
		licence.setAccessible(true);
		licence.set(helper, Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP));
		helper.service = new InAppBillingService(activity) {
			@Override
			protected Intent purchaseResult(String packageName, String sku, String payload) {
				String data = "{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku
						+ "\",\"purchaseState\":0,\"developerPayload\":\"" + payload + "\",\"purchaseToken\":\"token-" + sku + "\"}";
				try {
					Signature signature = Signature.getInstance("SHA1withRSA");
					signature.initSign(key.getPrivate());
					signature.update(data.getBytes("UTF-8"));
					return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data)
							.putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		};
		return (InAppBillingService) helper.service;
	}

	/** Waits for the app to consume what it was sold: Play then holds nothing of it. */
	private void consumed(InAppBillingService play) throws Exception {
		InAppBillingHelper helper = MainActivity.getBilling(activity).helper;
		for (int i = 0; i < 200 && helper.asyncInProgress; i++) {
			Thread.sleep(10);
			idle(20);
		}
		assertFalse(helper.asyncInProgress);
		assertTrue(play.getPurchases(3, activity.getPackageName(), "inapp", null).getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
	}
}
