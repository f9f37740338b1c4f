package app.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.Scaling;
import com.google.gson.Gson;
import com.pelrezo.twentynine.utils.UserProfileData;

import java.io.File;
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
	/** Messages and requests are flat JSON. */
	public Gson json = new Gson();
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
	/** The chosen language's font file, while createFonts makes the fonts from it. */
	private FreeTypeFontGenerator fontGenerator;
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

		FileHandle saved = Gdx.files.local(PROFILE_FILE);
		if (saved.exists())
			userProfile = json.fromJson(saved.readString(), UserProfileData.class);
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

	/**
	 * Fonts are libGDX's own; the sizes tell titles, body text and small print apart. Where the
	 * chosen language brought a font file, each is made from it with the characters its strings use.
	 */
	private void createFonts() {
		File file = gameServices.getFontFile();
		fontGenerator = file == null ? null : new FreeTypeFontGenerator(Gdx.files.absolute(file.getPath()));
		font = scaled(1);
		smallFont = scaled(0.8f);
		titleFont = scaled(1.6f);
		textFont = scaled(1);
		labelFont = scaled(1);
		buttonFont = scaled(1.2f);
		bigFont = scaled(2f);
		defaultFont = scaled(1);
		boldFont = scaled(1.2f);
		buyFont = scaled(1);
		levelFont = smallFont;
		countdownFont = scaled(1.4f);
		messageFont = scaled(1);
		baseFont = scaled(1);
		valueFont = scaled(1);
		headerFont = scaled(1.4f);
		regularFont = scaled(1);
		secondaryFont = smallFont;
		captionFont = smallFont;
		accentFont = scaled(1);
		betFont = scaled(1);
		chipFont = smallFont;
		detailFont = smallFont;
		highlightFont = buttonFont;
		popupFont = scaled(1);
		whiteFont = scaled(1);
		yellowFont = scaled(1);
		yellowFont.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
		if (fontGenerator != null)
			fontGenerator.dispose();
	}

	private BitmapFont scaled(float scale) {
		if (fontGenerator != null) {
			FreeTypeFontGenerator.FreeTypeFontParameter size = new FreeTypeFontGenerator.FreeTypeFontParameter();
			size.size = Math.round(15 * scale);
			size.characters = FreeTypeFontGenerator.DEFAULT_CHARS + gameServices.getName();
			return fontGenerator.generateFont(size);
		}
		BitmapFont f = new BitmapFont();
		f.getData().setScale(scale);
		return f;
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		float delta = Gdx.graphics.getDeltaTime();
		if (needsSave) {
			// A new language (ResetStateRunnable): the fonts, and the screen shown, are made anew in it.
			needsSave = false;
			createFonts();
			messageBanner.font = font;
			messageBanner.titleFont = titleFont;
			if (!connectingDialog.attached)
				connectingDialog = new ConnectingDialog(this);
			if (getScreen() instanceof HomeScreen)
				setScreen(new HomeScreen(this));
			else if (getScreen() instanceof LobbyScreen)
				setScreen(new LobbyScreen(this, 0));
		}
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

	/** The home screen offers the language prompt while enabled; a chosen language (ResetStateRunnable) turns it off. */
	public void setEnabled(boolean enabled) {
		assetHolder.assets.putBoolean("langAsk", !enabled);
	}

	/** Android's onPause: the profile is kept, so nothing earned is lost when the app leaves the foreground. */
	@Override
	public void pause() {
		super.pause();
		saveProgress();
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

	/** The billing service answered paid: the pack the sku names is credited, and the player told. */
	public void grantPurchase(String sku) {
		long cash = 0, chips = 0;
		if (sku.endsWith("_cash")) {
			cash = Long.parseLong(sku.substring(0, sku.indexOf('_')));
		} else {
			for (int i = 0; i < CHIP_SKUS.length; i++)
				if (CHIP_SKUS[i].equals(sku))
					chips = CHIP_PACKS[i];
		}
		Gdx.app.postRunnable(new PurchaseGrantTask(this, cash, chips));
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

	/** Writes the requests and the table's messages as flat JSON. */

	/** Sends one line to the Wi-Fi table as this device's player. */
	public void send(String message) {
		send(getAddress(), message);
	}

	/**
	 * Sends "address_message" through this device's link to the relay, which hands it to every
	 * device; the address is the player's (a bot's key for the host's bots). Outside Wi-Fi play
	 * nothing is sent.
	 */
	public void send(String address, String message) {
		if (gameMode == GameMode.WIFI && server.connection != null)
			server.connection.send(address + "_" + message);
	}

	/** This device's player address at the Wi-Fi table; null when not at one. */
	public String getAddress() {
		return localKey;
	}

	/**
	 * Sets this device's player address. Null when the player leaves the table (or goes offline):
	 * that ends this device's part in the Wi-Fi play, its link and the relay and hotspot it hosted.
	 */
	public void setLocalKey(String key) {
		localKey = key;
		if (key == null) {
			server.disconnect();
			if (connected)
				gameServices.refresh();
			connected = false;
		}
	}

	/** The game server's base URL; the system property "gameserver.url" points it elsewhere. */
	public static String getServerUrl() {
		return System.getProperty("gameserver.url", "http://cards.example/");
	}

	/**
	 * Signs in to the game server: a guest as "dev" + device id, a Facebook player as "FB" + user id.
	 * The answer replaces the player's profile (LoginSuccessRunnable). A profile update kept on the
	 * device while the server could not be reached (pData.txt, ProfileUpdateListener) is sent first;
	 * LoginServerListener then clears it and signs in again.
	 */
	public void login(String name, String id, String imgUrl, String gender, String email, boolean social,
			DialogHelper.ResponseCallback callback) {
		Object pending = null;
		FileHandle saved = Gdx.files.local("pData.txt");
		if (saved.exists()) {
			java.io.InputStream raw = null;
			try {
				raw = saved.read();
				java.io.ObjectInputStream in = new java.io.ObjectInputStream(raw);
				pending = in.readObject();
				in.close();
			} catch (Exception e) {
				System.out.println(e.getMessage());
			} finally {
				com.badlogic.gdx.utils.StreamUtils.closeQuietly(raw);
			}
		}
		if (pending != null) {
			serverHelper.writeRequest(getServerUrl() + "GetDetails.php", json.toJson(pending),
					new LoginServerListener(this, callback, name, id, imgUrl, gender, email, social));
			return;
		}
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("method", "login");
		request.put("name", name);
		request.put("id", id);
		request.put("img_url", imgUrl);
		request.put("gender", gender);
		request.put("email", email);
		request.put("social", social);
		serverHelper.writeRequest(getServerUrl() + "GetDetails.php", json.toJson(request), new LoginResponseRelay(this, callback, name));
	}

	/** The signed-in player from the server's answer (the bot_data fields); without a name, the one signed in with. */
	public static UserProfileData parseUser(com.badlogic.gdx.utils.JsonValue json, String name) {
		UserProfileData user = new UserProfileData();
		user.id = json.getString("id");
		user.name = json.getString("name", name);
		user.email = json.getString("email");
		user.gender = json.getString("gender");
		user.imgUrl = json.getString("img_url");
		user.chips = json.getLong("chips");
		user.cash = json.getLong("cash");
		user.xp = json.getLong("xp");
		user.avtar = json.getString("current_avtar");
		user.deck = json.getString("current_card");
		user.achievement = json.getString("achivements");
		user.gamePlayed = json.getInt("game_played");
		user.gameWon = json.getInt("game_won");
		user.useSocialAvtar = json.getString("use_avtar_social").compareToIgnoreCase("1") == 0;
		return user;
	}

	/** Hosts a Wi-Fi table: the platform turns the hotspot on, and WifiCheckListener calls onWifiReady. */
	public void hostGame() {
		server.disconnect();
		gameServices.handleLevelData(new WifiCheckListener(this));
	}

	/** The hotspot is up: this device hosts the table and starts the relay, which onStart joins. */
	public void onWifiReady() {
		connected = true;
		server.start2();
	}

	/**
	 * Joins a Wi-Fi table: the player enters the table id, which replaces the last part of this
	 * address (null: this device's Wi-Fi address) to give the host's.
	 */
	public void joinLobby(String address) {
		server.disconnect();
		connected = false;
		gameServices.handleShopItem(new ShopItem(this, address != null ? address : ServerConfig.getWifiAddress()));
	}

	/** Wi-Fi is being joined (NotifyRunnable): once it gives an address the join goes on, else the player is told. */
	public static void reconnect(final GameContext game) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < 40 && ServerConfig.getWifiAddress() == null; i++) {
					try {
						Thread.sleep(250);
					} catch (InterruptedException e) {
						return;
					}
				}
				if (ServerConfig.getWifiAddress() != null)
					game.joinLobby(null);
				else
					new PlayerData(game).onDismiss();
			}
		}).start();
	}

	/** After going offline: this device is at no Wi-Fi table any more, and the lobby is back. */
	public void refreshConnection() {
		setLocalKey(null);
		connectingDialog.hide();
	}

	/**
	 * One line from the relay, on the render thread: "sender_payload", where the payload is a JSON
	 * message, get_city, play_next_round, shutdown or a move; a line without "_" is the relay's own
	 * notice.
	 */
	void readMessage(String line) {
		int split = line.indexOf('_');
		if (split < 0) {
			// "Server too busy. Try later." to a player still waiting to join.
			if (connectingDialog.attached) {
				connectingDialog.hide();
				new FadeInTextTask(this, line).run();
			}
			return;
		}
		String key = line.substring(0, split);
		String payload = line.substring(split + 1);
		if (payload.startsWith("{")) {
			readTableMessage(new com.badlogic.gdx.utils.JsonReader().parse(payload));
		} else if (payload.equals("get_city")) {
			if (connected && profiles.size() < 4 && serverParams.containsKey("start"))
				sendTable();
		} else if (payload.equals("play_next_round")) {
			// prepareRound(true) deals once every human at the table has asked for the next round.
			playerCount++;
		} else if (payload.equals("shutdown")) {
			leave(key);
		} else if (!key.equals(getAddress()) && !(connected && isBot(key))) {
			// The seat of this player polls its entry; moves not yet read queue up, comma-separated.
			String pending = serverParams.get(key);
			serverParams.put(key, pending == null ? payload : pending + "," + payload);
		}
	}

	private void readTableMessage(com.badlogic.gdx.utils.JsonValue json) {
		String method = json.getString("method", "");
		if (method.equals("newDeck")) {
			serverParams.put("cards", json.getString("cards"));
		} else if (method.equals("city")) {
			// The host's answer to get_city: only the device still in the lobby takes its seat.
			if (getScreen() instanceof LobbyScreen) {
				serverParams.put("start", json.getString("start"));
				serverParams.put("cards", json.getString("cards"));
				new TableEntryRunnable((LobbyScreen) getScreen(), json.getString("city")).run();
			}
		} else if (method.equals("get_usersDetails")) {
			String add = json.getString("add");
			if (profileFor(add) != null)
				return;
			if (json.has("tablePlace")) {
				seat(json, add, json.getInt("tablePlace"));
			} else if (connected && profiles.size() < 4) {
				// The host gives each newcomer the lowest free place and tells every device.
				sendProfile(seat(json, add, freePlace()));
			}
		}
	}

	/** The host's answer to get_city: the table, then everyone already at it. */
	private void sendTable() {
		params.clear();
		params.put("method", "city");
		params.put("city", serverParams.get("city"));
		params.put("start", serverParams.get("start"));
		params.put("cards", serverParams.get("cards"));
		send(json.toJson(params));
		for (UserProfileData profile : new ArrayList<UserProfileData>(profiles.values()))
			sendProfile(profile);
	}

	private void sendProfile(UserProfileData profile) {
		params.clear();
		params.put("method", "get_usersDetails");
		params.put("name", profile.name);
		params.put("add", profile.add);
		params.put("avtar", profile.avtar);
		params.put("achievement", profile.achievement);
		params.put("gameWon", profile.gameWon);
		params.put("gamePlayed", profile.gamePlayed);
		params.put("xp", profile.xp);
		params.put("chips", profile.chips);
		params.put("deck", profile.deck);
		params.put("useSocialAvtar", profile.useSocialAvtar);
		params.put("isBot", profile.isBot);
		params.put("img_url", profile.imgUrl == null ? "" : profile.imgUrl);
		params.put("tablePlace", profile.tablePlace);
		send(json.toJson(params));
	}

	/** Puts the player of a get_usersDetails message at the table; this device's own player is userProfile. */
	private UserProfileData seat(com.badlogic.gdx.utils.JsonValue json, String add, int place) {
		UserProfileData profile = add.equals(getAddress()) ? userProfile : new UserProfileData();
		if (profile != userProfile) {
			profile.name = json.getString("name");
			profile.avtar = json.getString("avtar");
			profile.achievement = json.getString("achievement");
			profile.gameWon = json.getInt("gameWon");
			profile.gamePlayed = json.getInt("gamePlayed");
			profile.xp = json.getLong("xp");
			profile.chips = json.getLong("chips");
			profile.deck = json.getString("deck");
			profile.useSocialAvtar = json.getBoolean("useSocialAvtar");
			profile.isBot = json.getBoolean("isBot");
			profile.imgUrl = json.getString("img_url");
		}
		profile.add = add;
		profile.tablePlace = place;
		profiles.put(add, profile);
		return profile;
	}

	private int freePlace() {
		int place = 0;
		while (true) {
			boolean taken = false;
			for (UserProfileData profile : profiles.values())
				taken |= profile.tablePlace == place;
			if (!taken)
				return place;
			place++;
		}
	}

	private UserProfileData profileFor(String add) {
		for (UserProfileData profile : profiles.values())
			if (profile.add != null && profile.add.equalsIgnoreCase(add))
				return profile;
		return null;
	}

	private boolean isBot(String key) {
		UserProfileData profile = profileFor(key);
		return profile != null && profile.isBot;
	}

	/** The player at this address has left: the table lets the seat go. */
	private void leave(String key) {
		UserProfileData profile = profileFor(key);
		if (profile == null || key.equals(getAddress()))
			return;
		profiles.values().remove(profile);
		if (getScreen() instanceof LevelScreen)
			((LevelScreen) getScreen()).overlay.onPlayerLeave(key);
	}

	private void showError(final Exception e) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				connectingDialog.hide();
				new FadeInTextTask(GameContext.this, e.getMessage() != null ? e.getMessage() : e.toString()).run();
			}
		});
	}

	// ServerListener: the Wi-Fi relay's events, each on a thread of its own; the game's part runs on
	// the render thread.

	/** The host's relay listens: the host takes its seat through its own relay like every player. */
	@Override
	public void onStart() {
		server.connectTo(ServerConfig.getWifiAddress());
	}

	@Override
	public void onStop() {
		// The relay's accept loop has ended (stop() or a failed accept); nothing waits on it.
	}

	@Override
	public void onServerError(Exception e) {
		showError(e);
	}

	@Override
	public void onConnectionError(Exception exception) {
		showError(exception);
	}

	@Override
	public void onClientConnected(InetAddress client) {
		// A player announces itself with get_city once its link is up; nothing to do before.
	}

	/** On the host: a player's link has closed, and every device lets that player's seat go. */
	@Override
	public void onClientDisconnected(final InetAddress client) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				send(client.getHostAddress(), "shutdown");
			}
		});
	}

	/** A player's link to the host broke: the host has left the table. */
	@Override
	public void onDisconnected() {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (connected || gameMode != GameMode.WIFI || !(getScreen() instanceof LevelScreen))
					return;
				for (UserProfileData profile : new ArrayList<UserProfileData>(profiles.values()))
					if (profile.tablePlace == 0)
						leave(profile.add);
			}
		});
	}

	/** This device is at the table: its address is its player's key, and it takes its seat. */
	@Override
	public void onConnected(InetAddress host) {
		setLocalKey(server.connection.socket.getLocalAddress().getHostAddress());
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (getScreen() instanceof LobbyScreen)
					new JoinTableRunnable((LobbyScreen) getScreen()).run();
			}
		});
	}

	@Override
	public void onMessage(final String message) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				readMessage(message);
			}
		});
	}
}
