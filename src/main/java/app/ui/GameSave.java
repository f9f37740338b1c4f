/*
 * Represents one seat at a card table: it owns the seat's hand, the cards it has taken, its chip
 * sprites and the tweens that move them. dealCard fills the hand with animation, setSelectedCard
 * followed by releaseSelectedCard plays a card and tells the owning GameTableScreen, and
 * moveCardsAway takes won cards into bets and adds their points to score. throwBet animates chips
 * and debits the profile, and drawSeat renders chips, the chip count and the bet label every
 * frame. reset clears the per-hand state between rounds, while subclasses supply bidding, trump,
 * touch and fan-out behaviour through the abstract methods.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.pelrezo.twentynine.utils.UserProfileData;

/**
 * A player's seat at the table.
 */
public abstract class GameSave {

	public enum Phase {
		Deal, PASS_CARD, PLAY, RESULT
	}

	public enum Side {
		TOP, RIGHT, BOTTOM, LEFT
	}

	public interface ValueCallback {
		void accept(long amount);
	}

	/** The cards. */
	protected Array<Card> cards;

	/** The bets. */
	public Array<Card> bets;

	/** The owner. */
	protected GameTableScreen owner;

	/** The side. */
	protected Side side;

	/** The tween manager. */
	private TweenManager tweenManager;

	/** The face sprite. */
	protected Sprite faceSprite;

	/** The texture sprite. */
	protected Sprite textureSprite;

	/** The shadow sprite. */
	protected Sprite shadowSprite;

	/** The selected card. */
	protected Card selectedCard;

	/**
	 * Remembers the path last passed to loadTexture.
	 */
	String texturePath;
	/** The needs layout. */
	public boolean needsLayout;

	/**
	 * gameContext must be assigned before the getSprite calls below, which read every sprite from
	 * it.
	 */
	public GameSave(final Side seatSide, final GameTableScreen gameTable, final TweenManager manager,
			final GameContext context) {
		this.side = seatSide;
		this.owner = gameTable;
		this.tweenManager = manager;
		this.gameContext = context;

		// Initialize the cards array
		cards = new Array<Card>();
		// Receives the cards that moveCardsAway takes from the table, and is emptied only by
		// reset.
		bets = new Array<Card>();
		tempCards = new Array<Card>(3);

		// Chips

		this.blueChip = context.getSprite("blue chip");
		this.greenChip = context.getSprite("green chip");
		this.redChip = context.getSprite("red chip");
		// Parks the chips just outside the visible area, so drawSeat can draw them every frame
		// without showing them until throwBet moves them onto the table.
		blueChip.setPosition(-50, -50);
		greenChip.setPosition(-50, -50);
		redChip.setPosition(-50, -50);
		blackChip = context.getSprite("gola__black_patti");
		starSprite = context.getSprite("blur_star");
		particleEffect = new ParticleEmitterHolder("particleEffect", "data/particle");
		amountLabel = context.getSprite("current-amount");
		betLabel = context.getSprite("bid");
	}

	/**
	 * Load seat texture.
	 * 
	 * @param texturePath
	 *            the texture path
	 */
	public final void loadTexture(final String texturePath) {
		this.texturePath = texturePath;

		// Disposes the previous texture before replacing the sprite; otherwise each reload would
		// leave the old GPU texture allocated.
		if (textureSprite != null && textureSprite.getTexture() != null) {
			textureSprite.getTexture().dispose();
		}
		final Texture tex = new Texture(Gdx.files.internal(texturePath));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		textureSprite = new Sprite(tex);
	}

