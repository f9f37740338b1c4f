/*
 * Represents one playing card with a face sprite and a back sprite, built either from a code
 * string or from a suit and rank. Both constructors end in init, which derives the canonical code
 * and loads the sprites from DeckAssets. place moves, scales and rotates face and back together,
 * so either side can be drawn at the same spot. compareTo sorts cards by a fixed suit order and
 * then by rank.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public final class Card implements Comparable {
	
	public Sprite face;
	Sprite back;
	private boolean faceUp = true;
	String code;
	public Suit suit;
	public Rank rank;
	/**
	 * Back-sprite name passed to DeckAssets in init.
	 */
	private String backName;

	// Orders by suit (clubs, diamonds, spades, then the rest), then by rank
	@Override
	public final int compareTo(Object other) {
		// HEART and JOKER both map to 3, so they tie on suit and are ordered by rank alone.
		int this_suit = 0;
		Card thisCard = this;
		if (thisCard.suit == Card.Suit.CLUB)
			this_suit = 0;
		else if (thisCard.suit == Card.Suit.DIAMOND)
			this_suit = 1;
		else if (thisCard.suit == Card.Suit.SPADE)
			this_suit = 2;
		else
			this_suit = 3;

		int other_suit = 0;
		Card otherCard = (Card) other;
		if (otherCard.suit == Card.Suit.CLUB)
			other_suit = 0;
		else if (otherCard.suit == Card.Suit.DIAMOND)
			other_suit = 1;
		else if (otherCard.suit == Card.Suit.SPADE)
			other_suit = 2;
		else
			other_suit = 3;

		int this_rank = 0;
		this_rank = thisCard.rank.ordinal();

		int other_rank = 0;
		other_rank = otherCard.rank.ordinal();

		// Same suit falls back to the rank ordinal difference, e.g. CLUB TWO against CLUB ACE
		// gives 0 - 12 = -12.
		if (this_suit - other_suit == 0)
			return this_rank - other_rank;
		
		return (this_suit - other_suit);
	}

	public Card(String cardType, String backName) {
		code = cardType;
		char suitChar = cardType.charAt(0);
		if (suitChar == 'S') {
			suit = Card.Suit.SPADE;
		} else if (suitChar == 'D') {
			suit = Card.Suit.DIAMOND;
		} else if (suitChar == 'H') {
			suit = Card.Suit.HEART;
		} else if (suitChar == 'C') {
			suit = Card.Suit.CLUB;
		}
		// The number is a 1-based position in Rank, not a face value: "C1" is TWO and "D13" is
		// ACE.
		rank = Rank.values()[Integer.parseInt(cardType.substring(1)) - 1];
		this.backName = backName;
		init();
	}

	public Card(Suit suit, Rank rank, String backName) {
		this.rank = rank;
		this.suit = suit;
		this.backName = backName;
		init();
	}

	private void init() {
		// Rebuilds the code from the suit initial plus ordinal + 1, so "D13" stays "D13" whichever
		// constructor ran.
		code = new StringBuilder(String.valueOf(suit.name().charAt(0))).append(
				rank.ordinal() + 1).toString();
		face = DeckAssets.getCardSprite(suit.ordinal(), rank.ordinal() + 1);
		back = DeckAssets.getCardBackSprite(backName);
		// The back starts centred on the screen until place moves it.
		back.setPosition(Labels.screenWidth / 2 - back.getWidth() / 2.0f,
						Labels.screenHeight / 2 - back.getHeight() / 2.0f);
		// A bottom-centre origin makes rotation and scaling pivot on the card's lower edge.
		face.setOrigin(face.getWidth() / 2.0f, 0.0f);
		back.setOrigin(back.getWidth() / 2.0f, 0.0f);
	}

	public final void place(Vector2 destination, float rotation, float scaleX, float scaleY) {
		face.setScale(scaleX, scaleY);
		face.setPosition(destination.x, destination.y);
		face.setRotation(rotation);

		back.setScale(scaleX, scaleY);
		back.setPosition(destination.x, destination.y);
		back.setRotation(rotation);
	}

	public enum Rank {
		TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, JACK, QUEEN, KING, ACE
	}

	public enum Suit {
		SPADE, DIAMOND, HEART, CLUB, JOKER
	}
}
