/*
 * Abstract table for a four-seat card game that holds seats keyed by side, a 52-card deck rebuilt
 * each round, the trump choice with its reveal, and a shared list of shuffled card codes, and
 * draws them all. Subclasses supply the round hooks, and resetRound returns every flag, the tweens
 * and the deck to a fresh state. Bidding moves from seat to seat through advanceBid, which passes
 * the table itself to each seat's takeBidTurn or chooseTrump. Touches, setTrump and the reveal
 * animation all go through the trumpSet flag and the screen's shared tween manager.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

/**
 * Base class of the card table: holds the seats, the deck and the
 * trump state, and draws them.
 */
public abstract class DealerTable {

    protected GameSave lastSeat;
    protected GameContext screen;
    protected Deck deck;
    public Array<Card> trickCards;
    /**
     * Read only in onTouch: without a lastCard, touching the trump card cannot open it.
     */
    protected Card lastCard;
    public Card.Suit trumpSuit;
    /**
     * Set once the trump is opened; getTrumpIfSet hides the suit until then, and setTrump clears
     * it for each new non-null suit.
     */
    protected boolean trumpSet;
    protected GameSave currentSeat;
    protected Sprite trumpSprite;
    /**
     * Static, so every table shares it; initCardCodes refills it with 32 codes and then shuffles
     * it.
     */
    public static Array<String> cardCodes = new Array<>();
    public boolean leftOpen, roundEnded, folded;
    /**
     * currentBidSeat is an ordinal into GameSave.Side.values(); advanceBid sets priority to
     * firstSeat's ordinal whenever it steps past ready seats.
     */
    public int priority, currentBidSeat;
    /**
     * Seat where the current bidding cycle started; it is null after a reset until advanceBid
     * first runs.
     */
    private GameSave firstSeat;
    /**
     * Side ordinal whose seat receives dealtCards when setFolded(false) is called.
     */
    protected int startSeatIndex;
    /**
     * Null until setTrump gets a suit, and cleared by resetRound; drawTable, onTouch and
     * getTrumpSuit treat null as no trump chosen.
     */
    protected Sprite trumpCardSprite;
    public boolean trumpRevealed;
    public boolean hasLeft;
    public boolean skipped;
    /** Tricks are in play; the leave-table dialog offers Save only then. */
    public boolean active;
    /**
     * Time limit handed to each seat's throwBet.
     */
    public long timeout;
    public long startTime;
    protected Sprite youSprite, opponentSprite;
    private Sprite redCardSprite, blackCardSprite;
    private Sprite betContainer;
    /**
     * Shown in compact form inside the bet container outside practice mode; resetRound sets it
     * back to 0.
     */
    long dealTime;
    private Sprite topCardSprite;
    private Sprite bottomCardSprite;
    /**
     * Signed values read by positionCards: a negative sign picks the black card, and the absolute
     * value picks the pose.
     */
    protected int topOffset;
    protected int bottomOffset;

    /**
     * Up to four seats keyed by side; onPlayerLeave removes entries, so a lookup by side can then
     * return null.
     */
    protected HashMap<GameSave.Side, GameSave> seats = new HashMap<>(4);

    public boolean biddingFinished;
    /**
     * Cards on the table: drawn first, handed to a seat's pile by setFolded, and they must be
     * non-empty before a touch can open the trump.
     */
    protected Array<Card> dealtCards = new Array<>(4);
    private Vector<Sprite> extraSprites = new Vector<>(4);


    public abstract void onRoundReset();

    public abstract void onDealStart();

    public abstract void onTurnChanged(boolean declined);

    public abstract void onRoundEnd();

    public abstract void onBiddingStart();

    public abstract void onTrumpSelected(TrumpSeat seat);


    /**
     * Loads sprites from the screen and places the YOU and OPPONENT labels; the top and bottom
     * card sprites both start as the black card.
     */
    public DealerTable(final GameContext screen, long timeout) {
        this.screen = screen;
        this.timeout = timeout;
        this.deck = new Deck(screen.userProfile.deck);
        this.trumpSprite = screen.getSprite("trump");
        trumpSprite.setScale(0.7f);

        trickCards = new Array<Card>();

        youSprite = screen.getSprite("YOU");
        youSprite.setScale(0.7f);
        youSprite.setPosition(230, 380);

        opponentSprite = screen.getSprite("OPPONENT");
        opponentSprite.setScale(0.7f);
        opponentSprite.setPosition(700, 320);

        redCardSprite = screen.getSprite("card_r");
        redCardSprite.setScale(0.7f);

        blackCardSprite = screen.getSprite("card_b");
        blackCardSprite.setScale(0.7f);


        this.betContainer = screen.getSprite("total_bet_containe");
        this.betContainer.setPosition(400 - (this.betContainer.getWidth() / 2), 310);

        this.topCardSprite = this.blackCardSprite;
        this.bottomCardSprite = this.blackCardSprite;

    }