	/**
	 * Stores the current pile and top card, then checks whether this seat can announce a king and
	 * queen pair of the trump suit.
	 */
	public void setPileCards(final Array<Card> table, final Card topCard) {
		this.pileCards = table;
		this.topCard = topCard;
		needsLayout = true;

		if (this.table.getTrumpSuit() != null) {

			// The pair counts only when the table reports it for this side and cardPlayed is still
			// false; cardPlayed is cleared only by reset, so the announcement happens at most once
			// per hand.
			if (hasKingQueenOfSuit(this.table.getTrumpSuit()) && this.table.isPairTaken(side) && !cardPlayed) {
				if (side == Side.BOTTOM) {
					// The bottom seat only runs a 0.2-second tween of type 2 on faceSprite to 0;
					// it shows no dialog and does not change the table's points.
					Tween.to(faceSprite, 2, 0.2f).target(0).start(gameContext.tweens.tweenManager);
				} else {
					if (gameContext.gameMode != GameContext.GameMode.WIFI) {
						final int points = this.table.compareSeatPriority(this);
						cardPlayed = true;
						// The label shows the points before the change: with table.points at 20
						// and points at 4 it reads "(20+4)", and with points at -4 it reads
						// "(20-4)".
						final TweenController controller = new TweenController(this.gameContext,
								(this.profile != null ? this.profile.name : this.playerName) + " show " + "  pair",
								"Current Bet" + " \n (" + this.table.points
										+ (points >= 0 ? ("+" + points) : (points)) + ")", null);
						controller.show(this.gameContext.stage);
						this.table.points += points;
					}
				}
			}
		}
	}

	/**
	 * Plays the selected card from the hand, or places it on the table directly
	 * if it is not in the hand.
	 */
	public final void releaseSelectedCard() {
		// Requires selectedCard to be set; a lookup by code that finds nothing means the card is
		// not in this hand.
		final Card pickedCard = findCardByName(selectedCard.code);
		// The card is not in the hand, so its face is placed at once at this side's spot in the
		// centre, scaled to 0.7, with no tween or sound.
		if (pickedCard == null) {
			final Sprite cardSprite = selectedCard.face;
			float newX = 0, newY = 0;
			switch (this.side) {
			case BOTTOM:
				newX = Labels.screenWidth / 2 - cardSprite.getWidth() / 2;
				newY = 120;
				break;

			case TOP:

				newX = Labels.screenWidth / 2 - cardSprite.getWidth() / 2;
				newY = 100 + cardSprite.getHeight();
				break;

			case LEFT:
				newX = Labels.screenWidth / 2 - 75;
				newY = 120 + cardSprite.getHeight() / 2;
				break;

			case RIGHT:
				newX = Labels.screenWidth / 2 - 5;
				newY = 120 + cardSprite.getHeight() / 2;
				break;
			}

			cardSprite.setPosition(newX, newY);
			cardSprite.setRotation(0);
			cardSprite.setScale(0.7f, 0.7f);
			needsLayout = false;

			if (owner != null) {
				owner.onPositionChanged(this);
			}
		} else {
			// Creates the shared SoundManager lazily the first time any seat needs it.
			if (SoundManager.instance == null) {

				SoundManager.instance = new SoundManager();

			}

			SoundManager.instance.playCardSound();

			// remove card from list
			cards.removeValue(selectedCard, false);
			// The owner is notified after the card is removed from the hand, so it sees the
			// reduced hand.
			owner.onCardPicked(selectedCard);
			final Sprite sprite = selectedCard.face;
			// For the other seats the face starts where the hidden back was, so the card flies out
			// from that seat's spot rather than jumping.
			if (side != Side.BOTTOM)
				sprite.setPosition(selectedCard.back.getX(), selectedCard.back.getY());
			if (side != Side.BOTTOM)
				sprite.setRotation(selectedCard.back.getRotation());
			float newX = 0, newY = 0;
			switch (this.side) {
			case BOTTOM:
				newX = Labels.screenWidth / 2 - sprite.getWidth() / 2;
				// The animated target is 40 pixels higher than the direct placement above (160
				// against 120). For example, with a screen width of 800 and a sprite 100 wide,
				// newX is 350.
				newY = 160;
				Tween.to(sprite, 0, 0.5f).target(newX, newY).start(tweenManager);

				break;

			case TOP:
				newX = Labels.screenWidth / 2 - sprite.getWidth() / 2;
				newY = 140 + sprite.getHeight();
				Tween.to(sprite, 0, 0.5f).target(newX, newY).start(tweenManager);
				break;

			case LEFT:
				newX = Labels.screenWidth / 2 - 75;
				newY = 160 + sprite.getHeight() / 2;
				Tween.to(sprite, 0, 0.5f).target(newX, newY).start(tweenManager);

				break;

			case RIGHT:
				newX = Labels.screenWidth / 2 - 5;
				newY = 160 + sprite.getHeight() / 2;
				Tween.to(sprite, 0, 0.5f).target(newX, newY).start(tweenManager);

				break;
			}

			needsLayout = false;

			// The rotation and the scale tweens both last 0.5 seconds; ViewTweenCallback fires
			// when the scale tween completes.
			Tween.to(sprite, 5, 0.5f).target(0).start(tweenManager);
			Tween.to(sprite, 3, 0.5f).target(0.7f, 0.7f)
					.setCallback(new ViewTweenCallback(this)).start(tweenManager);
		}
	}

