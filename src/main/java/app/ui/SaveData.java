/*
 * Serializable snapshot of a card game in progress: game flags, timers, score, indices, trump
 * suit, table cards and one SaveEntry per seat. The constructor copies each GameSave seat's name,
 * flags and cards into a SaveEntry, and setTableCards does the same for the table. Each card
 * becomes a BodySnapshot of its code, face position and rotation. The scalar fields are public and
 * left for callers to fill.
 */
package app.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.io.Serializable;
import java.util.Collection;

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
     * Seats fill this array in the collection's iteration order. A fifth seat throws
     * ArrayIndexOutOfBoundsException, and fewer than four leave trailing entries null.
     */
    public SaveEntry[] saves = new SaveEntry[4];
    public GameSave.Side gameMode;

    /**
     * As an inner class, each entry holds a reference to its SaveData, which is serialized along
     * with it.
     */
    public final class SaveEntry implements Serializable {
        public String name;
        public String avatar;
        public GameSave.Side side;
        public BodySnapshot selectedCard;
        public BodySnapshot playedCard;
        public GameSave.Phase phase;
        public boolean isActive;
        public boolean isHuman;
        public boolean isDealer;
        public float points;
        public BodySnapshot[] hand;
        public Boolean ready;
        public BodySnapshot[] wonCards;
        private SaveData owner = SaveData.this;
    }

    public SaveData(Collection<GameSave> collection, GameSave.Side side) {
        this.gameMode = side;
        int i = 0;
        for (GameSave seat : collection) {
            SaveEntry entry = new SaveEntry();
            // A seat with a profile is saved under the profile's name, otherwise under playerName.
            entry.name = seat.profile != null ? seat.profile.name : seat.playerName;
            entry.points = seat.lastAmount;
            entry.side = seat.getSide();
            entry.avatar = seat.texturePath;
            // Names differ from the seat's: ready, isHuman, isDealer and isActive come from
            // needsLayout, showingBet, finished and passed.
            entry.ready = seat.needsLayout;
            entry.phase = seat.phase;
            entry.isHuman = seat.showingBet;
            entry.isDealer = seat.finished;
            entry.isActive = seat.passed;
            // Prints the side name and showingBet to standard output for each seat.
            System.out.println(new StringBuilder(String.valueOf(entry.side.name())).append("SaveData.SaveData()")
                    .append(seat.showingBet).toString());
            Array handArray = seat.getCards();
            BodySnapshot[] hand = new BodySnapshot[handArray.size];
            for (int j = 0; j < handArray.size; j++) {
                Card card = (Card) handArray.get(j);
                // Copies each position into a new Vector2, so later moves of a card face don't
                // change the snapshot.
                hand[j] = new BodySnapshot(card.code, new Vector2(card.face.getX(), card.face.getY()), card.face.getRotation());
            }
            entry.hand = hand;
            Array wonArray = seat.bets;
            BodySnapshot[] wonCards = new BodySnapshot[wonArray.size];
            for (int j = 0; j < wonArray.size; j++) {
                Card card = (Card) wonArray.get(j);
                wonCards[j] = new BodySnapshot(card.code, new Vector2(card.face.getX(), card.face.getY()), card.face.getRotation());
            }
            entry.wonCards = wonCards;
            // Selected and played cards are optional, and when absent their snapshot fields stay
            // null.
            Card selectedCard = seat.getSelectedCard();
            if (selectedCard != null) {
                entry.selectedCard = new BodySnapshot(selectedCard.code, new Vector2(selectedCard.face.getX(), selectedCard.face.getY()), selectedCard.face.getRotation());
            }
            Card playedCard = seat.previewCard;
            if (playedCard != null) {
                entry.playedCard = new BodySnapshot(playedCard.code, new Vector2(playedCard.face.getX(), playedCard.face.getY()), playedCard.face.getRotation());
            }
            this.saves[i++] = entry;
        }
    }

    public final void setTableCards(Array<Card> array) {
        this.tableCards = new BodySnapshot[array.size];
        for (int i = 0; i < array.size; i++) {
            Card card = array.get(i);
            this.tableCards[i] = new BodySnapshot(card.code, new Vector2(card.face.getX(), card.face.getY()), card.face.getRotation());
        }
    }

    /**
     * Keeps the position by reference; each caller here passes a fresh Vector2.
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
