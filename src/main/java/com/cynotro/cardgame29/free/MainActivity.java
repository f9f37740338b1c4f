/*
 * Hosts the libGDX game and connects it to Android services. The game calls the GameServices and
 * GameCallback methods, and most of them hand a task object to runOnUiThread so that dialogs,
 * purchases and Facebook work run on the Android UI thread. onCreate builds the GameContext and
 * the services it uses: translation, Facebook, billing, Unity Ads, Flurry and a connectivity
 * receiver. onDestroy disposes billing and unregisters that receiver. Unity Ads callbacks update
 * the game's stored video count and fire the callback saved by handleSocialLink only after an
 * unskipped video. onPurchaseFinished grants a bought item and then consumes it on a background
 * thread.
 */
package com.cynotro.cardgame29.free;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.Session;
import com.flurry.android.FlurryAgent;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.ArrayListener;
import app.ui.ConsumeFinishedListener;
import app.ui.ConsumeRunnable;
import app.ui.DialogHelper;
import app.ui.DialogRunnableImpl;
import app.ui.EnterTableIdDialogTask;
import app.ui.ExperienceFactory;
import app.ui.ExitRunnable;
import app.ui.FacebookFacade;
import app.ui.FacebookSessionCallback2;
import app.ui.FlurryEventTask;
import app.ui.FriendListCallback2;
import app.ui.GameCallback;
import app.ui.Labels;
import app.ui.GameContext;
import app.ui.GameServices;
import app.ui.HomeScreen;
import app.ui.IdleRunnable;
import app.ui.InAppBilling;
import app.ui.InAppBillingHelper;
import app.ui.LaunchPurchaseTask;
import app.ui.LogoutCallback;
import app.ui.NetworkStateReceiver;
import app.ui.NotifyRunnable;
import app.ui.PlayerData;
import app.ui.Purchase;
import app.ui.ProfileLoadTask;
import app.ui.PurchaseRunnable;
import app.ui.RewardGranter;
import app.ui.ResetStateRunnable;
import app.ui.ResponseError;
import app.ui.SendFeedbackRunnable;
import app.ui.SessionCallback;
import app.ui.ShareDialogRunnable;
import app.ui.ShareDialogRunnable2;
import app.ui.ShareRunnable;
import app.ui.ShopItem;
import app.ui.StringRecord;
import app.ui.TranslationManager;
import app.ui.VoidCallback;
import app.ui.WifiCheckListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AndroidApplication implements GameServices, IUnityAdsListener, GameCallback, ArrayListener {

	/** The Unity Ads game id, used wherever ads are initialized. */
	public static final String UNITY_GAME_ID = "YOUR_UNITY_ADS_GAME_ID";

	/**
	 * Exposed to other classes only through the static getValues accessor.
	 */
	private HashMap<String, String> values = new HashMap <String, String> ();
	/**
	 * Set by onVideoStarted and cleared just before adCallback fires, so a second completion event
	 * without a new start does not fire the callback again.
	 */
	private boolean videoPending;
	/**
	 * Stored by handleSocialLink and kept after use until the next handleSocialLink call replaces
	 * it.
	 */
	private VoidCallback adCallback;
	private FacebookFacade facebookHelper;
	/**
	 * Read by onPurchaseFinished to report a grant or a failure. It is not assigned in this class,
	 * so it stays null unless set from outside, and both uses check for null.
	 */
	public GameContext listener;
	private InAppBilling billing;
	/**
	 * Created in onCreate, so the video callbacks and onNoData assume onCreate has already run.
	 */
	private GameContext game;
	private NetworkStateReceiver connectivityReceiver;
	private int  counter = 0;


	/**
	 * The static accessors return the live private objects, so callers share state with this
	 * activity.
	 */
	public static HashMap getValues(MainActivity mainActivity) {
		return mainActivity.values;
	}

	public static GameContext getGame(MainActivity mainActivity) {
		
		return mainActivity.game;
	}

	public static FacebookFacade getFacebookHelper(MainActivity mainActivity) {
		return mainActivity.facebookHelper;
	}
	
	public static InAppBilling getBilling(MainActivity mainActivity) {
		
		return mainActivity.billing;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		
	
		// Compass and accelerometer are off, immersive mode hides the system bars, and the wake
		// lock keeps the screen on during play.
		AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
		
		configuration.useCompass = false;
		configuration.useAccelerometer = false;
		configuration.useImmersiveMode = true;
		configuration.useWakelock = true;
		

		game = new GameContext(this);


		// Needs the game to exist first; it starts libGDX with the game as its listener.
		initialize(game, configuration);

		
		
		// The system property translation.url overrides the built-in server address, and it is set
		// before create is called.
		TranslationManager.setServerUrl(System.getProperty("translation.url", "http://www.getempower.com/translate/"));
		TranslationManager.create(this, this);
		
		facebookHelper = FacebookFacade.initialize(this);


		//Google billing
		billing = new InAppBilling(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", this);

		// hasAccount actually checks network connectivity, so Unity Ads is initialized only when
		// the device is online at launch; nothing in this class initializes it later.
		if (hasAccount()) {
			UnityAds.init(this, UNITY_GAME_ID, this);
		}

		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

		//Network CHANGE
		IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		// Registered here and unregistered in onDestroy; both steps must stay paired.
		connectivityReceiver = new NetworkStateReceiver(this);
		registerReceiver(connectivityReceiver, filter);


	
	}
	@Override
	public final void put(String key, String value, String name) {


		// The task receives the arguments in the order value, name, key, not in the order this
		// method takes them.
		runOnUiThread(new FlurryEventTask(this, value, name, key));

		
	}
	@Override
	public final void showScreen(String sku, GameContext game) {
		
		
		runOnUiThread(new LaunchPurchaseTask(this, game, sku));
		


	}
	
	@Override
	public final boolean hasAccount() {
		// Reports whether an active network is connected. Any exception from getActiveNetworkInfo
		// is swallowed, leaving info null, so the method returns false.
		ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		try {
			info = connectivity.getActiveNetworkInfo();
		} catch (Exception ex) {
		}
		return info != null && info.isConnected();
	}
	
	@Override
	public final String getLocale() {
		// Returns the name of the first "com.google" account. It returns "NF" when the device has
		// no accounts at all or none of that type.
		AccountManager manager = AccountManager.get(this);
		Account[] accounts = manager.getAccounts();
		if (accounts.length <= 0)
			return "NF";
		Account[] accountsByType = manager.getAccountsByType("com.google");
		if (accountsByType.length > 0)
			return accountsByType[0].name;
		return "NF";
	}
	
	
	@Override
	public final String getAndroidId() {
		return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-obtained on every resume, not only in onCreate.
		facebookHelper = FacebookFacade.initialize(this);		
	}
	
	@Override
	public final void load() {


		runOnUiThread(new IdleRunnable(this));

	
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// The billing helper sees each result first; only results it does not handle are passed on
		// to the Facebook SDK.
		if (!billing.helper.handleActivityResult(requestCode, resultCode, data)) {
			FacebookFacade.onActivityResult(requestCode, resultCode, data);		
		}





	}

	@Override
	public final void reset() {
		

		runOnUiThread(new ShareDialogRunnable2(this));
		
		
	}
	
	

	@Override
	public final void close() {
		runOnUiThread(new SendFeedbackRunnable(this));
		
	}
	
	

 	@Override
	public final void fetch(String count, RewardGranter callback) {
		runOnUiThread(new ShareRunnable(this, 0, count, callback));
		
	}
	
	@Override
	public final void sync() {

		// Fetches translations for the current package and locale as reported by the translation
		// manager.
		TranslationManager.getInstance().fetchTranslation(TranslationManager.getInstance().getPackageName(), TranslationManager.getInstance().getLocale());
	}




	@Override
	public final void save() {
		
		 // Opens the system Settings screen with request code 0. Its result comes back through
		 // onActivityResult, where the billing helper sees it first.
		 startActivityForResult(new Intent(android.provider.Settings.
		            ACTION_SETTINGS), 0);
		
		
	}

	
	

	
	
	@Override
	public final boolean getBoolean(String url, boolean isBrowser) {
		
		// Opens the Play Store page for a package or launches it if installed, and returns false
		// only when neither is possible. If isBrowser is false and the device is online, the store
		// page opens even when the app is installed. If isBrowser is true, an installed package is
		// launched; otherwise the store page opens when online. Offline with the package not
		// installed, nothing starts.
		if (!isBrowser && hasAccount()) {
			Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ url));
			startActivity(launchIntent);
		} else if (getItems().contains(url)) {
			Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(url); 
			launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(launchIntentForPackage);
		} else if (hasAccount()) {
			Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ url));
			startActivity(launchIntent);
		} else {
			return false;
		}
		return true;
	}
	
	@Override
	public final ArrayList getItems() {
		// Rebuilds the list of installed package names on every call; getBoolean calls it once for
		// each check.
		PackageManager pm = getPackageManager();
		List<ApplicationInfo> mainItems = pm.getInstalledApplications(PackageManager.GET_META_DATA);
		ArrayList list = new ArrayList ();
		for (int i=0; i<mainItems.size(); i++) {
			list.add(mainItems.get(i).packageName);
		}
		return list;
	}

	
	@Override
	public final String lookup(String text) {
		
		
		return TranslationManager.getInstance().translate(text);
	}

	@Override
	public final File getFontFile() {
		return TranslationManager.getInstance().getFontFile();
	}
	
	@Override
	public final void setEnabled(boolean val) {
		TranslationManager.getInstance().setLoading(val);
	}
	

	
	// joins at most 50 comma separated items, starting at the given index
	public static String joinLimited(int startSearchFrom, String s) {
		// count counts the appended items and the loop stops after the 50th. Example: s = "a,b,c"
		// with start 1 gives "b,c". With 120 items and start 50, items 50 through 99 are joined.
		// The result is null when start is at or past the item count. Because of how split works,
		// trailing empty items are dropped.
		int count = 0;
		String joined = null;
		String[] items = s.split(",");
		for(; startSearchFrom < items.length; startSearchFrom++) {
			if(joined == null) {
				joined = items[startSearchFrom];
			}
			else {
				joined = joined+","+items[startSearchFrom];
			}

			if(++count>=50) break;
		}
		return joined;
	}


	
	
	@Override
	public final void removeScore(final HomeScreen mainGameScreen) {
		
		runOnUiThread(new ProfileLoadTask(this, mainGameScreen));
		
	}

	@Override
	public final void handleScoreData(final HomeScreen mainGameScreen) {

		// Runs directly on the calling thread rather than through runOnUiThread; LogoutCallback
		// receives the screen.
		FacebookFacade.logout( new LogoutCallback(this, mainGameScreen));

	}
	

	

	@Override
	protected void onStart() {
		super.onStart();
		// The matching onEndSession is in finish, not in onStop.
		FlurryAgent.onStartSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
	
	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	public void finish() {
		super.finish();
		FlurryAgent.onEndSession(this);
		FacebookFacade.clearActivity();

	}

	@Override
	public void onShow() {
		
		System.out.println("MainActivity.onShow()");
	}

	

	
	@Override
	public void onVideoStarted() {
		try {
			// Records the iTunesId of the first campaign in the Unity Ads web data. A malformed
			// payload is only logged, and videoPending is still set.
			JSONObject jsonObject = UnityAds.webdata.getData();
			JSONObject data = (JSONObject) jsonObject.get("data");
			JSONArray campaigns = data.getJSONArray("campaigns");
			JSONObject campaign = (JSONObject) campaigns.get(0);
			String campaignId = (String) campaign.getString("iTunesId");
			game.campaignIds.add(campaignId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		videoPending = true;
	}
	
	
	@Override
	public void onVideoCompleted(String playerId, boolean skipped) {

		// Lowers the stored video count on every completion, including skipped ones, and writes it
		// back at once. An unset count starts at 0, so the first completion stores -1.
		game.assetHolder.assets.putInteger(Labels.videoAvailableKey, game.assetHolder.assets.getInteger(Labels.videoAvailableKey, 0)-1);
		game.assetHolder.assets.flush();
		
		// Restores sensor landscape orientation after the ad.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

		// The reward callback runs only when handleSocialLink has stored a callback, a start was
		// seen, and the video was not skipped.
		if (adCallback != null && videoPending && !skipped) {
			videoPending = false;
			adCallback.onDone();
		}
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// When the activity is finishing, the process is killed, so the next launch starts with
		// fresh static state.
		if (isFinishing()) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}
	
	@Override
	public final boolean canShowVideoAd() {
		
		// Both checks must pass; handleSocialLink uses the same test.
		return UnityAds.canShow() && UnityAds.canShowAds();
	}
	

	@Override
	public final void handleSocialLink(VoidCallback callBack) {
		// The callback is stored even when no ad can be shown, and in that case it is not called
		// here.
		this.adCallback = callBack;
		boolean ad_video_available = UnityAds.canShow() && UnityAds.canShowAds();
		if (ad_video_available) {
			UnityAds.show();
		} 
	}

	@Override
	public void onFetchCompleted() {
	}

	@Override
	public void onFetchFailed() {
	}

	@Override
	public void onHide() {
	}
	
	@Override
	public final void handleLevelData(final WifiCheckListener dialogListener) {
		runOnUiThread(new DialogRunnableImpl(this, dialogListener));
	}


	@Override
	public final void handleMessage(final FriendListCallback2 callback) {

		System.out.println("MainActivity.getFriendList()1");

		runOnUiThread(new ShareDialogRunnable(this, callback));	
	}
	
	
	public static void loginFacebook(final MainActivity  activity, final SessionCallback callback) {
		// Reuses any open session. Otherwise it opens one with the four read permissions from the
		// comma string, and the login UI may be shown because the flag is true.
		if (Session.getActiveSession() != null && !Session.getActiveSession().isClosed()) {
			callback.onSession(Session.getActiveSession());
			return;
		}
			Session.openActiveSession(activity, true, Arrays.asList("public_profile,email,user_about_me,user_friends".split(",")), new FacebookSessionCallback2(activity, callback));
	}
	
	/**
	 * Copies each profile into a StringRecord in the same order. Each element must be an
	 * ExperienceFactory, or the cast throws ClassCastException.
	 */
	public static ArrayList toFriends(List information) {
		ArrayList friends = new ArrayList();
		for (int i=0; i<information.size(); i++) {
			ExperienceFactory profile = (ExperienceFactory) information.get(i);
			StringRecord data = new StringRecord(profile.userId, profile.userName, profile.firstName, profile.middleName, profile.lastName, profile.pictureUrl);
			friends.add(data);
		}
		return friends;
	}


	@Override
	public final void handlePlayerData(final PlayerData friendData) {
		
		runOnUiThread(new NotifyRunnable(this, friendData));
	}
	
	
	@Override
	public final void onNoData() {

		final GameContext game = this.game;
		
		// Posted with Gdx.app.postRunnable, so the reset runs on the libGDX render thread rather
		// than the Android UI thread.
		Gdx.app.postRunnable(new ResetStateRunnable(game));

	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.d("INAPP", "Destroying helper.");
		// Disposes the billing helper inline. It unbinds only when setup finished and a connection
		// exists, then clears the references and marks the helper disposed. A later use then fails
		// the disposed check in onPurchaseFinished.
		if (billing.helper != null) {
			InAppBillingHelper helper = billing.helper;
			if (helper.debugLog) {
				Log.d(helper.logTag, "Disposing.");
			}
			if (helper.setupDone && helper.serviceConnection != null) {
				if (helper.debugLog) {
					Log.d(helper.logTag, "Unbinding from service.");
				}
				if (helper.context != null) {
					helper.context.unbindService(helper.serviceConnection);
				}
			}
			helper.setupDone = false;
			helper.disposed = true;
			helper.context = null;
			helper.serviceConnection = null;
			helper.service = null;
			helper.purchaseListener = null;
			billing.helper = null;
		}
		TranslationManager.getInstance().reset();
		unregisterReceiver(connectivityReceiver);
	}

	

	
	@Override
	public final void refresh() {

		runOnUiThread(new ExitRunnable(this));

	}

	
	
	@Override
	public final void request(String user, final String token, final DialogHelper.ResponseCallback callback) {


		runOnUiThread(new PurchaseRunnable(this, user, token, callback));


	}

	@Override
	public final void handleShopItem(ShopItem data) {

		runOnUiThread(new EnterTableIdDialogTask(this, data));

	}
	
	

	
	@Override
	public final void onPurchaseFinished(ResponseError result, Purchase purchase) {



		// A result code of 0 is treated as success, and the item is granted before it is consumed.
		if (result.code == 0) {
			if (listener != null) {
				listener.grantPurchase(purchase.sku);
			}
			ConsumeFinishedListener consumeListener = new ConsumeFinishedListener(billing);
			InAppBillingHelper helper = billing.helper;
			if (helper.disposed) {
				throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
			}
			// The helper must be neither disposed nor unfinished in setup before the consume
			// starts; flagStartAsync marks the operation as busy before the thread begins.
			helper.checkSetupDone("consume");
			ArrayList purchases = new ArrayList();
			purchases.add(purchase);
			// This Handler is bound to the calling thread's looper, so the consume result is
			// posted back to that thread.
			Handler handler = new Handler();
			helper.flagStartAsync("consume");
			// consume on a background thread, the result is posted through the handler
			new Thread(new ConsumeRunnable(helper, purchases, consumeListener, handler)).start();

		} else {
			if (listener != null) {
				listener.onPurchaseFailed();
			}
		}



	}



	@Override
	public final void onResult(JSONArray array) {

		System.out.println("MainActivity.onUserInterestedLanguageIsAvailableToPlay()"+array);


	}

	
	@Override
	public final boolean isConnected() {
		// Returns whether the translation manager's language list is fresh, not the network state.
		return TranslationManager.getInstance().isLanguageListFresh();
	}

	@Override
	public final String getToken() {

		// Returns the translation manager's locale.
		return TranslationManager.getInstance().getLocale();
	}


	@Override
	public final String getName() {

		// Returns the translation manager's character set.
		return TranslationManager.getInstance().getCharSet();
	}

	
	
}