	/**
	 * Adds the card.
	 * 
	 * @param card
	 *            the card
	 */
	public final void dealCard(final Card card, final float delay, final boolean animate) {
		// The card joins the hand even when animate is false; only the sprites' motion depends on
		// the flag.
		cards.add(card);

		if (animate) {
			// Labels.scaleFactor is used as the tween duration in seconds.
			float time = Labels.scaleFactor;
			float rot = 0, targetScale = 0, x = 0, y = 0;

			// Both sprites start at 0.65; the bottom seat then grows to 0.8 while the other seats
			// stay at 0.65.
			card.back.setScale(0.65f);
			card.face.setScale(0.65f);

			point: switch (this.side) {
			case TOP:
				// set state
				card.face.setPosition(Labels.screenWidth / 2 - card.back.getWidth() / 2, Labels.screenHeight - 100);

				// set values
				x = Labels.screenWidth / 2 - card.back.getWidth() / 2;
				targetScale = 0.65f;
				rot = 180;
				y = Labels.screenHeight - 100;
				break point;

			case RIGHT:
				// set state
				card.face.setPosition(Labels.screenWidth - 140, Labels.screenHeight / 2);

				// set values
				x = Labels.screenWidth - 140;
				targetScale = 0.65f;
				rot = 90;
				y = Labels.screenHeight / 2;
				break point;

			case BOTTOM:
				// Dealing to the bottom seat clears waiting.
				waiting = false;

				// set state
				card.face.setPosition(Labels.screenWidth / 2 - card.back.getWidth() / 2, 5);

				// set values
				x = Labels.screenWidth / 2 - card.back.getWidth() / 2;
				y = 15;
				targetScale = 0.8f;
				rot = 0;

				break point;

			case LEFT:
				// set state
				card.face.setPosition(65, Labels.screenHeight / 2);

				// set values
				x = 65;
				targetScale = 0.65f;
				rot = -90;
				y = Labels.screenHeight / 2;

				break point;
			}

			// Only the back's timeline carries DealCallback, so it fires once per dealt card; the
			// face timeline runs the same targets and delay so both sprites stay together.
			Timeline.createParallel().beginParallel()
					.push(Tween.to(card.back, 0, time).target(x, y))
					.push(Tween.to(card.back, 3, time).target(targetScale, targetScale))
					.push(Tween.to(card.back, 5, time).target(rot)).end().delay(delay)
					.setCallback(new DealCallback(this)).start(gameContext.tweens.tweenManager);
			Timeline.createParallel().beginParallel()
					.push(Tween.to(card.face, 0, time).target(x, y))
					.push(Tween.to(card.face, 3, time).target(targetScale, targetScale))
					.push(Tween.to(card.face, 5, time).target(rot)).end().delay(delay)
					.start(gameContext.tweens.tweenManager);

		}

	}

	public final void sortCards() {
		// Order comes from Card's natural ordering.
		cards.sort();
	}

