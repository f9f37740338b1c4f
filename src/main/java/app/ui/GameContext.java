package app.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.Scaling;
import com.pelrezo.twentynine.utils.UserProfileData;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The game's hub: owns the shared objects every screen reads (platform services, preferences,
 * tweens, the player's profile, fonts, images, the popup stage) and relays the connection and input
 * events.
 */
public class GameContext extends Game implements ServerListener, InputEventAdapter.InputEventListener {

	public enum GameMode { OFFLINE, WIFI, PRACTICE }

	public enum ConnectionState { ONLINE, OFFLINE }

	public enum GameState { BIDDING, JOINNING, NEXTROUND, PLAYING, ROUND_FINISH }

	/** The chip packs of the chip store (TutorialScreen.productIds) and the chips each gives. */
	private static final String[] CHIP_SKUS = { "tp_01", "tp_02", "tp_03", "tp_04", "tp_05", "tp_06", "tp_07", "tp_08" };
	private static final long[] CHIP_PACKS = { 50000L, 150000L, 300000L, 800000L, 2000000L, 5000000L, 10000000L, 30000000L };

	/** Where saveProgress keeps the player's profile. */
	private static final String PROFILE_FILE = "profile.json";

	/** The sounds DeckAssets loads for SoundManager and the tables. */
	private static final String[] SOUNDS = { "Button_Click", "Cashchip_sound", "cardsound", "Chips_Throw",
			"Card_Shuffling", "bell", "Final_Score_Sound", "Busted" };

	public GameServices gameServices;
	public AssetHolder assetHolder;
	public TweenSetup tweens;
	public UserProfileData userProfile = new UserProfileData();
	public HashMap<String, UserProfileData> profiles = new HashMap<String, UserProfileData>();
	public HashMap<String, Object> params = new HashMap<String, Object>();
	public HashMap<String, String> serverParams = new HashMap<String, String>();
	public ConnectingDialog connectingDialog;
	public MessageBanner messageBanner;
	public Stage stage;
	public GameMode gameMode;
	public ConnectionState connectionState = ConnectionState.OFFLINE;
	public GameState state;

	public OrthographicCamera camera;
	public SpriteBatch batch;
	public InputMultiplexer inputMultiplexer;
	public Json json;
	public DialogHelper serverHelper;
	public ServerConfig server;
	public SoundManager sounds;
	/** Popups waiting for show(): each shows when the one before has gone. */
	public Array<ModalPanel> history = new Array<ModalPanel>();
	public ArrayList<String> campaignIds = new ArrayList<String>();

	/** This device hosts the Wi-Fi table and drives its bots. */
	public boolean connected;
	/** The network is up, as the connectivity broadcast last said. */
	public boolean networkConnected;
	public boolean reconnecting;
	public boolean active;
	public boolean musicEnabled = true;
	public boolean needsRefresh;
	public boolean needsSave;
	public boolean processorAdded;
	public int playerCount;

	public BitmapFont font, smallFont, titleFont, textFont, labelFont, buttonFont, bigFont, defaultFont, boldFont,
			buyFont, levelFont, countdownFont, messageFont, baseFont, valueFont, headerFont, regularFont,
			secondaryFont, captionFont, accentFont, betFont, chipFont, detailFont, highlightFont, popupFont,
			whiteFont, yellowFont;

	private TextureAtlas images;
	private String localKey;
	private ModalPanel popup;

	public GameContext(GameServices services) {
		this.gameServices = services;
	}

