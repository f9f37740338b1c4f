/*
 * Runs one four-seat card table: it seats the local player and the others (from server profiles,
 * from bots added one per tick, or as local placeholders when offline), deals card codes, passes
 * the bidding, double and redouble decisions between seats, settles each trick, and at round end
 * updates team tallies, chips, XP and unlocks. drawTable runs every frame and also acts as the
 * clock: a timed tick fills seats and checks the connection, and a check about 4.1 s after a deal
 * starts the bidding or play stage. Inherited fields such as seats, cardCodes, dealtCards,
 * lastSeat and the tally offsets hold the round state that these methods share. onRoundReset can
 * serialize that state to a local file once bidding has started, and onTurnChanged reads it back
 * when sync is set. Helper callback and listener objects receive this table and call back into it.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StreamUtils;
import com.pelrezo.twentynine.utils.UserProfileData;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public final class GameTableScreen extends DealerTable implements CardListener {

	private Sprite tableSprite;
	private Sprite buttonBgSprite;
	private LevelScreen controller;
	/**
	 * Counts consecutive connection-check ticks in fillEmptySeats that saw no network; it is reset
	 * to 0 on any tick that sees the network.
	 */
	private int connectCheckCount;
	/**
	 * Names picked at random for bots requested through the Add Bot button in onTouch.
	 */
	private static String botNames[] = new String[]{
	"ANNA", "ASHLEY", "kendl", "catalina", "TORRY", "EVA", "ANGELINA", "KATE", "ROSE", "KIMBERLY", "BRITNEY", "BARBARA", "BEHESHTA",
	"MAYA",
	"CAMILA", "CAMERON", "DYNA", "FATIMA", "SUPERNA", "Rosie", "Torry", "Aletta", "Sophie", "Trish", "Lita",
	"Emily",
	"Asa", "Hatsune", "Miku", "DENISE", "MILLIE", "HELENA", "MICHELLE", "KATIE", "CLOUDIA", "MARIA", "Zhang", "Wei",
	"nnaji", "MERCEDES", "CANDY", "NINA", "MAUDE", "CHARLIZE",
	"NATALIE", "SANDRA", "NICOLE", "JULIANNE", "ELIZABETH", "JODIE", "KRISTEN", "REESE", "JUDI", "JULIA",
	"EMMA", "MILA", "CATE", "KATHERINE", "HELEN", "ANNE", "NAOMI", "AMY", "JESSICA", "RACHEL", "GLENN",
	};
	/**
	 * Gates fillEmptySeats in drawTable: when startNanos plus durationNanos has passed, drawTable
	 * restarts it and runs one tick.
	 */
	private Timeout tickTimer;
	Sprite houseIcon;
	private Sprite amountSprite;
	private Sprite scoreSprite;
	private int pendingCount = 0;
	/**
	 * When non-null and not in the WIFI joining state, drawTable covers the table with this text;
	 * prepareRound clears it, and onPlayerLeave takes its own path while it is set.
	 */
	String statusMessage;
	/**
	 * Share of dealTime computed in onDealStart (20%); it goes into startTime and is taken out of
	 * the winners' payout.
	 */
	double scoreDelta;
	/**
	 * Deck list read once in the constructor; onDealStart scans it for decks whose unlock level
	 * has been reached.
	 */
	private JsonValue decksJson;
	private Dialog2 resultPopup;
	private ModalPanel cashBackPopup;
	/**
	 * Set by onBiddingStart and cleared after onRoundReset writes the save; while it is true,
	 * forwardTrick does not pass the pile on.
	 */
	private boolean needsSave;
	/**
	 * Kept so that a second level-up in the same session builds its popup with rewardCount one
	 * higher than the last.
	 */
	private RewardPopup levelUpPopup;
	/**
	 * Time in milliseconds of the last deal; drawTable treats 0 as "no deal pending" and resets it
	 * after acting once.
	 */
	long lastDealTime;

	/**
	 * With fewer than 32 codes outside practice, nothing is dealt: seat 0 is asked to bid through
	 * a BiddingStartListener. Otherwise the state moves to BIDDING, lastDealTime is stamped for
	 * drawTable's 4.1 s check, and four codes are dealt to each seat in turn.
	 */
	final void buildSuitIndexMap() {
		if (cardCodes.size < 32 && screen.gameMode != GameContext.GameMode.PRACTICE) {
			requestBidFromSeat(0, new BiddingStartListener(this));
			return;
		}
		screen.state = GameContext.GameState.BIDDING;
		lastDealTime = System.currentTimeMillis();
		// The seat index counts down from startSeatIndex and wraps from -1 to 3, and i becomes the
		// seat's delay offset; for startSeatIndex 1 the order is seats 1, 0, 3, 2 with offsets 0,
		// 1, 2, 3.
		for (int i = 0, index = startSeatIndex; i < 4; i++, index--) {
			if (index == -1) {
				index = 3;
			}
			GameSave seat = seats.get(GameSave.Side.values()[index]);
			dealToSeat(seat, i);
		}
	}

	public GameTableScreen(GameContext context, Long roundId, LevelScreen controller) {
		super(context, roundId);
		this.controller = controller;
		buttonBgSprite = context.getSprite("button_bg");
		tableSprite = context.getSprite("T");
		amountSprite = context.getSprite("current-amount");
		houseIcon = context.getSprite("house-feeicont");
		houseIcon.setPosition(600, 500);
		amountSprite.setSize(100, 20);
		amountSprite.setPosition(578, 382);
		scoreSprite = context.getSprite("sp");
		scoreSprite.setPosition(-scoreSprite.getWidth(), 330);
		// Outside WIFI myTablePlace returns 1, so the local player is seated at once; in WIFI the
		// place comes from the matching profile and fillEmptySeats or addPlayer seat the player
		// later.
		int place = myTablePlace();
		if (place == 1) {
			addPlayer(context.userProfile.id, place, context.userProfile.name, context.userProfile.avtar, context.userProfile.imgUrl,
					context.userProfile.useSocialAvtar, "null");
		}
		decksJson = new JsonReader().parse(Gdx.files.internal("data/decks/decks.json"));
		tickTimer = new Timeout(2000);
		if (context.gameMode == GameContext.GameMode.WIFI) {
			this.controller.animateExit();
		}
	}

	/**
	 * Starts the round 0.8 s later through RoundTweenCallback.
	 */
	public void scheduleRoundStart() {
		Timeline.createParallel()
				.delay(0.8f)
				.setCallback(new RoundTweenCallback(this))
				.start(screen.tweens.tweenManager);
	}

	// true when every seated player has at least the table stake
	boolean allCanAffordBet() {
		for (GameSave seat : seats.values()) {
			// timeout is the inherited stake that onTurnChanged charges in practice mode and
			// onDealStart uses as the base loss amount.
			if (seat.profile.chips < timeout) {
				return false;
			}
		}
		return true;
	}

	/**
	 * With sync, the round starts only once screen.playerCount equals the number of non-bot seats;
	 * until then SetVisibleCallback calls back after 1 s to retry. Without sync it starts at once.
	 */
	public void prepareRound(boolean sync) {
		boolean readyToSwitch = false;
		if (sync) {
			int botCount = screen.playerCount;
			int playerCount = 0;
			for (GameSave s : seats.values()) {
				if (!s.profile.isBot) {
					playerCount++;
				}
			}
			readyToSwitch = botCount == playerCount;
		} else {
			readyToSwitch = true;
		}
		if (readyToSwitch) {
			// The counter is cleared so that the next synced round counts again from zero.
			screen.playerCount = 0;
			screen.state = GameContext.GameState.NEXTROUND;
			statusMessage = null;
			// The comma-separated code list is taken out of serverParams, so each deal uses the
			// list that was last received.
			String codes[] = screen.serverParams.remove("cards").split(",");
			cardCodes.clear();
			for (String code : codes) {
				cardCodes.add(code);
			}

			buildSuitIndexMap();
		} else {
			Timeline.createParallel()
					.delay(1)
					.setCallback(new SetVisibleCallback(this, sync))
					.start(screen.tweens.tweenManager);
		}
	}

	/**
	 * Checks only the first 16 codes, in four groups of four, so the deck must hold at least 16
	 * entries; a deal is refused as soon as any group of four scores nothing.
	 */
	public static boolean isValidDeal(Array<String> deck) {
		Array<String> pool = new Array<String>();
		int myDeckStartIndex = 0;
		int myDeckEndIndex = 16;
		for (int i = myDeckStartIndex; i < myDeckEndIndex; i++) {
			pool.add(deck.get(i));
			if (pool.size == 4) {
				if (!scoresPoints(pool)) {
					return false;
				}
				pool.clear();
			}
		}
		return true;
	}

	/**
	 * A card counts if its code contains the decimal of a rank's ordinal plus one; the first
	 * matching tier in the order JACK 3, NINE 2, ACE or TEN 1 sets its points, and the group
	 * passes if the total is above zero.
	 */
	private static boolean scoresPoints(Array<String> pool) {
		int pointsScored = 0;
		for (String cardKey : pool) {
			if (cardKey.contains(Card.Rank.JACK.ordinal() + 1 + "")) {
				pointsScored += 3;
			} else if (cardKey.contains(Card.Rank.NINE.ordinal() + 1 + "")) {
				pointsScored += 2;
			} else if (cardKey.contains(Card.Rank.ACE.ordinal() + 1 + "") || cardKey.contains(Card.Rank.TEN.ordinal() + 1 + "")) {
				pointsScored += 1;
			}
		}
		return pointsScored > 0;
	}

	@Override
	public void drawTable(SpriteBatch batch) {
		super.drawTable(batch);
		// The fee icon and its amount appear outside practice once startTime is positive; the
		// amount is 20% of startTime, so 5000 shows as 1000 in compact form.
		if (screen.gameMode != GameContext.GameMode.PRACTICE && startTime > 0) {
			houseIcon.draw(batch);
			amountSprite.setPosition(houseIcon.getX() - 25, houseIcon.getY() - 15);
			amountSprite.draw(batch);
			screen.font.draw(
					batch,
					NumberFormat2.formatCompact((long) (startTime * .2)) + "",
					amountSprite.getX(),
					amountSprite.getY() + 15,
					100,
					Align.center,
					false);
		}
		// Once skipped or hasLeft is set, no more ticks, score panel, deal checks or overlays are
		// drawn here.
		if (!skipped && !hasLeft) {
			boolean tick;
			// The timer fires at most once per interval and is restarted from now, so a missed
			// frame does not queue extra ticks.
			if (tickTimer.startNanos + tickTimer.durationNanos <= System.nanoTime()) {
				tickTimer.startNanos = System.nanoTime();
				tick = true;
			} else {
				tick = false;
			}
			if (tick) {
				fillEmptySeats();
			}
			scoreSprite.draw(batch);
			// The score panel shows the bid holder and the two team sums (BOTTOM plus TOP, and
			// LEFT plus RIGHT) only when all four seats are filled, since each lookup needs its
			// seat.
			if (seats.size() == 4) {
				String trumpText = screen.gameServices.lookup("Bid");
				screen.smallFont.draw(batch, trumpText + "   ", scoreSprite.getX() + 20, scoreSprite.getY() + 58);
				// currentBidSeat indexes GameSave.Side.values(), the same indexing used for
				// startSeatIndex.
				GameSave biddingSeat = seats.get(GameSave.Side.values()[currentBidSeat]);
				screen.font.draw(batch, biddingSeat.profile != null ? biddingSeat.profile.name : biddingSeat.playerName,
						scoreSprite.getX() + 100, scoreSprite.getY() + 58);

				trumpText = screen.gameServices.lookup("Your Score");
				screen.smallFont.draw(batch, trumpText + " ", scoreSprite.getX() + 20, scoreSprite.getY() + 39);

				trumpText = screen.gameServices.lookup("Opponent Score");
				screen.smallFont.draw(batch, trumpText, scoreSprite.getX() + 20, scoreSprite.getY() + 19);

				screen.smallFont.draw(batch, "-       " + points, scoreSprite.getX() + 170, scoreSprite.getY() + 58);

				int sum = seats.get(GameSave.Side.BOTTOM).score + seats.get(GameSave.Side.TOP).score;
				screen.smallFont.draw(batch, "-       " + sum, scoreSprite.getX() + 170, scoreSprite.getY() + 39);

				sum = seats.get(GameSave.Side.LEFT).score + seats.get(GameSave.Side.RIGHT).score;
				screen.smallFont.draw(batch, "-       " + sum, scoreSprite.getX() + 170, scoreSprite.getY() + 19);
			}
			// With no codes left, every card has been dealt. The seats are reset and
			// setFolded follows, except offline outside WIFI, where the round is cancelled
			// and a DoublePopup is shown. With codes left, any hand scoring zero aborts the round;
			// otherwise bidding opens at startSeatIndex.
			if (lastDealTime != 0 && System.currentTimeMillis() - lastDealTime > 4100) {
				// Cleared first so that this branch runs once per deal, however many frames
				// follow.
				lastDealTime = 0;
				if (cardCodes.size == 0) {
					// When trumpRevealed is set, the bid holder is asked to pick trump before the
					// hands are swept.
					if (trumpRevealed) {
						GameSave biddingSeat = seats.get(GameSave.Side.values()[currentBidSeat]);
						biddingSeat.chooseTrump(this);
					}
					for (GameSave seat : seats.values()) {
						seat.sweepCards(new PlayActionListener(this, seat));
					}
					if (screen.connectionState == GameContext.ConnectionState.OFFLINE && screen.gameMode != GameContext.GameMode.WIFI) {
						onRoundEnd();
						new DoublePopup(screen, this).show(screen.stage);
					} else {
						setFolded(false);
					}
				} else {
					// Each seat gets onTick before the zero-point check and before bidding opens.
					for (GameSave seat : seats.values()) {
						if (seat == null) {
							continue;
						}
						seat.onTick();
					}
					// A hand with no scoring card aborts the round through TimedBetDialog and
					// ResetListener; outside WIFI only, as findSeatWithoutBid returns null there.
					GameSave seat = findSeatWithoutBid();
					if (seat != null) {
						onRoundEnd();
						String nameRef = seat.getSide() == GameSave.Side.BOTTOM ? "You" : (seat.profile != null ? seat.profile.name : seat.playerName);
						new TimedBetDialog(screen, screen.gameServices.lookup("opps!"), nameRef,
								screen.gameServices.lookup("do not have any point in first hand. The round should be aborted!"), new ResetListener(this))
								.show(screen.stage);
					} else {
						// Bidding opens at the seat chosen by startSeatIndex, and priority is set
						// to the same index.
						currentSeat = seats.get(GameSave.Side.values()[startSeatIndex]);
						if (currentSeat != null) {
							priority = startSeatIndex;
							currentSeat.takeBidTurn(this);
						}
					}
				}
			}
			// In WIFI, while still in the joining state, the table is covered by a join screen
			// that shows the part of the host address after its last dot (for an address ending in
			// ".42", the key shown is 42) and an Add Bot button.
			if (screen.gameMode == GameContext.GameMode.WIFI && screen.state == GameContext.GameState.JOINNING) {
				batch.draw(tableSprite, 0, 0, 800, 480);
				String key = screen.getAddress();

				String message;
				if (screen.connected) {
					message = screen.gameServices.lookup("Enter the secret key") + " ";
					message += key.substring(key.lastIndexOf(".") + 1) + " ";
					message += screen.gameServices.lookup("to client device to join.");
				} else {
					message = screen.gameServices.lookup("Please wait for other players to join!");
				}
				screen.bigFont.draw(batch, message, 0, 200, 800, Align.center, true);
				if (screen.connected) {
					// These bounds are also the hit area that onTouch tests for the Add Bot press.
					buttonBgSprite.setBounds(400 - (buttonBgSprite.getWidth() / 2), 85, 130, 39);
					buttonBgSprite.draw(batch);
					screen.bigFont.draw(batch, screen.gameServices.lookup("Add Bot"), 0, buttonBgSprite.getY() + 21 + (screen.bigFont.getCapHeight() / 2),
							800, Align.center, true);
				}
			} else if (statusMessage != null) {
				batch.draw(tableSprite, 0, 0, 800, 480);
				screen.bigFont.draw(batch, statusMessage, 0, 200, 800, Align.center, true);
			}
		}
	}

	/**
	 * Returns the first seat whose hand GameSave.scoreCards rates at 0, or null; WIFI deals are
	 * checked before sending by isValidDeal in onDealStart, so this is skipped there.
	 */
	private GameSave findSeatWithoutBid() {
		if (screen.gameMode == GameContext.GameMode.WIFI) {
			return null;
		}
		for (GameSave seat : seats.values()) {
			if (GameSave.scoreCards(seat.getCards()) == 0) {
				return seat;
			}
		}
		return null;
	}

	private void fillEmptySeats() {
		if (hasLeft) {
			return;
		}
		// Takes the lock on profiles and then on seats; other code that holds both locks should
		// take them in the same order so that neither thread blocks the other forever.
		synchronized (screen.profiles) {
			synchronized (seats) {
				if (seats.size() < 4
						&& screen.connectionState != GameContext.ConnectionState.OFFLINE && screen.gameMode != GameContext.GameMode.WIFI) {
					// One bot is added per tick, keyed by seat count minus one; with 1 seat
					// filled, profile "bot0" takes table place 2. The profile under that key must
					// already exist in screen.profiles.
					int offset = seats.size() - 1;
					UserProfileData profile = screen.profiles.get("bot" + offset);
					addPlayer("bot" + offset, seats.size() + 1, profile.name, profile.avtar, profile.imgUrl, profile.useSocialAvtar, profile.add);
					// The table is full: "Wait For Others..." (FriendsDataLoader) has done its part.
					if (seats.size() == 4)
						screen.connectingDialog.hide();
				} else if (seats.size() < 4 && screen.state == GameContext.GameState.JOINNING) {
					// In the WIFI joining state, each profile whose relative side is still free is
					// seated; duplicate sides are skipped, here and again inside addPlayer.
					int place = myTablePlace();
					for (String key : screen.profiles.keySet()) {
						UserProfileData profile = screen.profiles.get(key);
						GameSave.Side side = seatFor(place, profile.tablePlace);
						if (!seats.containsKey(side)) {
							addPlayer(key, profile.tablePlace, profile.name, profile.avtar, profile.imgUrl, profile.useSocialAvtar, profile.add);
						}
					}
				}
				// connectCheckCount counts ticks while the network is reported down and resets
				// while it is up. When it reaches 3, or when i18n reports no network, skipped is
				// set, which stops drawTable's tick block, and the connection error screen is
				// shown.
				if (screen.connectionState != GameContext.ConnectionState.OFFLINE) {
					// The count is checked before it is updated: three ticks in a row without
					// network raise it to 3, and the fourth tick ends the round and opens
					// ConnectionErrorScreen.
					if (!screen.gameServices.hasAccount() || connectCheckCount == 3) {
						skipped = true;
						onRoundEnd();
						this.controller.game.gameServices.put("EVENT SERVER CONNECTION", "KEY LOSSE", "Connection failure");
						this.controller.hud = new ConnectionErrorScreen(controller.game,
								controller.duration + "").show(controller.game.stage);
						// Returning here skips the counter update and leaves skipped set, so
						// drawTable stops ticking.
						return;
					}
					if (!screen.networkConnected) {
						connectCheckCount++;
					} else {
						connectCheckCount = 0;
					}
				}
			}
		}
	}

	@Override
	public void onTouch(float x, float y) {
		super.onTouch(x, y);
		if (houseIcon.getBoundingRectangle().contains(x, y)
				&& screen.gameMode != GameContext.GameMode.PRACTICE
				&& startTime > 0) {
			String message = screen.gameServices.lookup("You will win");
			message += " ";
			message += NumberFormat2.formatCompact((long) (startTime * .2f));
			message += " ";
			message += screen.gameServices.lookup("chips if you win the game by 6 red.");
			cashBackPopup = new Dialog2(screen, screen.gameServices.lookup("Cash Back"), message, null, false).show(screen.stage);
		} else if (buttonBgSprite.getBoundingRectangle().contains(x, y) && screen.connected && screen.profiles.size() < 4) {
			// The random add value is used both as the bot's profile key and as the send target,
			// so two bots share a key only if the same number comes up twice.
			int add = MathUtils.random(100, 500000);
			// params is a shared map, so it is cleared before this request is built; the bot
			// copies the local player's stats, with 10000 to 20000 more chips.
			screen.params.clear();
			screen.params.put("method", "get_usersDetails");
			screen.params.put("name", botNames[MathUtils.random(botNames.length - 1)]);
			screen.params.put("add", add);
			screen.params.put("avtar", "Anime_Girl/" + MathUtils.random(1, 10) + ".png");
			screen.params.put("achievement", screen.userProfile.achievement);
			screen.params.put("gameWon", screen.userProfile.gameWon);
			screen.params.put("gamePlayed", screen.userProfile.gamePlayed);
			screen.params.put("xp", screen.userProfile.xp);
			screen.params.put("chips", screen.userProfile.chips + MathUtils.random(10000, 20000));
			screen.params.put("deck", screen.userProfile.deck);
			screen.params.put("useSocialAvtar", screen.userProfile.useSocialAvtar);
			screen.params.put("img_url", "");
			screen.params.put("isBot", true);
			screen.send(String.valueOf(add), screen.json.toJson(screen.params));

		}
	}

	/**
	 * Returns 1 outside WIFI. In WIFI it returns the tablePlace of the profile whose add matches
	 * the device address, ignoring case, or -1 if none matches.
	 */
	private int myTablePlace() {
		int place = 1;
		if (screen.gameMode == GameContext.GameMode.WIFI) {
			place = -1;
			String add = screen.getAddress();
			for (UserProfileData p : screen.profiles.values()) {
				if (p.add.compareToIgnoreCase(add) == 0) {
					place = p.tablePlace;
					break;
				}
			}
		}
		return place;
	}

	/**
	 * The local player goes to BOTTOM and everyone else to the side that seatFor computes; if that
	 * side is already taken, nothing changes. The fourth seat starts the game: rotations reset,
	 * music stops, play counters rise, and a start seat is chosen before dealing or, in WIFI,
	 * before prepareRound.
	 */
	private void addPlayer(String add, int tablePlace, String name, String avatarPath, String imgUrl, boolean useSocialAvtar, String value) {

		GameSave seat;
		if (tablePlace == myTablePlace()) {
			if (seats.containsKey(GameSave.Side.BOTTOM)) {
				return;
			}
			seat = new GameScreen(this, screen, controller);
			screen.userProfile.tablePlace = tablePlace;
			seat.profile = screen.userProfile;
			String avatar = seat.profile.avtar;
			avatar = "data/Avatars/" + avatar;
			seat.loadTexture(avatar);
			seats.put(GameSave.Side.BOTTOM, seat);
		} else {
			GameSave.Side side = seatFor(myTablePlace(), tablePlace);
			if (seats.containsKey(side)) {
				return;
			}
			seat = new TrumpSeat(side, this, screen);
			UserProfileData profile = screen.profiles.get(add);
			// Outside WIFI an opponent with fewer chips than the local player is raised above
			// them; for example, 5000 against the player's 8000 becomes 18000 to 28000.
			if (screen.gameMode != GameContext.GameMode.WIFI && profile.chips < screen.userProfile.chips) {
				profile.chips = screen.userProfile.chips + MathUtils.random(10000, 20000);
			}
			seat.profile = profile;
			seat.loadTexture("data/Avatars/" + profile.avtar);
			seats.put(side, seat);
		}
		seat.table = this;
		seat.playerName = name;
		String path = "data/Avatars/" + avatarPath;
		seat.loadTexture(path);
		seat.label = add;
		seat.nickname = value;
		seat.setStatus(imgUrl, useSocialAvtar);
		// Only the call that fills the fourth seat enters this block; later calls return early on
		// the duplicate-side checks above.
		if (seats.size() == 4) {
			opponentSprite.setRotation(0);
			youSprite.setRotation(0);
			resetRound();
			controller.animateExit();
			if (screen.sounds.casinoMusic != null)
				screen.sounds.casinoMusic.stop();
			screen.userProfile.gamePlayed++;
			screen.userProfile.handPlay++;
			startSeatIndex = MathUtils.random(0, 3);
			if (screen.gameMode == GameContext.GameMode.WIFI) {
				screen.state = GameContext.GameState.BIDDING;
				// The start place from the host is removed from serverParams; seatFor gives null
				// when it equals the local place, so BOTTOM starts.
				int seatIndex = Integer.parseInt(screen.serverParams.remove("start"));
				GameSave.Side side = seatFor(myTablePlace(), seatIndex);
				startSeatIndex = side == null ? GameSave.Side.BOTTOM.ordinal() : side.ordinal();
				prepareRound(false);
			} else {
				buildSuitIndexMap();
			}
		}
	}

	@Override
	public void onTurnChanged(boolean sync) {
		while (screen.connectionState == GameContext.ConnectionState.OFFLINE && screen.gameMode != GameContext.GameMode.WIFI) {
			// A new code list is built before the seats are replaced, so the deal that follows
			// draws from it.
			initCardCodes();
			TrumpSeat topSeat = new TrumpSeat(GameSave.Side.TOP, this, screen);
			TrumpSeat leftSeat = new TrumpSeat(GameSave.Side.LEFT, this, screen);
			GameScreen rootSeat = new GameScreen(this, screen, controller);
			TrumpSeat rightSeat = new TrumpSeat(GameSave.Side.RIGHT, this, screen);
			topSeat.table = this;
			leftSeat.table = this;
			rootSeat.table = this;
			rightSeat.table = this;
			rootSeat.profile = screen.userProfile;
			String avatar = rootSeat.profile.avtar;
			avatar = "data/Avatars/" + avatar;
			rootSeat.loadTexture(avatar);
			// Placeholder profiles for the three local opponents, each with 10000 to 20000 more
			// chips than the player.
			UserProfileData tempProfile = new UserProfileData();
			tempProfile.name = "Partner";
			tempProfile.chips = screen.userProfile.chips + MathUtils.random(10000, 20000);
			topSeat.profile = tempProfile;
			topSeat.loadTexture("data/Avatars/" + tempProfile.avtar);
			tempProfile = new UserProfileData();
			tempProfile.chips = screen.userProfile.chips + MathUtils.random(10000, 20000);
			tempProfile.name = "Left";
			leftSeat.profile = tempProfile;
			leftSeat.loadTexture("data/Avatars/" + tempProfile.avtar);
			tempProfile = new UserProfileData();
			tempProfile.chips = screen.userProfile.chips + MathUtils.random(10000, 20000);
			tempProfile.name = "Right";
			rightSeat.profile = tempProfile;
			rightSeat.loadTexture("data/Avatars/" + tempProfile.avtar);
			// Any earlier seats are dropped and all four sides are filled at once, so addPlayer's
			// fourth-seat path is not used offline.
			seats.clear();
			seats.put(topSeat.getSide(), topSeat);
			seats.put(leftSeat.getSide(), leftSeat);
			seats.put(rootSeat.getSide(), rootSeat);
			seats.put(rightSeat.getSide(), rightSeat);
			opponentSprite.setRotation(0);
			youSprite.setRotation(0);
			resetRound();
			controller.animateExit();
			if (screen.gameMode == GameContext.GameMode.WIFI) {
				GameSave.Side side = seatFor(myTablePlace(), Integer.parseInt(screen.serverParams.get("start")));
				startSeatIndex = side == null ? GameSave.Side.BOTTOM.ordinal() : side.ordinal();
			} else {
				startSeatIndex = MathUtils.random(0, 3);
			}
			// Restores a round that onRoundReset serialized to the local file javaObjects.txt.
			if (sync) {
				try {
					InputStream in = Gdx.files.local("javaObjects.txt").read();
					SaveData saveData;
					try {
						ObjectInputStream is = new ObjectInputStream(in);
						saveData = (SaveData) is.readObject();
						is.close();
					} finally {
						StreamUtils.closeQuietly(in);
					}
					// These field pairs mirror the ones written in onRoundReset; a field added on
					// one side must be added on the other or a restored round will differ.
					seats.get(GameSave.Side.LEFT).profile.chips = saveData.startTime;
					seats.get(GameSave.Side.TOP).profile.chips = saveData.elapsedTime;
					seats.get(GameSave.Side.RIGHT).profile.chips = saveData.saveTime;
					points = saveData.version;
					dealTime = saveData.totalTime;
					bottomOffset = saveData.score;
					topOffset = saveData.level;
					leftOpen = saveData.gameOver;
					roundEnded = saveData.roundOver;
					folded = saveData.paused;
					startSeatIndex = saveData.dealerIndex;
					currentBidSeat = saveData.turnIndex;
					trumpSet = saveData.trumpRevealed;
					trumpSuit = saveData.trumpSuit;
					startTime = saveData.roundTime;
					houseIcon.setY(400);
					String key;
					// Picks the trump marker sprite for the saved suit; any other value leaves
					// trumpCardSprite as it was.
					switch (trumpSuit) {
					case SPADE:
						key = "spadeC";
						trumpCardSprite = screen.getSprite(key);
						break;
					case DIAMOND:
						key = "diamondC";
						trumpCardSprite = screen.getSprite(key);
						break;
					case HEART:
						key = "heartC";
						trumpCardSprite = screen.getSprite(key);
						break;
					case CLUB:
						key = "clubeC";
						trumpCardSprite = screen.getSprite(key);
						break;
					case JOKER:
						key = "joker4";
						trumpCardSprite = screen.getSprite(key);
						break;
					default:
						break;
					}
					trumpCardSprite.setScale(.7f);
					if (trumpSet) {
						trumpSprite.setScale(0, .7f);
					}
					// Cards that were on the table are placed at 0.7 scale and become the current
					// trick again.
					for (SaveData.BodySnapshot snap : saveData.tableCards) {
						Card card = deck.findCard(snap.name);
						card.place(snap.position, snap.rotation, .7f, .7f);
						dealtCards.add(card);
					}
					GameSave collectingSeat = null;
					for (SaveData.SaveEntry entry : saveData.saves) {
						GameSave seat = seats.get(entry.side);
						// saveData.gameMode is compared with a Side; the seat it selects becomes
						// lastSeat and gets back its preview card.
						if (saveData.gameMode == seat.getSide()) {
							lastSeat = seat;
							if (entry.playedCard != null) {
								lastSeat.previewCard = deck.findCard(entry.playedCard.name);
							}
						}
						seat.lastAmount = entry.points;
						seat.playerName = entry.name;
						seat.loadTexture(entry.avatar);
						seat.setPhase(entry.phase);
						seat.showingBet = entry.isHuman;
						seat.finished = entry.isDealer;
						seat.passed = entry.isActive;
						if (entry.ready) {
							collectingSeat = seat;
						}
						// Hand cards go back at 0.8 scale for BOTTOM and 0.65 for the others, and
						// are dealt with no delay and the last argument false.
						for (SaveData.BodySnapshot snap : entry.hand) {
							Card card = deck.findCard(snap.name);
							if (seat.getSide() == GameSave.Side.BOTTOM) {
								card.place(snap.position, snap.rotation, .8f, .8f);
							} else {
								card.place(snap.position, snap.rotation, .65f, .65f);
							}
							seat.dealCard(card, 0, false);
						}

						if (entry.selectedCard != null) {
							seat.setSelectedCard(deck.findCard(entry.selectedCard.name));
						}

						if (entry.playedCard != null) {
							seat.previewCard = deck.findCard(entry.playedCard.name);
						}
						// Score is recomputed after each won card, so after the loop it reflects
						// the whole pile.
						for (SaveData.BodySnapshot snap : entry.wonCards) {
							Card card = deck.findCard(snap.name);
							card.place(snap.position, snap.rotation, .7f, .7f);
							seat.bets.add(card);
							seat.score = GameSave.scoreCards(seat.bets);
						}
					}
					// To resume: a seat marked ready collects the table cards; otherwise a full
					// trick of 4 is swept by the saved winner with NextRoundCallback, and a
					// partial trick goes back to that seat's pile.
					if (collectingSeat != null) {
						lastCard = dealtCards.size > 0 ? dealtCards.get(0) : null;
						collectingSeat.setPileCards(dealtCards, lastCard);
					} else {
						if (dealtCards.size == 4) {
							GameSave winner = seats.get(saveData.gameMode);
							winner.moveCardsAway(dealtCards, new NextRoundCallback(this, saveData));
						} else {
							GameSave winner = seats.get(saveData.gameMode);
							winner.setPileCards(dealtCards, lastCard);
						}
					}
					active = true;
					Tween.to(scoreSprite, 1, 1).target(0).start(screen.tweens.tweenManager);
					positionCards();
					return;
				} catch (Exception e) {
					sync = false;
					continue;
				}
			}
			UserProfileData profile = screen.userProfile;
			profile.handPlay += 1;
			screen.userProfile.gamePlayed++;
			// Each opponent gets a random avatar numbered 1 to 10 from its own folder.
			leftSeat.loadTexture("data/Avatars/Ghosts/" + MathUtils.random(1, 10) + ".png");
			rightSeat.loadTexture("data/Avatars/Cowboys/" + MathUtils.random(1, 10) + ".png");
			topSeat.loadTexture("data/Avatars/Vampires/" + MathUtils.random(1, 10) + ".png");
			rootSeat.loadTexture("data/Avatars/" + screen.userProfile.avtar);
			if (screen.gameMode == GameContext.GameMode.PRACTICE) {
				// Practice mode takes the stake from the player's chips at the start of each fresh
				// offline round.
				screen.userProfile.addChips(-timeout);
			}
			buildSuitIndexMap();
			return;
		}
	}

	/**
	 * Turns an absolute table place into a side relative to the local place: +1 is LEFT, +2 TOP,
	 * +3 RIGHT, -1 RIGHT, -2 TOP, -3 LEFT. For mine 3 and seatNum 1 the result is TOP; equal
	 * places or gaps beyond 3 give null.
	 */
	private static GameSave.Side seatFor(int mine, int seatNum) {
		if (mine < seatNum) {
			switch (seatNum - mine) {
			case 1:
				return GameSave.Side.LEFT;
			case 2:
				return GameSave.Side.TOP;
			case 3:
				return GameSave.Side.RIGHT;
			}
		} else {
			switch (mine - seatNum) {
			case 1:
				return GameSave.Side.RIGHT;
			case 2:
				return GameSave.Side.TOP;
			case 3:
				return GameSave.Side.LEFT;
			}
		}
		return null;
	}

	/**
	 * Takes the next four codes from the front of cardCodes even when seat is null, so the deal
	 * order stays the same. Card i waits i * 0.2 plus parent; parent 2 gives 2.0, 2.2, 2.4, 2.6.
	 * Four codes must remain whenever any do.
	 */
	void dealToSeat(GameSave seat, float parent) {
		if (cardCodes.size > 0) {
			for (int i = 0; i < 4; i++) {
				String code = cardCodes.removeIndex(0);
				Card card = deck.findCard(code);
				if (seat != null) {
					seat.dealCard(card, i * .2f + parent, true);
				}
			}
		}
	}

	@Override
	public void onPlayerLeave(String leavingKey) {
		if (hasLeft || statusMessage != null) {
			for (GameSave seat : seats.values()) {
				if (seat.profile.add.compareToIgnoreCase(leavingKey) == 0) {
					String nick = seat.profile != null ? seat.profile.name : seat.playerName;
					nick += screen.gameServices.lookup(" has left the table!");
					if (!skipped) {
						Gdx.app.postRunnable(new ShowMessageTask(controller, nick));
					}
				}
				seat.reset();
			}
		} else {
			super.onPlayerLeave(leavingKey);
		}
	}

	/**
	 * Builds a full-screen group with the reward background, chip icon and amount text, all
	 * centred, and adds it to the stage.
	 */
	void showReward(long amount) {
		WidgetGroup group = new WidgetGroup();
		group.setBounds(0, 0, Labels.screenWidth, Labels.screenHeight);
		group.setOrigin(Align.center);
		Image background = new Image(screen.getSprite("bg/Reward"));
		background.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, Align.center);
		Image chipIcon = new Image(screen.getSprite("Chip_icon_b"));
		chipIcon.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2 + 50, Align.center);
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = screen.titleFont;
		style.fontColor = Color.BLACK;
		Label label = new Label(screen.gameServices.lookup("Congratulation You have won") + "\n " + amount
				+ screen.gameServices.lookup("Chips"), style);
		label.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2 - 30, Align.center);
		label.setAlignment(Align.center);
		// The group pops in from scale 0 to 1.2 over 1 s, holds for 2 s, grows and fades over 0.5
		// s, and then runs RemoveAndSwitchTask.
		group.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1.2f, 1.2f, 1),
				Actions.delay(2), Actions.parallel(Actions.scaleBy(1, 1, .5f), Actions.alpha(0, .5f)),
				Actions.run(new RemoveAndSwitchTask(this, group))));
		group.addActor(background);
		group.addActor(chipIcon);
		group.addActor(label);
		screen.stage.addActor(group);
	}

	@Override
	public void onRoundReset() {
		if (screen.sounds.casinoMusic != null)
			screen.sounds.casinoMusic.stop();
		screen.setLocalKey(null);
		skipped = true;
		if (seats.get(GameSave.Side.BOTTOM) != null) {
			seats.get(GameSave.Side.BOTTOM).openTrump();
		}
		// The save is written once per round and only after bidding has begun, since
		// onBiddingStart sets needsSave; failed writes are printed and the flag is still cleared.
		if (needsSave) {
			OutputStream out = null;
			try {
				FileHandle fh = Gdx.files.local("javaObjects.txt");
				out = fh.write(false);
				ObjectOutputStream os = new ObjectOutputStream(out);
				// The second argument is the side of the trick winner so far, or BOTTOM when no
				// card has been played; onTurnChanged reads it back as saveData.gameMode.
				SaveData saveData = new SaveData(seats.values(), lastSeat == null ? GameSave.Side.BOTTOM : lastSeat.getSide());
				saveData.startTime = seats.get(GameSave.Side.LEFT).profile.chips;
				saveData.elapsedTime = seats.get(GameSave.Side.TOP).profile.chips;
				saveData.saveTime = seats.get(GameSave.Side.RIGHT).profile.chips;
				saveData.trumpRevealed = trumpSet;
				saveData.version = points;
				saveData.totalTime = dealTime;
				saveData.dealerIndex = startSeatIndex;
				saveData.gameOver = leftOpen;
				saveData.turnIndex = currentBidSeat;
				saveData.level = topOffset;
				saveData.score = bottomOffset;
				saveData.roundOver = roundEnded;
				saveData.paused = folded;
				saveData.trumpRevealed = trumpSet;
				saveData.trumpSuit = trumpSuit;
				saveData.setTableCards(dealtCards);
				saveData.roundTime = startTime;
				os.writeObject(saveData);
				os.close();
				// The stake is stored in preferences beside the save file, and the profile is
				// marked as having a saved game at this level.
				screen.assetHolder.assets.putString(Labels.saveBetAmountKey, timeout + "");
				screen.assetHolder.assets.flush();
				screen.userProfile.gameSaved = true;
				screen.userProfile.city = controller.level;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				StreamUtils.closeQuietly(out);
			}
			needsSave = false;
		}
		screen.tweens.tweenManager.killAll();
		if (resultPopup != null) {
			resultPopup.hide();
		}
	}

	@Override
	public void onTrumpSelected(TrumpSeat seat) {
		String add = seat.profile.add;
		if (!skipped) {
			Gdx.app.postRunnable(new ShowGameScreenTask(controller, add));
		}
	}

	@Override
	public void onPositionChanged(GameSave seatController) {
		try {
			Card card = seatController.getSelectedCard();
			// The first card leads, so its seat holds the trick until beaten; for example LEFT
			// leads a heart ten, TOP's heart jack outranks it, and a trump from RIGHT then takes
			// the trick.
			if (lastCard == null) {
				lastCard = card;
				lastSeat = seatController;
				lastSeat.previewCard = lastCard;
				forwardTrick(seatController);
				return;
			}
			if (card.suit == lastCard.suit) {
				if (outranks(card, lastSeat.previewCard)) {
					lastSeat = seatController;
					lastSeat.previewCard = card;
				}
			} else {
				if (trumpSet) {
					if (card.suit == trumpSuit) {
						if (lastSeat.previewCard.suit != trumpSuit) {
							lastSeat = seatController;
							lastSeat.previewCard = card;
						} else {
							if (outranks(card, lastSeat.previewCard)) {
								lastSeat = seatController;
								lastSeat.previewCard = card;
							}
						}
					}
				}
			}
			// A trick is complete at 4 cards, or at 3 when folded, since forwardTrick skips TOP
			// then; the winner collects the cards and TurnEndAction follows.
			if (dealtCards.size == 4 || (folded && dealtCards.size == 3)) {
				trickCards.addAll(dealtCards);
				lastSeat.moveCardsAway(dealtCards, new TurnEndAction(this));
			} else {
				forwardTrick(seatController);
			}
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * Order within a suit: JACK, then NINE, ACE, TEN, and the remaining ranks by enum ordinal,
	 * higher winning. ACE beats TEN, and cards of different suits never outrank each other.
	 */
	private static boolean outranks(Card card, Card other) {
		if (card.suit != other.suit) {
			return false;
		}
		if (card.rank == Card.Rank.JACK) {
			return true;
		}
		if (other.rank == Card.Rank.JACK) {
			return false;
		}
		if (card.rank == Card.Rank.NINE) {
			return true;
		}
		if (other.rank == Card.Rank.NINE) {
			return false;
		}
		if (card.rank == Card.Rank.ACE) {
			return true;
		}
		if (other.rank == Card.Rank.ACE) {
			return false;
		}
		if (card.rank == Card.Rank.TEN) {
			return true;
		}
		if (other.rank == Card.Rank.TEN) {
			return false;
		}
		if (card.rank.ordinal() > other.rank.ordinal()) {
			return true;
		}
		return false;
	}

	/**
	 * Passes the pile to the next seat in the order LEFT to BOTTOM, BOTTOM to RIGHT, RIGHT to TOP,
	 * TOP to LEFT; when folded, RIGHT passes to LEFT so TOP sits out. A seat playing its last card
	 * clears active.
	 */
	private void forwardTrick(GameSave seatController) {
		if (seatController.getCards().size == 1) {
			active = false;
		}
		if (!needsSave) {
			switch (seatController.getSide()) {
			case LEFT:
				seats.get(GameSave.Side.BOTTOM).setPileCards(dealtCards, lastCard);
				break;
			case TOP:
				seats.get(GameSave.Side.LEFT).setPileCards(dealtCards, lastCard);
				break;
			case BOTTOM:
				seats.get(GameSave.Side.RIGHT).setPileCards(dealtCards, lastCard);
				break;
			case RIGHT:
				if (folded) {
					seats.get(GameSave.Side.LEFT).setPileCards(dealtCards, lastCard);
				} else {
					seats.get(GameSave.Side.TOP).setPileCards(dealtCards, lastCard);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onRoundEnd() {
		for (GameSave seat : seats.values()) {
			seat.hideProfileDialog();
		}
		if (cashBackPopup != null) {
			cashBackPopup.hide();
		}
		if (controller.hud != null) {
			controller.hud.hide();
		}
	}

	@Override
	public void setFolded(boolean victory) {
		super.setFolded(victory);
		// Slides the score panel back in (onDealStart moves it off to minus its width) and lets
		// play resume.
		Tween.to(scoreSprite, 1, 1).target(0).start(screen.tweens.tweenManager);
		active = true;
		// The trump popup shows only to the local player, and only in 7th-card mode.
		if (getCurrentSeat().getSide() == GameSave.Side.BOTTOM && trumpRevealed) {
			new Dialog2(screen, getTrumpSuit()).show(screen.stage);
		}
	}

	@Override
	public void onBiddingStart() {
		skipped = true;
		needsSave = true;
	}

	@Override
	public void onCardPicked(Card codee) {
		// dealtCards is the current trick that onPositionChanged inspects.
		dealtCards.add(codee);
	}

	@Override
	public void onDealStart() {
		screen.state = GameContext.GameState.ROUND_FINISH;
		if (!hasLeft && screen.connected && screen.gameMode == GameContext.GameMode.WIFI) {
			do {
				initCardCodes();
			} while (!isValidDeal(cardCodes));
			screen.params.clear();
			screen.params.put("method", "newDeck");
			screen.params.put("cards", cardCodes.toString(",").replace("[", "").replace("]", ""));
			screen.send(screen.json.toJson(screen.params));
		}
		Tween.to(scoreSprite, 1, 1).target(-scoreSprite.getWidth()).start(screen.tweens.tweenManager);
		// A folded round is won only when BOTTOM took exactly 29 points, for +3 to topOffset, and
		// otherwise costs 3.
		if (folded) {
			if (seats.get(GameSave.Side.BOTTOM).score == 29) {
				topOffset += 3;
			} else {
				biddingFinished = true;
				topOffset -= 3;
			}
		} else {
			// Seats 0 and 2 are the local team. Meeting the bid moves the tally by 4 if redoubled,
			// 2 if doubled, else 1; falling short moves it back by the same amounts, except that a
			// plain bid missed by more than half costs 2. With points 18, a team total of 20 and a
			// double gives +2; a total of 8, below 9, with no double gives -2.
			if (currentBidSeat == 2 || currentBidSeat == 0) {// Us
				if (seats.get(GameSave.Side.BOTTOM).score + seats.get(GameSave.Side.TOP).score >= points) {
					if (roundEnded) {
						topOffset += 4;
					} else if (leftOpen) {
						topOffset += 2;
					} else {
						topOffset += 1;
					}
				} else if (seats.get(GameSave.Side.BOTTOM).score + seats.get(GameSave.Side.TOP).score < points / 2) {
					if (roundEnded) {
						topOffset -= 4;
					} else if (leftOpen) {
						topOffset -= 2;
					} else {
						topOffset -= 2;
					}
					biddingFinished = true;
				} else {
					biddingFinished = true;
					if (roundEnded) {
						topOffset -= 4;
					} else if (leftOpen) {
						topOffset -= 2;
					} else {
						topOffset -= 1;
					}
				}

			} else {
				// The same scale applies when the other team holds the bid, but on bottomOffset,
				// and their meeting the bid counts as a local loss.
				if (seats.get(GameSave.Side.LEFT).score + seats.get(GameSave.Side.RIGHT).score >= points) {
					biddingFinished = true;
					if (roundEnded) {
						bottomOffset += 4;
					} else if (leftOpen) {
						bottomOffset += 2;
					} else {
						bottomOffset += 1;
					}
				} else if (seats.get(GameSave.Side.LEFT).score + seats.get(GameSave.Side.RIGHT).score < points / 2) {
					if (roundEnded) {
						bottomOffset -= 4;
					} else if (leftOpen) {
						bottomOffset -= 2;
					} else {
						bottomOffset -= 2;
					}
				} else {
					if (roundEnded) {
						bottomOffset -= 4;
					} else if (leftOpen) {
						bottomOffset -= 2;
					} else {
						bottomOffset -= 1;
					}
				}

			}

		}
		int prevLevel = NumberFormat2.getRankLevel(screen.userProfile.xp);
		// the game ends once either team's tally passes five points
		if (topOffset >= -5 && bottomOffset <= 5) {
			if (topOffset > 5 || bottomOffset < -5) {
				hasLeft = true;
				biddingFinished = false;
				if (screen.gameMode != GameContext.GameMode.PRACTICE) {
					screen.userProfile.gameWon++;
					screen.userProfile.addWin(controller.level);
					screen.userProfile.xp += 2;
					screen.userProfile.streakCount += 1;
				}
			}
		} else {
			hasLeft = true;
			biddingFinished = true;
			if (screen.gameMode != GameContext.GameMode.PRACTICE) {
				screen.userProfile.loseCount++;
				screen.userProfile.streakCount = 0;
			}
		}
		scoreDelta = 0;
		// Each winner receives half of dealTime less half of the 20% cut: for dealTime 1000 the
		// cut is 200 and each gets 400, while the 200 goes into startTime.
		scoreDelta = dealTime * .2;
		startTime += scoreDelta;
		if (!biddingFinished) {
			if (screen.gameMode != GameContext.GameMode.PRACTICE) {
				screen.userProfile.winAmount += (long) ((dealTime / 2) - (scoreDelta / 2));
				screen.userProfile.addChips((long) ((dealTime / 2) - (scoreDelta / 2)));
				seats.get(GameSave.Side.TOP).profile.addChips((long) ((dealTime / 2) - (scoreDelta / 2)));
			}
			seats.get(GameSave.Side.TOP).setSpinning(true);
		} else {
			if (screen.gameMode != GameContext.GameMode.PRACTICE) {
				seats.get(GameSave.Side.LEFT).profile.addChips((long) ((dealTime / 2) - (scoreDelta / 2)));
				seats.get(GameSave.Side.RIGHT).profile.addChips((long) ((dealTime / 2) - (scoreDelta / 2)));
			}
			seats.get(GameSave.Side.LEFT).setSpinning(true);
			seats.get(GameSave.Side.RIGHT).setSpinning(true);
		}
		if (!biddingFinished && screen.gameMode != GameContext.GameMode.PRACTICE) {
			screen.userProfile.handWon++;
			screen.assetHolder.assets.putInteger(Labels.showReviewKey, 2);
			screen.assetHolder.assets.flush();
		}
		long amount = 0;
		if (biddingFinished) {
			// A loss costs the stake, reduced by 5% per bid level above 15; with stake 1000 and
			// bidLevel 17 that is 1000 - 100 = 900. A win shows half of dealTime.
			amount = (long) (seats.get(GameSave.Side.BOTTOM).bidLevel == 0 ? timeout
					: timeout - (timeout * (((seats.get(GameSave.Side.BOTTOM).bidLevel - 15) * 0.05f))));
		} else {
			amount = dealTime / 2;
		}
		// The last argument is true outside WIFI; in WIFI it is true only while the game has not
		// ended.
		resultPopup = new Dialog2(screen, !biddingFinished, amount, amount * .2f, new GameOverListener(this),
				screen.gameMode == GameContext.GameMode.WIFI ? !hasLeft : true);
		resultPopup.show(screen.stage);
		positionCards();
		if (screen.gameMode != GameContext.GameMode.PRACTICE) {
			int currentLevel = NumberFormat2.getRankLevel(screen.userProfile.xp);
			// A rank gained from this round's XP awards one cash and unlocks, once each through a
			// preference flag, every deck with a positive unlock level at or below the new rank.
			if (prevLevel < currentLevel) {
				levelUpPopup = new RewardPopup(screen, levelUpPopup != null ? levelUpPopup.rewardCount + 1 : 1);
				screen.show(levelUpPopup);
				screen.userProfile.cash += 1;
				for (JsonValue value : decksJson) {
					String deck = value.getString("Deck");
					String category = value.getString("Category");
					int minLevel = Integer.parseInt(value.getString("unlock level"));
					if (minLevel > 0 && minLevel <= currentLevel) {
						String tag = deck + "_unlocked";
						if (!screen.assetHolder.assets.getBoolean(tag, false)) {
							screen.assetHolder.assets.putBoolean(tag, true);
							screen.assetHolder.assets.flush();
							screen.show(new DeckUnlockDialog(screen, deck, category));
						}
					}
				}
			}
			// The static manager is pointed at this screen and created on first use before all
			// achievements are checked; a dialog appears if any are unlocked.
			AchievementManager.game = screen;
			if (AchievementManager.instance == null) {
				AchievementManager.instance = new AchievementManager();
			}
			AchievementManager.instance.checkAll();
			AchievementManager.game = screen;
			if (AchievementManager.instance == null) {
				AchievementManager.instance = new AchievementManager();
			}
			if (AchievementManager.instance.unlocked.size() > 0) {
				screen.show(new AchievementsDialog(screen));
			}
		}
		// Progress is saved after every round, including practice.
		screen.saveProgress();
	}

	@Override
	public void setSeatLeftOpen(GameSave seat, boolean down) {
		super.setSeatLeftOpen(seat, down);
		if (screen.gameMode == GameContext.GameMode.WIFI) {
			int place = seat.profile.tablePlace;
			if (down) {
				if (seat.getSide() != GameSave.Side.BOTTOM) {
					String name = seat.profile != null ? seat.profile.name : seat.playerName;
					screen.messageBanner.texts.add(name + " Set Double");
					if (!screen.messageBanner.animating) {
						screen.messageBanner.showNext();
					}
				}
				// Places 0 and 2 form one team, and places 1 and 3 the other. A double calls
				// decideRedouble on the other team's lower place. A decline by place 0 or 1 passes to
				// the partner (2 or 3), and a decline by 2 or 3 deals.
				if (place == 0 || place == 2) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 1) {
							seat2.decideRedouble();
							break;
						}
					}
				} else if (place == 1 || place == 3) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 0) {
							seat2.decideRedouble();
							break;
						}
					}
				}
			} else {
				if (place == 2 || place == 3) {
					buildSuitIndexMap();
				} else if (place == 0) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 2) {
							seat2.decideDouble();
							break;
						}
					}
				} else if (place == 1) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 3) {
							seat2.decideDouble();
							break;
						}
					}
				}
			}
		} else {
			// Offline: a double by LEFT or RIGHT lets BOTTOM decide on a redouble, and a double by
			// TOP or BOTTOM lets LEFT decide. A decline by LEFT passes the choice to RIGHT, and a
			// decline by any other side deals.
			if (down) {
				if (seat.getSide() == GameSave.Side.LEFT || seat.getSide() == GameSave.Side.RIGHT) {
					seats.get(GameSave.Side.BOTTOM).decideRedouble();
				} else {
					seats.get(GameSave.Side.LEFT).decideRedouble();
				}
			} else {
				switch (seat.getSide()) {
				case LEFT:
					seats.get(GameSave.Side.RIGHT).decideDouble();
					break;
				case RIGHT:
				case TOP:
				case BOTTOM:
					buildSuitIndexMap();
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void setSeatRoundEnded(GameSave seat, boolean down) {
		super.setSeatRoundEnded(seat, down);
		if (screen.gameMode == GameContext.GameMode.WIFI) {
			int place = seat.profile.tablePlace;
			if (down) {
				if (seat.getSide() != GameSave.Side.BOTTOM) {
					String name = seat.profile != null ? seat.profile.name : seat.playerName;
					screen.messageBanner.texts.add(name + " Set Re-Double");
					if (!screen.messageBanner.animating) {
						screen.messageBanner.showNext();
					}
				}
				buildSuitIndexMap();
			} else {
				if (place == 3 || place == 2) {
					buildSuitIndexMap();
				} else if (place == 1) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 3) {
							seat2.decideRedouble();
							break;
						}
					}
				} else if (place == 0) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 2) {
							seat2.decideRedouble();
							break;
						}
					}
				}
			}
		} else {
			if (down && (seat.getSide() == GameSave.Side.LEFT || seat.getSide() == GameSave.Side.RIGHT)) {
				new TimelinePopup(screen, "", screen.gameServices.lookup("Opponent Set Re-Double"), new PlayerCallbackListener(this)).show(screen.stage);
			} else {
				buildSuitIndexMap();
			}
		}
	}

	@Override
	public void setTrump(Card.Suit trump, Boolean fireEvent) {
		super.setTrump(trump, fireEvent);
		// Acts only while undealt codes remain. The other team's lower place, or BOTTOM or LEFT
		// when offline, gets decideDouble, and the state moves to PLAYING.
		if (cardCodes.size > 0) {
			if (screen.gameMode == GameContext.GameMode.WIFI) {
				int place = getCurrentSeat().profile.tablePlace;
				if (place == 0 || place == 2) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 1) {
							seat2.decideDouble();
							break;
						}
					}
				} else if (place == 1 || place == 3) {
					for (GameSave seat2 : seats.values()) {
						if (seat2.profile.tablePlace == 0) {
							seat2.decideDouble();
							break;
						}
					}
				}
			} else {
				if (GameSave.Side.values()[currentBidSeat] == GameSave.Side.LEFT || GameSave.Side.values()[currentBidSeat] == GameSave.Side.RIGHT) {
					seats.get(GameSave.Side.BOTTOM).decideDouble();
				} else {
					seats.get(GameSave.Side.LEFT).decideDouble();
				}
			}
			// The state becomes PLAYING at once, while the double choice is still open.
			screen.state = GameContext.GameState.PLAYING;
		}
	}
}