	/**
	 * Draw seat.
	 * 
	 * @param batch
	 *            the batch
	 */
	public void drawSeat(final SpriteBatch batch) {

		// The label positions are fixed per side and are set again on every draw.
		point: switch (this.side) {
		case TOP:
			betLabel.setPosition(425, 430);
			amountLabel.setPosition(450, 415);
			break point;

		case RIGHT:
			betLabel.setPosition(753, 260);
			amountLabel.setPosition(710, 160);
			break point;

		case BOTTOM:
			betLabel.setPosition(310, 84);
			amountLabel.setPosition(400 - amountLabel.getWidth() / 2, 95);
			break point;

		case LEFT:
			betLabel.setPosition(60, 260);
			amountLabel.setPosition(5, 160);
			break point;
		}

		// The chips are always drawn; until throwBet moves them they sit just outside the visible
		// area.
		blueChip.draw(batch);
		greenChip.draw(batch);
		redChip.draw(batch);

		// The chip count is hidden in PRACTICE mode; a seat without a profile shows 10000 in
		// compact form.
		if (gameContext.gameMode != GameContext.GameMode.PRACTICE) {
			amountLabel.draw(batch);

			gameContext.font
					.draw(batch,
							profile == null ? NumberFormat2.formatCompact(10000L)
									: NumberFormat2.formatCompact(profile.chips), amountLabel.getX(),
							amountLabel.getY() + 22, amountLabel.getWidth(), Align.center, true);
		}

		// The bet label shows table.points, and only while showingBet is set and the table has not
		// folded.
		if (showingBet) {

			if (!table.folded) {
				betLabel.draw(batch);
				gameContext.betFont.draw(batch, "" + table.points, betLabel.getX(), betLabel.getY() + 34,
						betLabel.getWidth(), Align.center, true);
			}
		}

	}

	public abstract void takeBidTurn(DealerTable dealer);

	public abstract void decideRedouble();

	public abstract void chooseTrump(DealerTable dealer);

	public abstract void hideProfileDialog();

	public abstract void openTrump();

	public abstract boolean handleTouch(float x, float y);

	public abstract void fanOutCards();

	public abstract boolean autoBid();

	public abstract void decideDouble();

	protected boolean waiting;
	protected boolean betting;
	protected boolean spinning;
	public int score = 0; // current score
	public int bidLevel = 0; // help variable for setting the bid value
	public boolean passed;
	protected String statusText;
	protected boolean statusVisible;

	/**
	 * Plays the chip sound if enabled, places the three chips at this side, debits the profile and
	 * tweens the chips to the table; step is handed to TweenTimeCallback when the timeline ends.
	 */
	public final void throwBet(final ChainedStepForwarder step, final long amount) {

		if (SoundManager.instance == null)
			SoundManager.instance = new SoundManager();

		final SoundManager analytics = SoundManager.instance;
		// Sound defaults to on when no isSoundOn setting is stored; the chip sound is loaded from
		// DeckAssets only on first use.
		if (analytics.settings.getBoolean("isSoundOn", true)) {
			if (analytics.chipsSound == null) {
				analytics.chipsSound = DeckAssets.assets.get("data/sound/Chips_Throw.mp3", Sound.class);
			}
			analytics.chipsSound.play();
		}

		point: switch (this.side) {
		case TOP:
			// set state
			blueChip.setPosition(410, 470);

			greenChip.setPosition(410, 470);

			redChip.setPosition(410, 470);
			break point;

		case RIGHT:
			// set state
			blueChip.setPosition(790, 250);

			greenChip.setPosition(790, 250);

			redChip.setPosition(790, 250);
			break point;
		case BOTTOM:
			// set state
			blueChip.setPosition(410, 95);

			greenChip.setPosition(410, 95);

			redChip.setPosition(410, 95);
			break point;
		case LEFT:
			// set state
			blueChip.setPosition(5, 250);

			greenChip.setPosition(5, 250);

			redChip.setPosition(5, 250);
			break point;
		}

		// With bidLevel 0 the whole amount is taken. Otherwise each level above 15 takes off 5%:
		// amount 1000 at bidLevel 17 gives 1000 - 1000 × 0.10 = 900, and at bidLevel 10 it gives
		// 1000 + 250 = 1250.
		lastAmount = (bidLevel == 0) ? amount : (amount - ((amount) * ((bidLevel - 15) * 0.05f)));

		if (profile != null) {
			// The cast to long drops any fraction, so a lastAmount of 899.5 debits 899 chips.
			profile.addChips((long) -lastAmount);
		}

		// All three chips head for (340, 320) over 0.5 seconds and start 0.1 seconds apart, so
		// they arrive in a staggered line.
		Timeline.createParallel().beginParallel()
				.push(Tween.to(blueChip, 0, 0.5f).target(340, 320))
				.push(Tween.to(greenChip, 0, 0.5f).delay(0.1f).target(340, 320))
				.push(Tween.to(redChip, 0, 0.5f).delay(0.2f).target(340, 320)).end()
				.setCallback(new TweenTimeCallback(GameSave.this, step)).start(gameContext.tweens.tweenManager);

	}