    /**
     * Draw order sets the layering: dealt cards, seats, extras, the two card sprites, the labels,
     * the bet container, and the trump card last on top.
     */
    public void drawTable(SpriteBatch b) {

        for (int i = 0; i < dealtCards.size; i++) {
            dealtCards.get(i).face.draw(b);
        }

        for (GameSave seat : (Collection<GameSave>) this.seats.values()) {
            seat.drawSeat(b);
        }

        for (Sprite s : extraSprites) {
            s.draw(b);
        }

        // The card sprites are placed again on every frame, at the label sprites' starting spots.
        topCardSprite.setPosition(230, 380);
        topCardSprite.draw(b);

        bottomCardSprite.setPosition(700, 320);
        bottomCardSprite.draw(b);

        opponentSprite.draw(b);
        youSprite.draw(b);

        if (this.screen.gameMode != GameContext.GameMode.PRACTICE) {
            this.betContainer.draw(b);
            screen.font.draw(b, NumberFormat2.formatCompact(this.dealTime), betContainer.getX() + 50, betContainer.getY() + 32, betContainer.getWidth(), Align.left, true);
        }

        // The trump card and its overlay appear only after setTrump has chosen a card, and stay
        // hidden while folded.
        if (this.trumpCardSprite != null) {
            if (!folded) {
                trumpCardSprite.setPosition(540, 130);
                trumpCardSprite.setRotation(20f);
                trumpCardSprite.draw(b);
                trumpSprite.setRotation(20f);
                trumpSprite.setPosition(540, 130);
                trumpSprite.draw(b);
            }
        }
    }

    /**
     * bidAmount serves as a side ordinal: it picks the seat from GameSave.Side.values() and also
     * goes into the ChainedStepForwarder that throwBet receives together with the timeout.
     */
    protected final void requestBidFromSeat(int bidAmount, GameSave.ValueCallback callback) {
        ((GameSave) seats.get(GameSave.Side.values()[bidAmount]))
                .throwBet(new ChainedStepForwarder(this, bidAmount, callback), this.timeout);
    }