	@Override
	public void create() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Labels.screenWidth, Labels.screenHeight);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);
		stage = new Stage(new ScalingViewport(Scaling.stretch, Labels.screenWidth, Labels.screenHeight, camera), batch);
		inputMultiplexer = new InputMultiplexer(stage, new InputEventAdapter(this));
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchKey(Input.Keys.BACK, true);

		DeckAssets.assets.load("data/atlas/cardBacks.atlas", TextureAtlas.class);
		DeckAssets.assets.load("data/sound/casino.mp3", Music.class);
		for (String name : SOUNDS)
			DeckAssets.assets.load("data/sound/" + name + ".mp3", Sound.class);
		DeckAssets.assets.finishLoading();
		images = new TextureAtlas("data/atlas/ui.atlas");
		createFonts();

		json = new Json();
		FileHandle saved = Gdx.files.local(PROFILE_FILE);
		if (saved.exists())
			userProfile = json.fromJson(UserProfileData.class, saved);
		assetHolder = new AssetHolder();
		tweens = new TweenSetup();
		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();
		sounds = SoundManager.instance;
		serverHelper = new DialogHelper(this);
		server = new ServerConfig(this);
		connectingDialog = new ConnectingDialog(this);
		messageBanner = new MessageBanner(this);
		setScreen(new HomeScreen(this));
	}

	/** Fonts are libGDX's own; the sizes tell titles, body text and small print apart. */
	private void createFonts() {
		font = new BitmapFont();
		smallFont = scaled(0.8f);
		titleFont = scaled(1.6f);
		textFont = new BitmapFont();
		labelFont = new BitmapFont();
		buttonFont = scaled(1.2f);
		bigFont = scaled(2f);
		defaultFont = new BitmapFont();
		boldFont = scaled(1.2f);
		buyFont = new BitmapFont();
		levelFont = smallFont;
		countdownFont = scaled(1.4f);
		messageFont = new BitmapFont();
		baseFont = new BitmapFont();
		valueFont = new BitmapFont();
		headerFont = scaled(1.4f);
		regularFont = new BitmapFont();
		secondaryFont = smallFont;
		captionFont = smallFont;
		accentFont = new BitmapFont();
		betFont = new BitmapFont();
		chipFont = smallFont;
		detailFont = smallFont;
		highlightFont = buttonFont;
		popupFont = new BitmapFont();
		whiteFont = new BitmapFont();
		yellowFont = new BitmapFont();
		yellowFont.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
	}

	private static BitmapFont scaled(float scale) {
		BitmapFont f = new BitmapFont();
		f.getData().setScale(scale);
		return f;
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		float delta = Gdx.graphics.getDeltaTime();
		tweens.tweenManager.update(delta);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		super.render();
		stage.act(delta);
		if (popup != null && popup.getStage() == null) {
			popup = null;
			if (history.size > 0)
				show(history.removeIndex(0));
		}
		stage.draw();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		FloatingMessage.drawFirst(batch);
		messageBanner.draw(batch);
		batch.end();
	}

	public Drawable getDrawable(String name) {
		return new TextureRegionDrawable(images.findRegion(name));
	}

	/** A new Sprite each call: callers size and move what they get. */
	public Sprite getSprite(String name) {
		return images.createSprite(name);
	}

	/** Shows a popup on the popup stage, one at a time: the next waits until this one is gone. */
	public void show(ModalPanel panel) {
		if (popup != null) {
			history.add(panel);
			return;
		}
		popup = panel;
		panel.show(stage);
	}

	public void dismissAll() {
		history.clear();
		popup = null;
		stage.clear();
	}

	/** Back from a screen also closes the popup that show() put up. */
	public void processBack() {
		if (popup != null)
			popup.hide();
	}

	/** Keeps the player's profile on the device; create() reads it back. */
	public void saveProgress() {
		Gdx.files.local(PROFILE_FILE).writeString(json.toJson(userProfile), false);
	}

	// Billing: MainActivity launches the purchase and answers with grantPurchase or onPurchaseFailed.

	public void buy(String sku) {
		gameServices.showScreen(sku, this);
	}

	/** The billing service answered paid: the pack the sku names is credited. */
	public void grantPurchase(String sku) {
		if (sku.endsWith("_cash")) {
			userProfile.cash += Long.parseLong(sku.substring(0, sku.indexOf('_')));
		} else {
			for (int i = 0; i < CHIP_SKUS.length; i++)
				if (CHIP_SKUS[i].equals(sku))
					userProfile.addChips(CHIP_PACKS[i]);
		}
	}

	public void onPurchaseFailed() {
		Gdx.app.postRunnable(new FadeInTextTask(this, gameServices.lookup("Purchase failed")));
	}

	public boolean canWatchVideo() {
		return gameServices.canShowVideoAd();
	}

	// Card play.

	/** Queues a line on the message banner, which shows it when idle. */
	public void showMessage(String message) {
		messageBanner.texts.add(message);
		if (!messageBanner.animating)
			messageBanner.showNext();
	}

	// Home screen, lobby, stores, rewards and profile.

	/** What shows the player's name: refresh() takes up the name NameInputListener stored. */
	public final NameDisplay nameDisplay = new NameDisplay();

	public final class NameDisplay {
		public void refresh() {
			userProfile.name = assetHolder.assets.getString(Labels.userNameKey, userProfile.name);
		}
	}

	/** The name typed was empty: the name input opens again. */
	public void requestNameAgain() {
		Gdx.input.getTextInput(new NameInputListener(this), gameServices.lookup("Enter Name"), "", userProfile.name);
	}

	/** The offers page's strip: the time left of today's offers, as hours:minutes:seconds. */
	public static String getDisplayText() {
		java.util.Calendar now = java.util.Calendar.getInstance();
		int left = 24 * 3600 - (now.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + now.get(java.util.Calendar.MINUTE) * 60 + now.get(java.util.Calendar.SECOND));
		return String.format(java.util.Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60);
	}

	// InputEventAdapter: the back key and touches go to the current screen.

	@Override
	public void onKeyEvent(int keycode, Labels.TouchEventType type) {
		if (keycode == Input.Keys.BACK && type == Labels.TouchEventType.TOUCH_UP && getScreen() instanceof BaseScreen)
			((BaseScreen) getScreen()).onBackPressed();
	}

	@Override
	public void onPointerEvent(int x, int y, Labels.TouchEventType type) {
		if (getScreen() instanceof BaseScreen)
			((BaseScreen) getScreen()).onTap(x, y, type);
	}

	// Lobby, sign-in and Wi-Fi play.

	/** Sends one line to the Wi-Fi table through this device's connection to the relay. */
	public void send(String message) {
		if (server.connection != null)
			server.connection.send(message);
	}

	/** A move for the player at this address: the relay hands it to every device. */
	public void send(String address, String message) {
		send(address + "_" + message);
	}

	/** This device's player address at the Wi-Fi table; null when not at one. */
	public String getAddress() {
		return localKey;
	}

	public void setLocalKey(String key) {
		localKey = key;
	}

	// ServerListener: the Wi-Fi relay's events.

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onServerError(Exception e) {
	}

	@Override
	public void onConnectionError(Exception exception) {
	}

	@Override
	public void onClientConnected(InetAddress client) {
	}

	@Override
	public void onClientDisconnected(InetAddress client) {
	}

	@Override
	public void onDisconnected() {
	}

	@Override
	public void onConnected(InetAddress host) {
	}

	@Override
	public void onMessage(String message) {
	}
}