	public void onTick() {
	}

	/**
	 * Matches codes case-insensitively and returns the first match, or null when the hand has
	 * none.
	 */
	public final Card findCardByName(final String cardName) {
		for (final Card card : cards) {
			if (card.code.equalsIgnoreCase(cardName))
				return card;
		}
		return null;
	}

	/**
	 * Builds a new array on each call, so changing the result leaves the hand unchanged.
	 */
	public final Array<Card> getCardsOfSuit(final Card.Suit suit) {

		final Array<Card> array = new Array<Card>();
		for (final Card card : cards) {
			if (card.suit == suit) {
				array.add(card);
			}
		}
		return array;
	}

	public final Side getSide() {
		return side;
	}

	public final Card getSelectedCard() {
		return selectedCard;
	}

	public final void setSelectedCard(final Card swapped) {
		selectedCard = swapped;

	}

	public final boolean hasCards() {
		return cards.size > 0;
	}

	public GameTableScreen table;
	protected ParticleEmitterHolder particleEffect;
	public float lastAmount;
	public String label;
	public UserProfileData profile;
	public String nickname;
	public Card previewCard;
	protected boolean cardPlayed;

	/**
	 * Takes the given cards into bets, tweens their faces off screen past this seat's edge after a
	 * one-second delay, and adds their points to score.
	 */
	public void moveCardsAway(final Array<Card> cards, final VoidCallback links) {

		bets.addAll(cards);
		float newX = 0, newY = 0;
		point: switch (this.side) {
		case TOP:
			newX = Labels.screenWidth / 2 - 50;
			newY = Labels.screenHeight + 100;
			break point;

		case RIGHT:
			newX = Labels.screenWidth + 100;
			newY = Labels.screenHeight / 2;
			break point;

		case BOTTOM:
			newX = Labels.screenWidth / 2 - 50;
			newY = -100;
			break point;

		case LEFT:
			newX = -100;
			newY = Labels.screenHeight / 2;
			break point;
		}

		final Timeline timeline = Timeline.createParallel();
		timeline.beginParallel();
		for (final Card jointData : cards) {
			timeline.push(Tween.to(jointData.face, 0, 0.7f).target(newX, newY));
		}
		// Callback trigger mask 255 passes every tween event to TweenSoundCallback, which is also
		// given the links callback.
		timeline.end().delay(1).setCallbackTriggers(255).setCallback(new TweenSoundCallback(this, links))
				.start(tweenManager);

		// Emptying the hand earns one extra point: taking a jack and a nine with no cards left
		// adds 3 + 2 + 1 = 6.
		score += scoreCards(cards);
		if (!(this.cards.size > 0))
			score++;
	}

	/**
	 * Counts the kings and queens of the given suit in the hand.
	 */
	final boolean hasKingQueenOfSuit(final Card.Suit trump) {
		final Array<Card> quenes = getCardsOfSuit(trump);
		int score = 0;
		for (final Card jointData : quenes) {

			if (jointData.rank == Card.Rank.KING) {
				score++;
				continue;
			} else if (jointData.rank == Card.Rank.QUEEN) {
				score++;
				continue;
			}

		}

		// True only when the count is exactly two.
		return score == 2;

	}

	/**
	 * Any phase other than PLAY also clears betting.
	 */
	public final void setPhase(final Phase phase) {
		this.phase = phase;
		if (this.phase != Phase.PLAY)
			betting = false;
	}

	public final Array<Card> getCards() {
		return cards;
	}

