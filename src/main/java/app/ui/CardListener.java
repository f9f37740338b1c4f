/*
 * Callbacks for a picked card and for a seat whose position changed.
 */
package app.ui;

public interface CardListener {
	void onCardPicked(Card card);

	void onPositionChanged(GameSave seat);
}