    /**
     * reset the game to inital state to get ready to start the
     * round
     */
    public final void resetRound() {

        // Kills every running tween in the shared manager, so no earlier animation keeps moving
        // the sprites reset below.
        screen.tweens.tweenManager.killAll();

        this.dealTime = 0;

        dealtCards.clear();

        this.trumpRevealed = false;

        this.trumpSet = false;

        this.currentBidSeat = 0;
        this.leftOpen = false;
        this.roundEnded = false;
        folded = false;
        hasLeft = false;
        biddingFinished = false;
        points = 0;
        firstSeat = null;
        this.trumpRevealed = false;
        this.trumpCardSprite = null;
        trickCards.clear();

        deck.sprite = DeckAssets.getCardBackSprite(deck.name);
        deck.sprite.setPosition(
                Labels.screenWidth / 2 - (deck.sprite.getWidth() / 2),
                150);
        deck.sprite.setScale(0.7f);
        Deck d = deck;

        // Builds 4 × 13 = 52 cards from the first four Suit values and the first thirteen Rank
        // values, so the order of those enums decides which cards exist.
        d.cards.clear();
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 13; j++) {
                d.cards.add(
                        new Card(Card.Suit.values()[i],
                                Card.Rank.values()[j],
                                d.name));
            }
        }

        // The bound is drawn again at every loop test, and MathUtils.random(10, 25) is inclusive;
        // the first ten tests always pass and i never gets past 25, so 10 to 25 shuffles run.
        for (int i = 0; i < MathUtils.random(10, 25); i++) {
            d.cards.shuffle();
        }

        d = deck;

        d.selected = false;


        initCardCodes();

        // Seats are reset last, after the deck and the card codes are ready.
        for (GameSave s : ((Collection<GameSave>) seats.values())) {
            s.reset();
        }

    }


    /**
     * Sets each card sprite's colour from the sign of its offset and tweens the matching label
     * sprite to a rotation and position picked by the offset's magnitude, both in parallel after
     * 0.5 s. For example, topOffset -4 gives the black card and moves youSprite to rotation -90 at
     * (230, 345); any magnitude above 5 uses the default pose.
     */
    public final void positionCards() {

        this.topCardSprite = (topOffset < 0) ? blackCardSprite : redCardSprite;
        int t = topOffset < 0 ? -topOffset : topOffset;
        Array<Integer> arr = new Array<Integer>();
        switch (t) {
            case 0:
                arr.add(0, 230, 380);
                break;
            case 1:
                arr.add(-45, 240, 375);
                break;

            case 2:
                arr.add(0, 230, 355);
                break;
            case 3:
                arr.add(0, 255, 380);
                break;
            case 4:
                arr.add(-90, 230, 345);
                break;
            case 5:
                arr.add(-40, 252, 345);
                break;

            default:
                arr.add(-40, 252, 500);
                break;

        }

        // tween type 5 rotates, type 0 moves to x/y
        Timeline tl = Timeline.createParallel()
                .beginParallel()
                .push(Tween.to(youSprite, 5, 0.5f).target(arr.get(0)))
                .push(Tween.to(youSprite, 0, 0.5f).target(arr.get(1), arr.get(2)))
                .end().delay(0.5f);
        tl.start(screen.tweens.tweenManager);


        // The bottom side follows the same scheme, with opponentSprite poses around (700, 320).
        this.bottomCardSprite = (bottomOffset < 0) ? blackCardSprite : redCardSprite;

        int k = bottomOffset < 0 ? -bottomOffset : bottomOffset;
        Array<Integer> arr1 = new Array<Integer>();
        switch (k) {

            case 0:
                arr1.add(0, 700, 320);
                break;
            case 1:
                arr1.add(-45, 710, 315);
                break;

            case 2:
                arr1.add(0, 700, 300);
                break;
            case 3:
                arr1.add(0, 725, 320);
                break;
            case 4:
                arr1.add(-90, 700, 283);
                break;
            case 5:
                arr1.add(-40, 720, 282);
                break;

            default:
                arr1.add(-40, 840, 282);
                break;

        }

        Timeline.createParallel()
                .beginParallel()
                .push(Tween.to(opponentSprite, 5, 0.5f).target(arr1.get(0)))
                .push(Tween.to(opponentSprite, 0, 0.5f).target(arr1.get(1), arr1.get(2)))
                .end().delay(0.5f)
                .start(screen.tweens.tweenManager);
    }

    /**
     * @param x
     * @param y Screen cordinate
     */
    public void onTouch(float x, float y) {

        // Every seat sees the touch first. The trump then opens only if it is not yet set, the
        // touch lands inside the trump card, lastCard exists, cards are on the table, and the
        // bottom seat holds no card of lastCard's suit.
        for (GameSave seat : (Collection<GameSave>) this.seats.values()) {
            seat.handleTouch(x, y);
        }

        if (trumpCardSprite != null) {

            if (!trumpSet) {
                if (trumpCardSprite.getBoundingRectangle().contains(x, y)) {
                    boolean canOpen = (lastCard == null) ? false :
                            ((dealtCards.size == 0) ? false :
                                    (((GameSave) seats.get(GameSave.Side.BOTTOM)).getCardsOfSuit(lastCard.suit).size > 0) ? false : true
                            );

                    // The bottom seat's needsLayout must also be true; that seat is marked
                    // finished before the reveal, and in WIFI mode openT is sent through the
                    // screen.
                    if (canOpen && ((GameSave) this.seats.get(GameSave.Side.BOTTOM)).needsLayout) {
                        ((GameSave) this.seats.get(GameSave.Side.BOTTOM)).finished = true;
                        this.animateTrumpReveal();
                        if (this.screen.gameMode == GameContext.GameMode.WIFI) {
                            this.screen.send("openT");
                        }
                    }
                }
            }
        }
    }


    /**
     * Prefers the profile name, falls back to playerName, and returns null for a side with no
     * seat.
     */
    public final String seatName(GameSave.Side s) {
        if (this.seats.containsKey(s)) {
            GameSave seat = (GameSave) this.seats.get(s);

            if (seat.profile != null) {
                return seat.profile.name;
            } else {
                return seat.playerName;
            }

        } else {
            return null;
        }
    }

    /**
     * Returns at once while skipped is set. With exactly three ready seats, the seat at
     * currentBidSeat gets chooseTrump. Otherwise the turn moves to the side with the next lower
     * ordinal, wrapping from 0 to 3.
     */
    public final void advanceBid() {
        System.out.println(this.currentBidSeat + "priority bid" + this.priority);

        if (this.skipped) return;

        //  three seats ready
        if (this.allSeatsReady()) {
            ((GameSave) this.seats.get(GameSave.Side.values()[this.currentBidSeat])).chooseTrump(this);
        } else {

            // First call since a reset: the current seat becomes firstSeat, and the turn passes
            // one ordinal lower, e.g. from ordinal 0 to 3.
            if (this.firstSeat == null) {
                this.firstSeat = this.currentSeat;

                int index = firstSeat.getSide().ordinal() - 1;

                if (index == -1) {
                    index = 3;
                }

                GameSave.Side s = GameSave.Side.values()[index];
                this.currentSeat = ((GameSave) this.seats.get(s));
                this.currentSeat.takeBidTurn(this);

            } else {
                // Steps down by ordinal, wrapping from 0 to 3, skipping ready seats and firstSeat.
                // E.g. current at 2, seat 1 ready and firstSeat at 0 ends on 3.
                if (this.currentSeat.ready) {

                    int index = currentSeat.getSide().ordinal();
                    GameSave.Side s;
                    this.priority = firstSeat.getSide().ordinal();

                    do {
                        if (--index == -1) {
                            index = 3;
                        }
                        s = GameSave.Side.values()[index];
                        this.currentSeat = ((GameSave) this.seats.get(s));
                    } while (this.currentSeat.ready || this.currentSeat == this.firstSeat);

                    this.currentSeat.takeBidTurn(this);
                } else {
                    // When the current seat is not ready, the turn goes back to firstSeat and the
                    // two swap roles.
                    GameSave temp = this.currentSeat;
                    this.firstSeat.takeBidTurn(this);
                    this.currentSeat = firstSeat;
                    this.firstSeat = temp;
                }

            }

        }


    }

    /**
     * True only for exactly three ready seats; four ready seats, or fewer than three, give false.
     */
    private boolean allSeatsReady() {
        int count = 0;
        for (GameSave seat : (Collection<GameSave>) seats.values()) {
            if (seat.ready) count++;
        }
        return (count == 3);
    }

    public final GameSave getSeat(GameSave.Side bottom) {
        return (GameSave) seats.get(bottom);
    }

    /**
     * A non-null suit picks the matching trump card sprite, scales it and the overlay to 0.7, and
     * clears trumpSet, so getTrumpIfSet returns null until the trump is opened. A null suit keeps
     * the previous sprite.
     */
    public void setTrump(Card.Suit suit, Boolean rev) {
        this.trumpSuit = suit;
        this.trumpRevealed = rev;
        if (suit != null) {
            this.trumpSet = false;
            switch (suit) {
                case JOKER:
                    this.trumpCardSprite = this.screen.getSprite("joker4");
                    break;
                case SPADE:
                    this.trumpCardSprite = this.screen.getSprite("spadeC");
                    break;
                case DIAMOND:
                    this.trumpCardSprite = this.screen.getSprite("diamondC");
                    break;
                case CLUB:
                    this.trumpCardSprite = this.screen.getSprite("clubeC");
                    break;
                case HEART:
                    this.trumpCardSprite = this.screen.getSprite("heartC");
                    break;
                default:
                    break;
            }

            this.trumpCardSprite.setScale(0.7f);
            this.trumpSprite.setScale(0.7f);
        }
    }

    /**
     * Null while folded or before the trump is opened, otherwise trumpSuit.
     */
    public final Card.Suit getTrumpIfSet() {

        if (this.folded) return null;

        if (this.trumpSet) return this.trumpSuit;

        return null;
    }


    /**
     * With no seat, the trump opens here with the reveal animation. With a seat, trumpSet is set
     * at once, and a popup shows the seat's name with the looked-up message and gives ready to
     * CallbackListener.
     */
    public final void showTrumpOpening(TrumpSeat seat, NetworkChangeListener ready) {

        if (seat == null) {
            animateTrumpReveal();
        } else {
            this.trumpSet = true;
            String s = seat.profile != null ? seat.profile.name : seat.playerName;
            TimelinePopup t = new TimelinePopup(screen, s, screen.gameServices.lookup(" is Opening Trump."),
                    new CallbackListener(this, ready));
            t.show(screen.stage);
        }
    }

    /**
     * Runs once per unopened trump: it sets trumpSet, flattens the card's x scale to 0, then runs
     * type 6 tweens toward 0 on the overlay and, 0.2 s later, toward 0.7 on the card.
     */
    protected final void animateTrumpReveal() {
        if (!this.trumpSet) {
            this.trumpSet = true;
            this.trumpCardSprite.setScale(0f, 0.7f);
            Tween.to(this.trumpSprite, 6, 0.25f).target(0).start(screen.tweens.tweenManager);
            Tween.to(this.trumpCardSprite, 6, 0.25f).delay(0.2f).target(0.7f).start(screen.tweens.tweenManager);
        }
    }

    public void setSeatLeftOpen(GameSave player, boolean l) {
        this.leftOpen = l;
    }

    public void setSeatRoundEnded(GameSave player, boolean l) {
        this.roundEnded = l;
    }

    /**
     * Folding hands dealtCards to the bottom seat's pile, and unfolding hands them to the seat at
     * startSeatIndex. The flag also hides the trump card in drawTable and makes getTrumpIfSet
     * return null.
     */
    public void setFolded(boolean b) {
        folded = b;

        if (b) {
            ((GameSave) this.seats.get(GameSave.Side.BOTTOM)).setPileCards(dealtCards, null);
        } else {
            ((GameSave) this.seats.get(GameSave.Side.values()[this.startSeatIndex])).setPileCards(dealtCards, null);
        }

    }


    public int points;

    /**
     * Unlike getTrumpIfSet, this ignores folded and trumpSet; it needs only a trump card sprite.
     */
    public final Card.Suit getTrumpSuit() {

        if (this.trumpCardSprite == null) {
            return null;
        } else {
            return this.trumpSuit;
        }
    }


    /**
     * The result depends on points and on whether s sits on the same axis (BOTTOM/TOP or
     * LEFT/RIGHT) as the seat at currentBidSeat. On the same axis it gives 16 - points below 20,
     * otherwise -4; on the opposite axis it gives 4 below 25, otherwise 28 - points. Any other
     * side uses the same-axis rule. E.g. with points 18: same axis -2, opposite 4; with points 26:
     * same axis -4, opposite 2.
     */
    public final int compareSeatPriority(GameSave s) {
        //  check for pair
        if (GameSave.Side.values()[this.currentBidSeat] == GameSave.Side.BOTTOM
                || GameSave.Side.values()[this.currentBidSeat] == GameSave.Side.TOP) {

            if (s.getSide() == GameSave.Side.BOTTOM || s.getSide() == GameSave.Side.TOP) {

                int p = this.points;
                if (p < 20) {
                    p = p - 16;
                } else {
                    p = 4;
                }

                return -p;
            } else if (s.getSide() == GameSave.Side.LEFT || s.getSide() == GameSave.Side.RIGHT) {
                int p = this.points;
                if (p < 25) {
                    p = 4;
                } else {
                    p = 28 - p;
                }

                return p;

            } else {

                int p = this.points;
                if (p < 20) {
                    p = p - 16;
                } else {
                    p = 4;
                }

                return -p;
            }
        } else if (GameSave.Side.values()[this.currentBidSeat] == GameSave.Side.LEFT
                || GameSave.Side.values()[this.currentBidSeat] == GameSave.Side.RIGHT) {

            if (s.getSide() == GameSave.Side.BOTTOM || s.getSide() == GameSave.Side.TOP) {

                int p = this.points;
                if (p < 25) {
                    p = 4;
                } else {
                    p = 28 - p;
                }

                return p;
            } else {

                int p = this.points;
                if (p < 20) {
                    p = p - 16;
                } else {
                    p = 4;
                }

                return -p;

            }


        } else {

            int p = this.points;
            if (p < 20) {
                p = p - 16;
            } else {
                p = 4;
            }

            return -p;

        }
    }

    /**
     * Returns the seat at currentBidSeat, not the currentSeat field that advanceBid moves.
     */
    public final GameSave getCurrentSeat() {
        return (GameSave) this.seats.get(GameSave.Side.values()[this.currentBidSeat]);
    }

    /**
     * Adds C, D, H and S codes, each from 13 down to 6, then shuffles 10 to 25 times as resetRound
     * does.
     */
    public static void initCardCodes() {

        cardCodes.clear();
        cardCodes.add("C13");
        cardCodes.add("C12");
        cardCodes.add("C11");
        cardCodes.add("C10");
        cardCodes.add("C9");
        cardCodes.add("C8");
        cardCodes.add("C7");
        cardCodes.add("C6");
        cardCodes.add("D13");
        cardCodes.add("D12");
        cardCodes.add("D11");
        cardCodes.add("D10");
        cardCodes.add("D9");
        cardCodes.add("D8");
        cardCodes.add("D7");
        cardCodes.add("D6");
        cardCodes.add("H13");
        cardCodes.add("H12");
        cardCodes.add("H11");
        cardCodes.add("H10");
        cardCodes.add("H9");
        cardCodes.add("H8");
        cardCodes.add("H7");
        cardCodes.add("H6");
        cardCodes.add("S13");
        cardCodes.add("S12");
        cardCodes.add("S11");
        cardCodes.add("S10");
        cardCodes.add("S9");
        cardCodes.add("S8");
        cardCodes.add("S7");
        cardCodes.add("S6");

        for (int i = 0; i < MathUtils.random(10, 25); i++) {
            cardCodes.shuffle();
        }
    }

    /**
     * True if either seat of the side's pair has passed; BOTTOM and TOP check those two seats, and
     * any other side checks LEFT and RIGHT.
     */
    public final boolean isPairTaken(GameSave.Side seat) {

        if (seat == GameSave.Side.BOTTOM || seat == GameSave.Side.TOP) {
            return ((GameSave) this.seats.get(GameSave.Side.BOTTOM)).passed
                    || ((GameSave) this.seats.get(GameSave.Side.TOP)).passed;
        } else {
            boolean l = ((GameSave) this.seats.get(GameSave.Side.LEFT)).passed;
            boolean r = ((GameSave) this.seats.get(GameSave.Side.RIGHT)).passed;
            return l || r;
        }
    }


    //  when someone leave the table
    public void onPlayerLeave(String user) {
        synchronized (seats) {
            System.out.println("Dealer.hasLeaveTable()" + user);

            // The first leave outside ROUND_FINISH and JOINNING clears the stage and restarts the
            // round; hasLeft is set before onDealStart runs, and resetRound clears it again.
            if (!hasLeft) {
                if (screen.state != GameContext.GameState.ROUND_FINISH && screen.state != GameContext.GameState.JOINNING) {
                    screen.stage.clear();
                    hasLeft = true;
                    this.onDealStart();
                    resetRound();

                }
            }

            // A first pass records whether any seat's add matches user, ignoring case; the loop
            // below needs this answer before it reaches any seat with a null add.
            boolean matched = false;
            for (GameSave seat : (Collection<GameSave>) seats.values()) {
                if (seat.profile.add != null && user.compareToIgnoreCase(seat.profile.add) == 0) {
                    matched = true;
                }
            }

            // remove the seat  and its data
            for (GameSave seat : (Collection<GameSave>) seats.values()) {
                // Every seat needs a profile here. A seat whose profile.add matches user, ignoring
                // case, is removed. A seat with a null add is removed as soon as it is reached,
                // but only when no seat's add matches user.
                System.out.println("Dealer.hasLeaveTable()" + seat.profile.add);
                if (seat.profile.add != null) {
                    if (user.compareToIgnoreCase(seat.profile.add) == 0) {

                        screen.messageBanner.texts.add((seat.profile != null ? seat.profile.name : seat.playerName) + " has left the table!");
                        if (!screen.messageBanner.animating) {
                            screen.messageBanner.showNext();
                        }

                        ((GameSave) seats.remove(seat.getSide())).reset();
                        // Leaving the loop right after the removal means at most one seat goes per
                        // call, and the values view is never walked after the map changes.
                        break;
                    }
                } else if (!matched) {
                    screen.messageBanner.texts.add((seat.profile != null ? seat.profile.name : seat.playerName) + " has left the table!");
                    if (!screen.messageBanner.animating) {
                        screen.messageBanner.showNext();
                    }
                    ((GameSave) seats.remove(seat.getSide())).reset();
                    break;
                }

            }

            System.out.println("Dealer.hasLeaveTable()" + seats.size());
        }
    }


    /**
     * Reads bidLevel from the seat at that side, which must be seated.
     */
    public final int getSeatBid(GameSave.Side seat) {
        return ((GameSave) this.seats.get(seat)).bidLevel;
    }

    /**
     * Returns the bottom seat's lastAmount as a float.
     */
    public final float getBottomSeatBid() {
        return ((GameSave) this.seats.get(GameSave.Side.BOTTOM)).lastAmount;
    }
}
