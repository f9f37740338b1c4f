/*
 * Holds a named deck: its back sprite, its loaded deck file, and the cards built for it, with
 * lookup of a card by its code.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

public final class Deck {
	
	public boolean selected;
	public Array<Card> cards = new Array<Card>();
	public String name;
	public Sprite sprite;

	public Deck(String name) {
		this.name = name;
		sprite = DeckAssets.getCardBackSprite(name);
		DeckAssets.loadDeckFile(name);
		sprite.setPosition(Labels.screenWidth / 2 - sprite.getWidth() / 2.0f, 150);
		sprite.setScale(0.7f);
		// Uses the first four Suit values, skipping JOKER, times 13 ranks, for 52 cards.
		for (int i = 0; i < 4; ++i) {
			for (int j = 0; j < 13; ++j) {
				cards.add(new Card(Card.Suit.values()[i], Card.Rank.values()[j], name));
			}
		}
	}

	public final Card findCard(String code) {
		for (Card card : cards) {
			if (card.code.compareToIgnoreCase(code) != 0)
				continue;
			return card;
		}
		// An unmatched code gets a new Card, which is not added to cards.
		return new Card(code, name);
	}
}
