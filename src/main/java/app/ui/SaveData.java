package app.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable snapshot of a game: per-seat state in saves, plus the table cards, trump, turn and
 * timing fields.
 */
public final class SaveData implements Serializable {
    public boolean paused;
    public boolean roundOver;
    public int version;
    public BodySnapshot[] tableCards;
    public Card.Suit trumpSuit;
    public long elapsedTime;
    public int level;
    public long totalTime;
    public long startTime;
    public int score;
    public int dealerIndex;
    public long saveTime;
    public int turnIndex;
    public long roundTime;
    public boolean gameOver;
    public boolean trumpRevealed;
    /**
     * Always four slots, filled in collection order. Fewer seats leave trailing nulls. More than
     * four throw ArrayIndexOutOfBoundsException in the constructor.
     */
    public SaveEntry[] saves = new SaveEntry[4];
    public PlayerSeat.Side gameMode;

    /**
     * Inner class: each entry keeps a reference to its SaveData, so serializing one entry also
     * writes the whole save.
     */
    public final class SaveEntry implements Serializable {
        public String name;
        public String avatar;
        public PlayerSeat.Side side;
        public BodySnapshot selectedCard;
        public BodySnapshot playedCard;
        public PlayerSeat.Phase phase;
        public boolean isActive;
        public boolean isHuman;
        public boolean isDealer;
        public float points;
        public BodySnapshot[] hand;
        public Boolean ready;
        public BodySnapshot[] wonCards;
        private SaveData owner = SaveData.this;
    }

    public SaveData(Collection<PlayerSeat> collection, PlayerSeat.Side side) {
        this.gameMode = side;
        int i = 0;
        for (PlayerSeat seat : collection) {
            SaveEntry entry = new SaveEntry();
            // A logged-in user's name takes precedence over the seat's default name.
            entry.name = seat.user != null ? seat.user.name : seat.defaultName;
            entry.points = seat.points;
            entry.side = seat.getSide();
            entry.avatar = seat.avatar;
            entry.ready = seat.ready;
            entry.phase = seat.phase;
            entry.isHuman = seat.isHuman;
            entry.isDealer = seat.isDealer;
            entry.isActive = seat.isActive;
            System.out.println(new StringBuilder(String.valueOf(entry.side.name())).append("SaveData.SaveData()")
                    .append(seat.isHuman).toString());
            Array handArray = seat.getHand();
            BodySnapshot[] hand = new BodySnapshot[handArray.size];
            for (int j = 0; j < handArray.size; j++) {
                Card card = (Card) handArray.get(j);
                // Each card is stored as its name plus its actor's x, y and rotation, in hand
                // order.
                hand[j] = new BodySnapshot(card.name, new Vector2(card.actor.getX(), card.actor.getY()), card.actor.getRotation());
            }
            entry.hand = hand;
            Array wonArray = seat.wonCards;
            BodySnapshot[] wonCards = new BodySnapshot[wonArray.size];
            for (int j = 0; j < wonArray.size; j++) {
                Card card = (Card) wonArray.get(j);
                wonCards[j] = new BodySnapshot(card.name, new Vector2(card.actor.getX(), card.actor.getY()), card.actor.getRotation());
            }
            entry.wonCards = wonCards;
            Card selectedCard = seat.getSelectedCard();
            // selectedCard and playedCard stay null when the seat has no such card.
            if (selectedCard != null) {
                entry.selectedCard = new BodySnapshot(selectedCard.name, new Vector2(selectedCard.actor.getX(), selectedCard.actor.getY()), selectedCard.actor.getRotation());
            }
            Card playedCard = seat.playedCard;
            if (playedCard != null) {
                entry.playedCard = new BodySnapshot(playedCard.name, new Vector2(playedCard.actor.getX(), playedCard.actor.getY()), playedCard.actor.getRotation());
            }
            this.saves[i++] = entry;
        }
    }

    /**
     * Replaces any earlier table snapshot. An empty array gives an empty, non-null array.
     */
    public final void setTableCards(Array<Card> array) {
        this.tableCards = new BodySnapshot[array.size];
        for (int i = 0; i < array.size; i++) {
            Card card = array.get(i);
            this.tableCards[i] = new BodySnapshot(card.name, new Vector2(card.actor.getX(), card.actor.getY()), card.actor.getRotation());
        }
    }

    /**
     * The position is a libGDX Vector2, which is Serializable, so snapshots serialize with the
     * save.
     */
    public final class BodySnapshot implements Serializable {
        public String name;

        private SaveData owner = SaveData.this;
        public Vector2 position;
        public float rotation;

        public BodySnapshot(String str, Vector2 vector2, float f) {
            this.name = str;
            this.position = vector2;
            this.rotation = f;
        }
    }
}
