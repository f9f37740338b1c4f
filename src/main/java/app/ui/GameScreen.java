/*
 * Runs the local player's seat at the bottom of the table. Dealer calls for bidding, trump choice
 * and doubling open dialogs. Touches during play become card plays once the follow-suit and trump
 * rules are checked. Flags inherited from GameSave (betting, needsLayout, finished, phase,
 * waiting) carry state between these calls. takeBidTurn must run before autoBid because it creates
 * roundPanel. In WIFI mode, bids, pair claims and played cards are also sent through context.send.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import app.ui.GameContext.ConnectionState;
import app.ui.GameContext.GameMode;

public final class GameScreen extends GameSave {

	private ResettingAction roundPanel;
	private ModalPanel resultPanel;
	private DoubleDialog doubleDialog;

	GameContext context;
	LevelScreen session;
	private Sprite focusSprite;

	public GameScreen(final GameTableScreen table, GameContext context, LevelScreen session) {
		super(Side.BOTTOM, table, context.tweens.tweenManager, context);

		this.context = context;
		this.session = session;


		// Starts just below the bottom edge, at y = -height, so it is hidden until setPileCards
		// tweens it toward 0; handleTouch tweens it back to -height.
		focusSprite = context.getSprite("Focus");
		focusSprite.setPosition(0, -focusSprite.getHeight());



		// The pair button: it is parked off-screen the same way, and handleTouch tests taps
		// against its bounds.
		faceSprite = context.getSprite("show");
		faceSprite.setPosition(5, -faceSprite.getHeight());


	}

	/**
	 * Clearing needsLayout makes handleTouch ignore taps and stops drawSeat from showing the turn
	 * prompt.
	 */
	@Override
	public final void setPileCards(Array<Card> cards, Card card) {
		super.table.onRoundEnd();
		super.setPileCards(cards, card);
		needsLayout = false;
		// With one card left there is no choice, so it is played at once without waiting for a
		// touch.
		if (super.cards.size == 1) {

			selectedCard = super.cards.first();
			session.panel.idle = true;
			session.panel.tracking = false;
			releaseSelectedCard();
			getSideOrdinals();
			context.messageBanner.hide();

		} else {
			Tween.to (focusSprite, 2, 0.5f).target (0)
					.start (context.tweens.tweenManager).setCallback (new SoundVibrateTweenCallback(this));
			
		}
		
		
	}

	/**
	 * The session tracking flags are cleared before the base reset. The bid and double dialogs are
	 * null until a bid or double has been requested, hence the null checks.
	 */
	@Override
	public final void reset() {
		session.panel.idle = true;
		session.panel.tracking = false;
		super.reset();
		if (roundPanel != null)
			roundPanel.onDismiss();
		
		if (doubleDialog != null) {
			doubleDialog.onDismiss();
		}
	}

	@Override
	public final void takeBidTurn(final DealerTable dealer) {
		// autoBid treats this seat as bidding only after this flag is set.
		betting = true;
		dealer.onRoundEnd();
		// Inactivity tracking starts only when connected or playing over WIFI; offline games on
		// one device skip it.
		if (context.connectionState != ConnectionState.OFFLINE || context.gameMode == GameMode.WIFI) {
			session.panel.lastActivity = System.currentTimeMillis();
			session.panel.idle = false;
			session.panel.tracking = true;
		}
		// The panel is kept in a field so that autoBid, onTick and reset can dismiss it later.
		roundPanel = new ResettingAction(this, context, dealer, session);
		roundPanel.show(context.stage);
	}

	/**
	 * Bids for the player only while a bidding turn is pending; returns false otherwise.
	 */
	@Override
	public final boolean autoBid() {
		if (betting) {

			// Relies on roundPanel having been created by takeBidTurn.
			roundPanel.onDismiss();
			// Below 16 the bid is raised to 16, for example 14 becomes 16 and "16" is sent. At 16
			// or more the seat passes: ready is set and "-1" is sent.
			if (super.table.points < 16) {
				super.table.points = 16;
				super.table.currentBidSeat = 2;
				super.table.advanceBid();
				if (context.gameMode == GameMode.WIFI)
					context.send("16");
			} else {
				ready = true;
				super.table.advanceBid();
				if (context.gameMode == GameMode.WIFI)
					context.send("-1");
			}

			return true;
		}

		return false;
	}

	/**
	 * Each tick dismisses whichever bid panel or trump picker is still open, after the base tick
	 * runs.
	 */
	@Override
	public final void onTick() {
		super.onTick();
		if (roundPanel != null)
			roundPanel.onDismiss();
		if (resultPanel != null)
			resultPanel.onDismiss();
	}

	@Override
	public final void chooseTrump(DealerTable dealer) {
		dealer.onRoundEnd();
		// When trump is already revealed, the suit of the card at index 6 becomes trump, so the
		// hand must hold at least seven cards here.
		if (dealer.trumpRevealed) {
			dealer.setTrump(cards.get(6).suit, true);
		} else {
			// Kept in resultPanel so that onTick can dismiss the picker.
			resultPanel = new TrumpPickerScreen(context, dealer).show(context.stage);
			showingBet = true;
		}
	}

	@Override
	public final boolean handleTouch(float x, float y) {
		switch (phase) {
		case PLAY: {
			// Taps count only in the PLAY phase and while the seat is waiting for a play. The
			// method always returns false.
			if (needsLayout) {

				/* Check for Pair Button */

				if(faceSprite.getBoundingRectangle().contains(x, y))
				{

					// A pair tap adds this seat's priority to the table points. The touch still
					// falls through to the card search below.
					final int priority = super.table.compareSeatPriority(this);

					cardPlayed = true;
					super.table.points += priority;

					Tween.to (faceSprite, 2, 0.2f).target (-faceSprite.getHeight ())
							.start (context.tweens.tweenManager);

					
					if (context.gameMode == GameMode.WIFI) {
						context.send("pair");
					}

				}


				Card selected = null;


				// The search runs from last to first because drawSeat paints later cards on top,
				// so the visibly topmost card wins where cards overlap.
				for (int i = cards.size - 1; i >= 0; i--) {
					final Card card = cards.get(i);
					if (card.face.getBoundingRectangle().contains(x, y)) {
						selected = card;
						break;
					}
				}
				selectedCard = selected;
				if (selectedCard !=null) {
					boolean followed = true;

					// A card is refused only when the pile is non-empty and its suit differs from
					// the led suit. It is then refused if the hand still holds the led suit, or if
					// finished is set and the hand holds trump but this card isn't trump. Example:
					// hearts led, the hand has hearts, a spade is tapped, so it is refused.
					if (super.pileCards.size != 0 && selectedCard.suit != super.topCard.suit) {
						if (super.getCardsOfSuit(super.topCard.suit).size > 0)
							followed = false;
						else if (super.finished) {
							if (super.getCardsOfSuit(super.table.getTrumpIfSet()).size > 0) {
								if (selectedCard.suit != super.table.getTrumpIfSet())
									followed = false;
							}
						}
					}
					// A legal play sends the card code, stops tracking, releases the card, hides
					// the pair and focus sprites and re-lays the hand.
					if (followed) {
						super.finished = false;

						if (context.gameMode == GameMode.WIFI)
							context.send(selectedCard.code);
						
						
						session.panel.idle = true;
						session.panel.tracking = false;
						releaseSelectedCard();
						
						
						Tween.to (faceSprite, 2, 0.2f).target (-faceSprite.getHeight ())
								.start (context.tweens.tweenManager);
						getSideOrdinals();
						context.messageBanner.hide();
						
						Tween.to (focusSprite, 2, 0.5f).target (-focusSprite.getHeight ())
								.start (context.tweens.tweenManager);

					} else {
						// The hint names the trump suit when the trump rule caused the refusal,
						// otherwise the led suit. The icon stays empty for any other suit value.
						if (super.finished && super.getCardsOfSuit(super.table.getTrumpIfSet()).size > 0) {
							String icon = "";
							String hint = context.gameServices.lookup("Since you opened the trump. You can only play the trump card");
							String head = context.gameServices.lookup("PLAY A ");
							switch (super.table.getTrumpIfSet()) {
							case SPADE:
								icon = "spade";
								head += context.gameServices.lookup("SPADE");
								hint += context.gameServices.lookup("SPADE");
								break;
							case DIAMOND:
								icon = "diamond";
								head += context.gameServices.lookup("DIAMOND");
								hint += context.gameServices.lookup("DIAMOND");
								break;
							case HEART:
								icon = "heart_small";
								head += context.gameServices.lookup("HEART");
								hint += context.gameServices.lookup("HEART");
								break;
							case CLUB:
								icon = "club";
								head += context.gameServices.lookup("CLUB");
								hint += context.gameServices.lookup("CLUB");
								break;
							default:
								break;
							}
							context.messageBanner.enqueue(head, hint, icon);
						} else {
							String icon = "";
							String hint = context.gameServices.lookup("You must play the suite that was led if you can. You must play a ");
							String head = context.gameServices.lookup("PLAY A ");
							switch (super.topCard.suit) {
							case SPADE:
								icon = "spade";
								head += context.gameServices.lookup("SPADE");
								hint += context.gameServices.lookup("SPADE");
								break;
							case DIAMOND:
								icon = "diamond";
								head += context.gameServices.lookup("DIAMOND");
								hint += context.gameServices.lookup("DIAMOND");
								break;
							case HEART:
								icon = "heart_small";
								head += context.gameServices.lookup("HEART");
								hint += context.gameServices.lookup("HEART");
								break;
							case CLUB:
								icon = "club";
								head += context.gameServices.lookup("CLUB");
								hint += context.gameServices.lookup("CLUB");
								break;
							default:
								break;
							}
							context.messageBanner.enqueue(head,hint,icon);
						}
					}
				}
			}
			break;
		}
		default:
			break;

		}
		return false;
	}

	/**
	 * Lays the hand out without animation. num counts positions from the middle: with 5 cards,
	 * indexes 0 to 4 give num 2, 1, 0, -1, -2, which is x offsets of -110, -55, 0, 55 and 110
	 * around the start point.
	 */
	private void getSideOrdinals() {
		int index = 0;
		for (final Card card : super.cards) {
			final Sprite sprite = card.face;
			int num = 0;


			// Resetting first makes getX below read the shared start point, not the card's
			// previous position.
			sprite.setPosition(Labels.screenWidth/2-50, 10);

			if (index == super.cards.size / 2)
				num = 0;
			else if (index < super.cards.size / 2)
				num = super.cards.size / 2 + 1 - index - 1;
			else
				num = -(index - super.cards.size / 2);

			float toX =sprite.getX()- num * 55;

			// An even count has no centre card, so the row is shifted by half a card width to stay
			// centred.
			if (super.cards.size % 2 == 0) {
				toX += card.face.getWidth() / 2;
			}
			
			sprite.setPosition(toX, 5);

			++index;
		}
	}

	@Override
	public final void drawSeat(SpriteBatch batch) {
		// Backs show during the Deal phase until fanOutCards sets waiting; faces show otherwise.
		for (int i = 0; i < super.cards.size; ++i) {
			final Card card = super.cards.get(i);
			((phase == Phase.Deal && !super.waiting) ? card.back : card.face).draw(batch);
		}
		focusSprite.draw(batch);
		faceSprite.draw(batch);
		
		// needsLayout doubles as the turn indicator for the "Your Turn" text.
		if (needsLayout) {
			context.font.draw(batch, context.gameServices.lookup("Your Turn"),0,160, Labels.screenWidth,Align.center,true);
		}
		super.drawSeat(batch);
	}

	/**
	 * Unlike getSideOrdinals, the offsets are taken from each card's current x and tweened over
	 * 0.2 s, with a 25 px shift: toX = x - num*55 + 25.
	 */
	@Override
	public final void fanOutCards() {
		int index = 0;
		super.waiting = true;
		for (final Card card : super.cards) {
			final Sprite sprite = card.face;
			int num = 0;
			if (index == super.cards.size / 2)
				num = 0;
			else if (index < super.cards.size / 2)
				num = super.cards.size / 2 - index;
			else
				num = -(index - super.cards.size / 2);
			
			final float toX = sprite.getX() - (num * 55 - 25);
			Tween.to (sprite, 0, 0.2f).target (toX, 5)
					.start (context.tweens.tweenManager);

			++index;
		}
		
		// Sound is on unless the preference is false. The SoundManager is created on first use.
		if (context.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
			if(SoundManager.instance==null)
				SoundManager.instance = new SoundManager();
			SoundManager.instance.playCardSound();
		}
	}

	@Override
	public final void moveCardsAway(Array<Card> cards, VoidCallback callback) {
		super.moveCardsAway(cards, callback);
	}

	@Override
	public final void decideDouble() {
		super.table.onRoundEnd();
		// Kept in a field so that reset can dismiss it.
		doubleDialog = new DoubleDialog(context, super.table, this);
		doubleDialog.show(context.stage);
	}

	@Override
	public final void decideRedouble() {
		super.table.onRoundEnd();
		// Over WIFI the player answers a redouble with a dialog; otherwise only a notice saying
		// the opponent doubled is shown.
		if (context.gameMode == GameMode.WIFI) {
			doubleDialog = new DoubleDialog(context, super.table, this);
			doubleDialog.show(context.stage);
		} else {
			final TimelinePopup transition = new TimelinePopup(context , "",context.gameServices.lookup("Opponent Set Double"), new ActionCallback2(this));
			transition.show(context.stage);
		}
	}

	@Override
	public final void openTrump() {
	}

	@Override
	public final void hideProfileDialog() {
	}

}