	/**
	 * Moves every card in the hand back to this seat's deal spot and rotation, then runs the
	 * callback through SweepCallback.
	 */
	public final void sweepCards(final PlayActionListener callback) {
		float targetDegree = 0;
		float newX = 0, newY = 0;
		point: switch (this.side) {
		case TOP:
			targetDegree = 180;
			// The TOP case reads the first card's width, so it needs at least one card in the
			// hand.
			newX = Labels.screenWidth / 2 - cards.get(0).back.getWidth() / 2;
			newY = Labels.screenHeight - 100;
			break point;

		case RIGHT:
			targetDegree = 90;
			newX = Labels.screenWidth - 140;
			newY = Labels.screenHeight / 2;
			break point;

		case BOTTOM:
			targetDegree = 0;
			newX = Labels.screenWidth / 2 - 50;
			newY = 5;
			break point;

		case LEFT:
			targetDegree = -90;
			newX = 65;
			newY = Labels.screenHeight / 2;
			break point;
		}

		final Timeline timeline = Timeline.createParallel().beginParallel();
		for (final Card jointData : cards) {
			// The bottom seat moves the card faces while the other seats move the backs, matching
			// which side each seat shows.
			final Sprite sprite = (this.side == Side.BOTTOM) ? jointData.face : jointData.back;
			final Tween t1 = Tween.to(sprite, 0, 0.5f).target(newX, newY);
			final Tween t2 = Tween.to(sprite, 5, 0.5f).target(targetDegree);
			timeline.push(t1);
			timeline.push(t2);
		}

		timeline.end().setCallback(new SweepCallback(this, callback)).start(tweenManager);
	}

	/**
	 * Scores cards by rank: jack 3, nine 2, ace 1, ten 1, any other rank 0. For example, jack,
	 * nine, ace and seven give 6.
	 */
	public static int scoreCards(final Array<Card> cards) {
		int score = 0;
		for (final Card jointData : cards) {
			switch (jointData.rank) {
			case JACK:
				score += 3;
				break;

			case NINE:
				score += 2;
				break;

			case ACE:
				score += 1;
				break;

			case TEN:
				score += 1;
				break;
			default:
				break;
			}
		}

		return score;
	}

	protected Phase phase = Phase.Deal;
	protected Card topCard;
	public boolean showingBet;
	GameContext gameContext;
	protected Array<Card> pileCards;
	private Sprite blueChip;
	private Sprite greenChip;
	private Sprite redChip;
	public Sprite blackChip;
	public boolean finished, ready;
	public String playerName = "Guest";

	/**
	 * Restores the per-hand state; the profile, names and sprites are left as they are.
	 */
	public void reset() {
		lastAmount = 0;
		waiting = false;
		score = 0;
		cardPlayed = false;
		bets.clear();
		cards.clear();
		ready = false;
		phase = Phase.Deal;
		showingBet = false;
		this.message = "";
		this.betting = false;
		this.needsLayout = false;
		this.finished = false;
		this.passed = false;
		this.bidLevel = 0;
		setSpinning(false);

	}

	private int seatIndex = -1;

	public final void setStatus(final String status, final boolean visble) {
		statusText = status;
		statusVisible = visble;
	}

	public final boolean hasCard(final Card.Suit suit, final Card.Rank rank) {

		for (int i = 0; i < cards.size; i++) {
			final Card jointData = cards.get(i);
			if (jointData.suit == suit && jointData.rank == rank) {
				return true;
			}
		}
		return false;
	}

	protected Sprite starSprite;
	private Array<Card> tempCards;
	private Sprite amountLabel;
	private Sprite betLabel;

	private long timestamp = 0;
	protected String message = "";

	/**
	 * Turning spinning on starts a one-second tween of type 5 to 360 on starSprite; turning it off
	 * removes every tween on starSprite from the shared manager.
	 */
	public final void setSpinning(final boolean value) {
		spinning = value;
		if (spinning) {

			Tween.to(starSprite, 5, 1.0f).target(360).delay(-2)
					.start(gameContext.tweens.tweenManager);
		} else {
			gameContext.tweens.tweenManager.killTarget(starSprite);
		}
	}
}
