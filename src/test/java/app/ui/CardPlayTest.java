package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Offline card play from the lobby, as a player plays it. The deal is chosen by seeding libGDX's
 * MathUtils.random just before the table tile is tapped (the seat chips, the shuffles and the
 * opening seat all come from it).
 *
 * Host ability added here: the game clock. The app's code (package app.ui, instrumented here) and
 * libGDX's frame time both read the host's clock, which each frame advances by 50 ms, so waits of
 * seconds pass in a few frames.
 */
@Config(instrumentedPackages = {"app.ui"})
public class CardPlayTest extends Host {

	/** Runs n frames of 50 ms each. */
	void step(int n) {
		for (int i = 0; i < n; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(50));
			frames(1);
		}
	}

	/** Runs frames until the condition holds; fails after max frames. */
	void until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max; i++) {
			if (condition.getAsBoolean()) return;
			step(1);
		}
		throw new AssertionError("waited " + max + " frames; screen shows " + texts());
	}

	/** Waits for the text, then for its popup to settle. */
	void untilShown(String text) {
		until(() -> find(text) != null, 400);
		step(10);
	}

	/** From a first start to the lobby's tables, then taps the table with this City ordinal. */
	GameTableScreen openTable(long seed, int tile) throws Exception {
		start();
		tap("Play Offline");
		step(20);
		tap("play now");
		step(40);
		((LobbyScreen) game.getScreen()).casinoTable.scrollToPage(tile + 1);
		step(40);
		MathUtils.random.setSeed(seed);
		tap(String.valueOf(tile));
		step(1);
		return table();
	}

	/**
	 * Opens the table, bids when first asked (at these deals the others then pass), chooses the
	 * trump (0 the seventh card, 1 clubs, 2 diamonds, 3 hearts, 4 spades, 5 joker) and waits for
	 * the single-hand prompt.
	 */
	GameTableScreen bidAndChoose(long seed, int tile, String bid, int trump) throws Exception {
		GameTableScreen table = openTable(seed, tile);
		until(() -> find(ResettingAction.class) != null, 400);
		step(10);
		tap(bid);
		untilShown("Set Trump Card");
		tap(child(find(TrumpPickerScreen.class), ImageButton.class, trump));
		untilShown("Play single hand");
		return table;
	}

	GameTableScreen table() {
		return ((LevelScreen) game.getScreen()).overlay;
	}

	GameSave seat(GameSave.Side side) {
		return table().seats.get(side);
	}

	/** Touches the game's world point (the table's sprites are drawn in world coordinates). */
	void touch(Rectangle r) {
		int x = (int) (r.x + r.width / 2), y = (int) (Gdx.graphics.getHeight() - (r.y + r.height / 2));
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown(x, y, 0, 0);
		input.touchUp(x, y, 0, 0);
		step(1);
	}

	/** Waits for your turn to play, then for your hand to settle in its fan. */
	void yourTurn() {
		GameSave me = seat(GameSave.Side.BOTTOM);
		until(() -> me.phase == GameSave.Phase.PLAY && me.needsLayout, 400);
		step(6);
	}

	/** Taps one of your cards by its code, e.g. "S10". */
	void play(String code) {
		// Each card lies under the next one but for its left edge.
		Rectangle r = new Rectangle(seat(GameSave.Side.BOTTOM).findCardByName(code).face.getBoundingRectangle());
		touch(r.setWidth(Math.min(r.width, 40)));
	}

	/** Plays a card as a plain player would: the last of the led suit held, else the first card. */
	void playAny() {
		GameSave me = seat(GameSave.Side.BOTTOM);
		Card pick = me.getCards().first();
		if (me.pileCards.size > 0)
			for (Card c : me.getCards())
				if (c.suit == me.topCard.suit) pick = c;
		play(pick.code);
	}

	/** Plays your cards until the hand's result shows. */
	void playHand() {
		GameSave me = seat(GameSave.Side.BOTTOM);
		until(() -> {
			if (me.phase == GameSave.Phase.PLAY && me.needsLayout) {
				step(6);
				playAny();
			}
			return find("Continue") != null;
		}, 3000);
		step(10);
	}

	/** Closes a popup by its close button. */
	void close(Class<? extends Group> popup) {
		tap(child(find(popup), ImageButton.class, null));
		step(20);
	}

	static String hand(GameSave seat) {
		return hand(seat.getCards());
	}

	static String hand(Array<Card> cards) {
		StringBuilder b = new StringBuilder();
		for (Card c : cards) b.append(c.code).append(',');
		return b.toString();
	}

	<T extends Actor> T child(Group g, Class<T> type, Object user) {
		for (Actor a : g.getChildren()) {
			if (type.isInstance(a) && (user == null || user.equals(a.getUserObject()))) return type.cast(a);
			if (a instanceof Group) {
				T t = child((Group) a, type, user);
				if (t != null) return t;
			}
		}
		return null;
	}

	@Test
	public void startsAnOfflineTableAndRedealsAHandWithoutPoints() throws Exception {
		GameTableScreen table = openTable(15, 1);
		assertEquals(LevelScreen.class, game.getScreen().getClass());
		assertEquals(game.userProfile.name, table.seatName(GameSave.Side.BOTTOM));
		assertEquals("Partner", table.seatName(GameSave.Side.TOP));
		assertEquals("Left", table.seatName(GameSave.Side.LEFT));
		assertEquals("Right", table.seatName(GameSave.Side.RIGHT));
		for (GameSave.Side side : GameSave.Side.values())
			assertEquals(4, seat(side).getCards().size);
		String dealt = hand(seat(GameSave.Side.BOTTOM));
		assertEquals("S11,H12,H6,H7,", dealt);

		untilShown("do not have any point in first hand. The round should be aborted!");
		assertNotNull(find("You"));
		tap("Ok");
		step(2);
		for (GameSave.Side side : GameSave.Side.values())
			assertEquals(4, seat(side).getCards().size);
		assertFalse(dealt.equals(hand(seat(GameSave.Side.BOTTOM))));
	}

	@Test
	public void bidsHoldsAndPassesUntilThreePassesAndTheWinnerChoosesTrump() throws Exception {
		GameTableScreen table = openTable(6, 1);
		untilShown("Place Your Bid");
		for (int bid = 16; bid <= 28; bid++)
			assertNotNull(find(String.valueOf(bid)));
		assertNull(find(PassButton.class));
		tap("16");
		untilShown("Right bids 17");
		tap("17");
		untilShown("Right bids 18");
		tap(find(PassButton.class));
		untilShown("Set Double?");
		assertEquals(GameSave.Side.RIGHT.ordinal(), table.currentBidSeat);
		assertEquals(18, table.points);
		assertEquals(Card.Suit.CLUB, table.trumpSuit);
		assertTrue(seat(GameSave.Side.TOP).ready && seat(GameSave.Side.LEFT).ready && seat(GameSave.Side.BOTTOM).ready);
	}

	@Test
	public void youDoubleAnOpponentsBidAndItsSideRedoubles() throws Exception {
		GameTableScreen table = openTable(8, 1);
		untilShown("Place Your Bid");
		tap("16");
		for (int bid = 17; bid <= 20; bid++) {
			untilShown("Right bids " + bid);
			tap(String.valueOf(bid));
		}
		untilShown("Right bids 21");
		tap(find(PassButton.class));
		untilShown("Set Double?");
		tap("Yes");
		// Left and Right hold three jacks between them: Left redoubles Right's 21.
		untilShown("Opponent Set Re-Double");
		assertTrue(table.leftOpen && table.roundEnded);
		until(() -> seat(GameSave.Side.LEFT).getCards().size == 8, 400);
	}

	@Test
	public void youChooseTheSeventhCardAsTrump() throws Exception {
		GameTableScreen table = bidAndChoose(6, 1, "28", 0);
		assertTrue(table.trumpRevealed);
		// Your seventh card, the third of the second deal, is H12.
		assertEquals(Card.Suit.HEART, table.getTrumpSuit());
		assertFalse(table.trumpSet);
	}

	@Test
	public void anOpponentDoublesYourBidAndYouRedouble() throws Exception {
		GameTableScreen table = openTable(68, 1);
		untilShown("Place Your Bid");
		tap("22");
		untilShown("Set Trump Card");
		// Left holds the jack and nine of diamonds and four diamonds in all.
		tap(child(find(TrumpPickerScreen.class), ImageButton.class, 2));
		untilShown("Opponent Set Double");
		assertTrue(table.leftOpen);
		untilShown("Set Re-Double?");
		tap("Yes");
		step(5);
		assertTrue(table.roundEnded);
		until(() -> seat(GameSave.Side.LEFT).getCards().size == 8, 400);
		// The stakes: 5000 less 5% for each bid level over 15 from you, 5000 from each seat that never bid.
		assertEquals(3250 + 3 * 5000, table.dealTime);
		assertEquals(50000 - 3250, game.userProfile.chips);
	}

	@Test
	public void aSingleHandEndsWhenAnOpponentWinsATrick() throws Exception {
		GameTableScreen table = bidAndChoose(6, 1, "28", 3);
		tap("Yes");
		assertTrue(table.folded);
		yourTurn();
		play("S7");
		// Right and Left follow with higher spades; your partner sits out.
		untilShown("You Lose ");
		assertEquals(8, seat(GameSave.Side.TOP).getCards().size);
		assertEquals(3, seat(GameSave.Side.LEFT).bets.size);
		assertEquals(-3, table.topOffset);
	}

	@Test
	public void tricksFollowSuitTrumpWinsAndTheWinnerLeads() throws Exception {
		GameTableScreen table = bidAndChoose(98, 1, "28", 1);
		tap("No");
		GameSave me = seat(GameSave.Side.BOTTOM);
		yourTurn();
		// Left led the jack of hearts; you hold no heart, so you open the trump (clubs).
		assertEquals("H10,", hand(table.dealtCards));
		touch(table.trumpCardSprite.getBoundingRectangle());
		assertTrue(table.trumpSet);
		play("S8");
		assertEquals("PLAY A CLUB", game.messageBanner.currentText);
		assertTrue(me.hasCard(Card.Suit.SPADE, Card.Rank.NINE));
		play("C10");
		assertFalse(me.hasCard(Card.Suit.CLUB, Card.Rank.JACK));
		// The jack of trump takes the trick; you collect it and lead again.
		yourTurn();
		assertEquals(0, table.dealtCards.size);
		assertEquals(4, me.bets.size);
		assertEquals(7, me.score);
		play("D7");
		yourTurn();
		// Right won with the jack of diamonds and led the eight of spades: you must follow.
		assertEquals("S7,S6,D6,", hand(table.dealtCards));
		play("D8");
		assertEquals("PLAY A SPADE", game.messageBanner.currentText);
		assertTrue(me.hasCard(Card.Suit.DIAMOND, Card.Rank.NINE));
		play("S12");
		assertFalse(me.hasCard(Card.Suit.SPADE, Card.Rank.KING));
	}

	@Test
	public void youShowThePairOnceTrumpIsOpenAndYourSideTookATrick() throws Exception {
		GameTableScreen table = bidAndChoose(6, 1, "28", 3);
		tap("No");
		GameSave me = seat(GameSave.Side.BOTTOM);
		yourTurn();
		play("C7");
		yourTurn();
		// Your partner opened the trump (hearts) in this trick but has not won one since.
		assertTrue(table.trumpSet);
		assertTrue(me.faceSprite.getY() < 0);
		play("S13");
		yourTurn();
		// Your partner took that trick with a trump: you, holding the king and queen of hearts, may show.
		assertEquals(0, me.faceSprite.getY(), 0);
		touch(me.faceSprite.getBoundingRectangle());
		assertEquals(24, table.points);
	}

	/** Bids 16 at table seed 188 (the others pass), chooses spades, plays no single hand. */
	GameTableScreen bidSixteenInSpades() throws Exception {
		GameTableScreen table = bidAndChoose(188, 1, "16", 4);
		tap("No");
		return table;
	}

	/** The table's exit button, top right, then the options popup's exit row. */
	void leaveTable() {
		touch(new Rectangle(750, 430, 43, 43));
		step(12);
		tap(find(LobbyExitImage.class));
		untilShown("LEAVE TABLE?");
	}

	@Test
	public void youSaveTheTableResumeItLaterAndQuitLosingTheStake() throws Exception {
		GameTableScreen table = bidSixteenInSpades();
		yourTurn();
		play("C6");
		yourTurn();
		String hand = hand(seat(GameSave.Side.BOTTOM)), trick = hand(table.dealtCards);
		long chips = game.userProfile.chips;
		leaveTable();
		tap("Save");
		step(40);
		assertEquals(LobbyScreen.class, game.getScreen().getClass());
		assertTrue(game.userProfile.gameSaved);
		((LobbyScreen) game.getScreen()).casinoTable.scrollToPage(2);
		step(40);
		tap("1");
		untilShown("CONTINUE GAME");
		tap("Yes");
		step(2);
		GameTableScreen resumed = table();
		assertFalse(resumed == table);
		assertEquals(hand, hand(seat(GameSave.Side.BOTTOM)));
		assertEquals(trick, hand(resumed.dealtCards));
		assertEquals(Card.Suit.SPADE, resumed.trumpSuit);
		assertEquals(16, resumed.points);

		yourTurn();
		int cards = seat(GameSave.Side.BOTTOM).getCards().size;
		playAny();
		yourTurn();
		assertEquals(cards - 1, seat(GameSave.Side.BOTTOM).getCards().size);
		leaveTable();
		assertNotNull(find("If you quit now you lose"));
		tap("Quit");
		untilShown("LOST CHIPS");
		assertEquals(LobbyScreen.class, game.getScreen().getClass());
		assertEquals(chips, game.userProfile.chips);
	}

	@Test
	public void theHandsResultShowsAndContinueDealsTheNextRound() throws Exception {
		GameTableScreen table = bidAndChoose(6, 1, "28", 3);
		tap("Yes");
		yourTurn();
		play("S7");
		untilShown("You Lose ");
		// The stake you paid (bid 28: 35% of 5000) is lost; the house keeps a fifth of it.
		assertNotNull(find(" 1,749"));
		assertNotNull(find(" 349"));
		close(AchievementsDialog.class);
		tap("Continue");
		step(20);
		assertEquals(GameSave.Side.RIGHT.ordinal(), table.startSeatIndex);
		for (GameSave.Side side : GameSave.Side.values())
			assertEquals(4, seat(side).getCards().size);
		assertEquals(-3, table.topOffset);
		untilShown("Right bids 16");
	}

	@Test
	public void aWinBySixRedsClaimsTheHouseBonus() throws Exception {
		GameTableScreen table = bidSixteenInSpades();
		// The table already stands at five reds for you.
		table.topOffset = 5;
		playHand();
		assertNotNull(find("You win "));
		close(AchievementsDialog.class);
		tap("Continue");
		untilShown("You Have Won By 6 Reds.");
		long chips = game.userProfile.chips, bonus = (long) (table.startTime * .2);
		assertEquals(790, bonus);
		tap("Claim House Bonus");
		untilShown("Congratulation You have won\n " + bonus + "Chips");
		assertEquals(chips + bonus, game.userProfile.chips);
		until(() -> game.getScreen() instanceof LobbyScreen, 200);
	}

	@Test
	public void winningAGameLevelsYouUpUnlocksADeckAndGrantsAchievements() throws Exception {
		GameTableScreen table = bidSixteenInSpades();
		table.topOffset = 5;
		game.userProfile.xp = 8;
		playHand();
		assertEquals(10, game.userProfile.xp);
		assertNotNull(find(RewardPopup.class));
		close(RewardPopup.class);
		assertNotNull(find(DeckUnlockDialog.class));
		assertTrue(game.assetHolder.assets.getBoolean("India_unlocked", false));
		close(DeckUnlockDialog.class);
		assertNotNull(find("You Unlocked Achivements!"));
		// The first win, at Jaipur's table: Jaipur's first city achievement and no other city's, and the win is kept.
		assertEquals(Arrays.asList("achwg11", "achpg01", "achjcg52"), AchievementManager.instance.unlocked);
		assertTrue(Gdx.files.local("profile.json").readString().contains("\"winGroup\":{\"jaipur\":1}"));
	}

	@Test
	public void practiceTakesOnlyTheEntryFeeAndKeepsNoStats() throws Exception {
		GameTableScreen table = bidAndChoose(6, 0, "28", 3);
		assertEquals(GameContext.GameMode.PRACTICE, game.gameMode);
		// The entry fee was taken at the start; the second deal came without stakes.
		assertEquals(50000 - 5000, game.userProfile.chips);
		assertEquals(0, table.dealTime);
		long handWon = game.userProfile.handWon, xp = game.userProfile.xp;
		assertEquals(8, seat(GameSave.Side.BOTTOM).getCards().size);
		tap("Yes");
		yourTurn();
		play("S7");
		untilShown("You Lose ");
		assertNull(find("House Fee : "));
		assertEquals(50000 - 5000, game.userProfile.chips);
		assertEquals(handWon, game.userProfile.handWon);
		assertEquals(xp, game.userProfile.xp);
	}

	/** Scores a hand: the bidding seat, its bid, your side's points, doubled, redoubled; returns "your tally/theirs". */
	String score(GameTableScreen table, GameSave.Side bidder, int bid, int ours, boolean doubled, boolean redoubled) {
		table.currentBidSeat = bidder.ordinal();
		table.points = bid;
		table.leftOpen = doubled;
		table.roundEnded = redoubled;
		seat(GameSave.Side.BOTTOM).score = ours;
		seat(GameSave.Side.TOP).score = 0;
		seat(GameSave.Side.LEFT).score = 29 - ours;
		seat(GameSave.Side.RIGHT).score = 0;
		table.topOffset = table.bottomOffset = 0;
		table.biddingFinished = table.hasLeft = false;
		table.onDealStart();
		return table.topOffset + "/" + table.bottomOffset;
	}

	@Test
	public void handsScoreMadeShortAndUnderHalfBidsDoubledAndRedoubled() throws Exception {
		GameTableScreen table = openTable(6, 1);
		assertEquals("1/0", score(table, GameSave.Side.BOTTOM, 20, 20, false, false));
		assertEquals("-1/0", score(table, GameSave.Side.TOP, 20, 10, false, false));
		assertEquals("-2/0", score(table, GameSave.Side.BOTTOM, 20, 9, false, false));
		assertEquals("2/0", score(table, GameSave.Side.BOTTOM, 20, 20, true, false));
		assertEquals("-2/0", score(table, GameSave.Side.BOTTOM, 20, 19, true, false));
		assertEquals("4/0", score(table, GameSave.Side.BOTTOM, 20, 25, true, true));
		assertEquals("-4/0", score(table, GameSave.Side.BOTTOM, 20, 5, true, true));
		assertTrue(table.biddingFinished);
		// The opponents' bid: made, short, under half.
		assertEquals("0/1", score(table, GameSave.Side.LEFT, 18, 11, false, false));
		assertTrue(table.biddingFinished);
		assertEquals("0/-1", score(table, GameSave.Side.RIGHT, 18, 12, false, false));
		assertFalse(table.biddingFinished);
		assertEquals("0/-4", score(table, GameSave.Side.RIGHT, 18, 21, true, true));
	}

	@Test
	public void sixRedsEndTheGame() throws Exception {
		GameTableScreen table = openTable(6, 1);
		// Five reds is not yet the end.
		score(table, GameSave.Side.BOTTOM, 20, 20, false, false);
		table.topOffset = 4;
		table.onDealStart();
		assertEquals(5, table.topOffset);
		assertFalse(table.hasLeft);
		GameOverListener over = new GameOverListener(table);
		String[][] ends = {
				{"BOTTOM", "5", "0", "20", "You Have Won By 6 Reds."},
				{"BOTTOM", "-5", "0", "10", "You have lost"},
				{"LEFT", "0", "5", "5", "You Have Lost. Opponents Got 6 Red."},
				{"LEFT", "0", "-5", "20", "You Have Defeated The Opponents."}};
		for (String[] end : ends) {
			table.currentBidSeat = GameSave.Side.valueOf(end[0]).ordinal();
			table.points = 20;
			table.leftOpen = table.roundEnded = table.hasLeft = false;
			seat(GameSave.Side.BOTTOM).score = Integer.parseInt(end[3]);
			seat(GameSave.Side.LEFT).score = 29 - Integer.parseInt(end[3]);
			table.topOffset = Integer.parseInt(end[1]);
			table.bottomOffset = Integer.parseInt(end[2]);
			table.onDealStart();
			assertTrue(end[4], table.hasLeft);
			over.onFailure();
			untilShown(end[4]);
		}
		tap("Start New Game");
		step(2);
		assertEquals(LobbyScreen.class, game.getScreen().getClass());
	}

	@Test
	public void aPairLowersTheBiddersBidOrRaisesItForTheOpponents() throws Exception {
		GameTableScreen table = openTable(6, 1);
		int[][] cases = {
				// bidding seat, bid, seat showing, new bid
				{2, 28, 2, 24}, {0, 18, 2, 16}, {2, 20, 3, 24}, {2, 26, 1, 28}, {3, 22, 3, 18}, {1, 25, 0, 28}};
		for (int[] c : cases) {
			table.currentBidSeat = c[0];
			table.points = c[1];
			assertEquals(c[3], c[1] + table.compareSeatPriority(seat(GameSave.Side.values()[c[2]])));
		}
	}
}
