/*
 * Drives one opponent seat at the card table through bidding, trump choice, doubling decisions and
 * card play, and draws that seat. Each turn entry point branches on the game mode. In WIFI play it
 * starts a 30-second turn clock and waits one second before a callback plays the remote or bot
 * move. Offline, the CardStrategy picks cards at once and bids resolve after a two-second delay,
 * and in other online play turns wait a random one to three seconds. drawSeat renders the avatar,
 * hand, status and shrinking clock arc every frame and notifies the table when the clock runs out.
 * TrumpTurnCallback reads and writes this seat's hasActed, timerActive and selectedCard.
 */
package app.ui;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public final class TrumpSeat extends GameSave {

    /**
     * Set by openTrump outside WIFI; once true, offline setPileCards and TrumpTurnCallback hold
     * back releasing the selected card.
     */
    protected boolean hasActed;
    GameContext context;
    CardStrategy ai;
    /**
     * True while the 30-second turn clock runs; it is package-visible so TrumpTurnCallback can
     * stop it after a move, and drawSeat clears it on timeout.
     */
    boolean timerActive;
    /**
     * Start of the clock; WIFI turns keep an existing start, so a turn that re-enters its wait
     * does not get a fresh 30 seconds.
     */
    private long timerStartMillis;
    private long timeLeftMillis;
    private ShapeRenderer arcRenderer;
    private Sprite seatBadge, spinnerSprite, glowSprite;
    /**
     * Last profile dialog opened by handleTouch, kept so hideProfileDialog can close it.
     */
    private ModalPanel activeMenu;
    private String waitingText;

    public TrumpSeat(Side side, GameTableScreen table, GameContext factory) {
        super(side, table, factory.tweens.tweenManager, factory);
        this.arcRenderer = new ShapeRenderer();
        this.context = factory;
        this.glowSprite = context.getSprite("gola_g");
        // Each side gets its own bet badge at a fixed position; BOTTOM gets none.
        switch (side) {
            case TOP:
                seatBadge = factory.getSprite("4");
                seatBadge.setPosition(435, 370);
                break;
            case RIGHT:
                seatBadge = factory.getSprite("5");
                seatBadge.setPosition(600, 280);
                break;
            case LEFT:
                seatBadge = factory.getSprite("3");
                seatBadge.setPosition(70, 280);
                break;
            case BOTTOM:
                break;
        }
        spinnerSprite = factory.getSprite("rotation");
        // Sized to the chip and centred so it spins in place over the avatar while a status
        // picture loads.
        spinnerSprite.setBounds(0, 0, blackChip.getWidth(), blackChip.getHeight());
        spinnerSprite.setOriginCenter();
        // A two-second tween to -360 repeated with count -1, so the spinner turns without end on
        // the shared tween manager.
        Tween.to(spinnerSprite, 5, 2).target(-360).
                ease(Linear.INOUT).repeat(-1, -1).start(factory.tweens.tweenManager);
        ai = new CardStrategy(this);
        waitingText = factory.gameServices.lookup("Waiting...");
    }

    @Override
    public final void setPileCards(final Array<Card> pile, final Card card) {
        super.setPileCards(pile, card);
        // A single remaining card is played at once in every mode, with no clock or delay.
        if (cards.size == 1) {
            selectedCard = cards.first();
            releaseSelectedCard();
            getSideOrdinals();
            return;
        }
        // In WIFI play the clock starts only if it is not already running, and after one second
        // TrumpTurnCallback plays a bot move or reads a queued command, calling back here to wait
        // again when none has arrived.
        if (context.gameMode == GameContext.GameMode.WIFI) {
            if (!timerActive) {
                timerStartMillis = System.currentTimeMillis();
                timerActive = true;
            }
            final Timeline timeline = Timeline.createParallel()
                    .delay(1f).setCallback(
                            new TrumpTurnCallback(this,pile,card)
                    );
            timeline.start(context.tweens.tweenManager);
            return;
        }
        if (context.connectionState == GameContext.ConnectionState.OFFLINE) {

            // A card already chosen before this call is kept instead of asking the AI again.
            if (selectedCard == null) {
                selectedCard = ai.chooseCard(pile, card);
            }
            // Once hasActed is set, which openTrump does when opening trump, no card is released
            // here.
            if (!hasActed) {
                releaseSelectedCard();
                getSideOrdinals();
            }
        } else {
            // Online but not WIFI: the clock restarts, and MathUtils.random(1, 3) gives a
            // whole-number delay of 1, 2 or 3 seconds before TweenCompleteCallback acts.
            timerActive = true;
            timerStartMillis = System.currentTimeMillis();
            final Timeline timeline = Timeline.createParallel()
                    .delay(MathUtils.random(1, 3)).setCallback(
                            new TweenCompleteCallback(this, pile, card)
                    );
            timeline.start(context.tweens.tweenManager);
        }
    }

    @Override
    public final void openTrump() {
        if (context.gameMode == GameContext.GameMode.WIFI) {
            // The announcement is queued on the banner, and showNext is only called when the
            // banner is idle, so a running message is not cut short.
            context.messageBanner.texts.add((profile != null ? profile.name : playerName) + " is Opening Trump.");
            if (!context.messageBanner.animating) {
                context.messageBanner.showNext();
            }
            table.showTrumpOpening(null, null);
            // A bot seat on a live connection sends "openT" to the profile's address instead of
            // acting locally.
            if (profile != null && profile.isBot && context.connected) {
                context.send(profile.add, "openT");
                return;
            }

        } else {
            // The flag is set before the opening dialog appears, so setPileCards will not release
            // a card while trump is being opened.
            hasActed = true;
            table.showTrumpOpening(this, new NetworkChangeListener(this));
        }
    }

    @Override
    public final boolean autoBid() {
        return false;
    }

    @Override
    public final void takeBidTurn(final DealerTable dealer) {
        betting = true;
        // Shown under the seat badge by drawSeat while betting outside the PLAY phase.
        message = context.gameServices.lookup("Thinking...");
        if (context.gameMode == GameContext.GameMode.WIFI) {
            if (!timerActive) {
                timerStartMillis = System.currentTimeMillis();
                timerActive = true;
            }
            // WIFI bids wait one second and let PlayerTurnCallback act; the clock keeps its start
            // if it is already running.
            Timeline.createParallel().beginParallel().
                    delay(1f).setCallback(
                    new PlayerTurnCallback(this, dealer)).end().
                    start(context.tweens.tweenManager);
            return;
        }
        if (context.connectionState == GameContext.ConnectionState.OFFLINE) {
            // Offline bids resolve through ResultTweenCallback, which is attached to the
            // two-second timeline after it starts.
            Timeline timeline = Timeline.createParallel()
                    .delay(2f);
            timeline.start(context.tweens.tweenManager).setCallback(
                    new ResultTweenCallback(this, dealer));
            return;
        }
        // Other online bids restart the clock and act after a random 1 to 3 second delay.
        timerActive = true;
        timerStartMillis = System.currentTimeMillis();
        final Timeline timeline = Timeline.createParallel()
                .delay(MathUtils.random(1, 3)).setCallback(
                        new PassFailCallback(this, dealer)
                );
        timeline.start(context.tweens.tweenManager);

    }

    @Override
    public final void chooseTrump(final DealerTable dealer) {
        showingBet = true;
        if (context.gameMode == GameContext.GameMode.WIFI) {
            if (!timerActive) {
                timerStartMillis = System.currentTimeMillis();
                timerActive = true;
            }
            // 'a' matches none of chooseCard's letters, so it takes either the revealed-trump path
            // or the default branch.
            if (dealer.trumpRevealed) {
                chooseCard('a');
                return;
            }
            // Turns on the glow that drawSeat draws around the avatar while the seat waits for
            // input.
            needsLayout = true;
            Timeline.createParallel().delay(1f).
                    setCallback(new CharacterInputCallback(this, dealer)).start(
                            context.tweens.tweenManager);

            return;
        }
        // Outside WIFI the AI's lead letter picks the suit directly, with no delay.
        chooseCard(ai.leadLetter);
    }

    @Override
    public final void decideRedouble() {
        if (context.gameMode == GameContext.GameMode.WIFI) {
            // WIFI play shows the glow and leaves the answer to TweenEventHandler after one
            // second.
            this.needsLayout = true;
            Timeline.createParallel().delay(1f).
                    setCallback(new TweenEventHandler(this)).start(context.tweens.tweenManager);
            return;
        }
        Array<Card> collection = new Array<>();
        collection.addAll(this.cards);
        // LEFT and RIGHT pair with each other, and TOP with BOTTOM.
        if (this.side == Side.LEFT) {
            collection.addAll(table.getSeat(Side.RIGHT).getCards());
        } else if (this.side == Side.RIGHT) {
            collection.addAll(table.getSeat(Side.LEFT).getCards());
        } else {
            collection.addAll(table.getSeat(Side.BOTTOM).getCards());
        }
        // jacks held by this seat together with the partner seat
        int jacks = 0;
        for (Card card : collection) {
            if (card.rank == Card.Rank.JACK) {
                jacks++;
            }
        }
        // Both conditions are needed. With two jacks and 20 points the seat passes true; with two
        // jacks and 19 points, or one jack and any points, it passes false.
        boolean trumpReveal = jacks >= 2 && ai.view.table.points >= 20;
        if (trumpReveal) {
            table.setSeatRoundEnded(this, true);
        } else {
            table.setSeatRoundEnded(this, false);
        }
    }

    @Override
    public final void decideDouble() {
        // WIFI play shows the glow and leaves the answer to BooleanInputCallback after one second.
        if (context.gameMode == GameContext.GameMode.WIFI) {
            this.needsLayout = true;
            Timeline.createParallel().delay(1f).
                    setCallback(new BooleanInputCallback(this)).start(context.tweens.tweenManager);
            return;
        }
        Array<Card> collection = new Array<>();
        collection.addAll(this.cards);
        if (this.side == Side.LEFT) {
            collection.addAll(table.getSeat(Side.RIGHT).getCards());
        } else if (this.side == Side.RIGHT) {
            collection.addAll(table.getSeat(Side.LEFT).getCards());
        } else {
            collection.addAll(table.getSeat(Side.BOTTOM).getCards());
        }
        // the trump jack and nine together with at least three trump cards form a pair
        Card.Suit trump = ai.view.table.getTrumpSuit();
        boolean pairFormed = false;
        // The jack and nine are tested through ai.view, while the trump count runs over the
        // combined hands: a count of 3 passes true and a count of 2 passes false. A null trump
        // suit always gives false.
        if (trump != null && ai.view.hasCard(trump, Card.Rank.JACK)
                && ai.view.hasCard(trump, Card.Rank.NINE)) {
            int trumpCount = 0;
            for (Card card : collection) {
                if (card.suit == trump) {
                    trumpCount++;
                }
            }
            pairFormed = trumpCount >= 3;
        }
        if (pairFormed) {
            table.setSeatLeftOpen(this, true);
        } else {
            table.setSeatLeftOpen(this, false);
        }
    }

    /**
     * Sets the trump from a suit letter and always stops the turn clock. Once trump is revealed,
     * the letter is ignored and the seventh card's suit is used, so the hand must then hold at
     * least seven cards or Array.get throws. 'J' sets the joker with the flag false, and any
     * unmatched letter sets no suit with the flag true.
     */
    final void chooseCard(final char letter) {
        if (table.trumpRevealed) {
            table.setTrump(cards.get(6).suit, true);
        } else {
            switch (letter) {
                case 'H':
                    table.setTrump(Card.Suit.HEART, false);
                    break;
                case 'D':
                    table.setTrump(Card.Suit.DIAMOND, false);
                    break;
                case 'C':
                    table.setTrump(Card.Suit.CLUB, false);
                    break;
                case 'S':
                    table.setTrump(Card.Suit.SPADE, false);
                    break;
                case 'J':
                    table.setTrump(Card.Suit.JOKER, false);
                    break;
                case 0x37:
                    table.setTrump(null, true);
                    break;
                default:
                    table.setTrump(null, true);
                    break;
            }
        }
        timerActive = false;
    }

    @Override
    public final void reset() {
        // The clock is stopped before the base reset, so drawSeat will not report a timeout for a
        // seat that is being reset.
        timerActive = false;
        super.reset();
    }

    final void getSideOrdinals() {
        // Lays the hand out instantly in the same fan as fanOutCards, without tweens, and leaves
        // the bottom seat untouched. The empty-hand return also keeps cards.get(0) from being
        // reached with no cards.
        if (cards.size == 0) return;
        final int count = this.cards.size;
        switch (this.side) {
            case BOTTOM:
                return;
            case TOP: {
                float ox = Labels.screenWidth / 2 - this.cards.get(0).back.getWidth() / 2f;
                float oy = Labels.screenHeight - 50;
                for (int i = 0; i < count; ++i) {
                    final Sprite sprite = this.cards.get(i).back;
                    int ofs = cardOffset(i);
                    sprite.setRotation(180.0f);
                    // Rotation is the 180 base plus twice the offset, so an offset of 10 gives 200
                    // degrees.
                    placeCard(false, this.cards.get(i), ox + ofs, oy, sprite.getRotation() + (ofs << 1), 0, null);
                }
                return;
            }
            case LEFT: {
                float ox = Labels.screenHeight / 2;
                for (int i = 0; i < count; ++i) {
                    final Sprite sprite = this.cards.get(i).back;
                    int ofs = cardOffset(i);
                    sprite.setRotation(-90);
                    // LEFT cards sit at x 10 and spread vertically around mid-screen.
                    placeCard(false, this.cards.get(i), 0 + 10, ox + ofs, sprite.getRotation() + (ofs << 1), 0, null);
                }
                return;
            }
            case RIGHT: {
                float ax = Labels.screenWidth - 90;
                float ay = Labels.screenHeight / 2;
                for (int i = 0; i < count; ++i) {
                    final Sprite sprite = this.cards.get(i).back;
                    int ofs = cardOffset(i);
                    sprite.setRotation(90);
                    // RIGHT subtracts the offset, so its fan runs the opposite way from LEFT.
                    placeCard(false, this.cards.get(i), ax, ay - ofs, sprite.getRotation() + (ofs << 1), 0, null);
                }
                return;
            }
        }
    }


    // fan offset of a card relative to the middle of the hand
    private int cardOffset(final int index) {
        // Offsets step by 5 away from the middle index. For 5 cards the middle is index 2, and
        // indices 0 to 4 give 10, 5, 0, -5, -10. For 4 cards the middle is also index 2, giving
        // 10, 5, 0, -5.
        if (index == this.cards.size / 2) return 0;
        int epoch;
        if (index < this.cards.size / 2) {
            epoch = this.cards.size / 2 + 1 - index - 1;
        } else {
            epoch = -(index - this.cards.size / 2);
        }
        return epoch * 5;
    }

    @Override
    public final void drawSeat(final SpriteBatch batcher) {
        // The avatar frame is recomputed every frame from the screen and chip sizes, 5 pixels in
        // from the seat's edge; BOTTOM keeps its current bounds.
        switch (side) {
            case BOTTOM:
                break;
            case TOP:
                textureSprite.setBounds(Labels.screenWidth / 2 - blackChip.getWidth() / 2f,
                        Labels.screenHeight - blackChip.getHeight() - 5,
                        blackChip.getWidth(), blackChip.getHeight());
                break;
            case LEFT:
                textureSprite.setBounds(0 + 5, Labels.screenHeight / 2 - blackChip.getHeight() / 2f,
                        blackChip.getWidth(), blackChip.getHeight());
                break;
            case RIGHT:
                textureSprite.setBounds(Labels.screenWidth - blackChip.getWidth() - 5,
                        Labels.screenHeight / 2 - blackChip.getHeight() / 2f,
                        blackChip.getWidth(), blackChip.getHeight());
                break;
        }
        for (int i = 0; i < cards.size; ++i) {
            cards.get(i).back.draw(batcher);
        }
        // While spinning, a star and a particle effect are centred on the avatar, and the pooled
        // effect goes back to its pool once it completes.
        if (spinning) {
            starSprite.setPosition(textureSprite.getX() - 65, textureSprite.getY() - 65);
            starSprite.draw(batcher);
            particleEffect.effect.setPosition(textureSprite.getX() + textureSprite.getWidth() / 2,
                    textureSprite.getY() + textureSprite.getHeight() / 2);
            float deltaTime = Gdx.graphics.getDeltaTime();
            if (particleEffect.enabled) {
                particleEffect.effect.update(deltaTime);
            }
            if (particleEffect.enabled) {
                particleEffect.effect.draw(batcher);
            }
            if (particleEffect.pooledEffect.isComplete()) {
                particleEffect.effectPool.free(particleEffect.pooledEffect);
            }
        }
        if (statusVisible) {
            // The status picture is fetched lazily from SpriteCache by statusText and
            // circle-cropped. Until the cache has it the spinner is drawn in its place, and a
            // newly found picture is first drawn on the next frame.
            if (shadowSprite == null) {
                if (SpriteCache.instance == null) SpriteCache.instance = new SpriteCache();
                shadowSprite = SpriteCache.instance.getSprite(statusText);
                if (shadowSprite != null)
                    shadowSprite = DeckAssets.circleCrop(shadowSprite);
                else {
                    spinnerSprite.setPosition(textureSprite.getX(), textureSprite.getY());
                    spinnerSprite.draw(batcher);
                }
            } else {
                shadowSprite.setBounds(textureSprite.getX(), textureSprite.getY(),
                        textureSprite.getWidth(), textureSprite.getHeight());
                shadowSprite.draw(batcher);
            }
        } else {
            textureSprite.draw(batcher);
        }
        if (betting) {
            // The badge and message show only during bidding, not in PLAY. For LEFT and RIGHT the
            // text sits 33 pixels plus half the cap height above the badge.
            if (phase != Phase.PLAY) {
                seatBadge.draw(batcher);
                switch (side) {
                    case LEFT:
                    case RIGHT:
                        context.smallFont.draw(batcher, message,
                                seatBadge.getX(), seatBadge.getY() + 15 + 18 +
                                        context.smallFont.getCapHeight() / 2, seatBadge.getWidth(), 1
                                , false);
                        break;
                    case TOP:
                        context.smallFont.draw(batcher, message, seatBadge.getX(),
                                seatBadge.getY() + textureSprite.getHeight() / 2
                                        + context.smallFont.getXHeight() / 2 - 23,
                                seatBadge.getWidth(), 1, false);
                        break;
                }
            }
        }
        if (timerActive) {
            // Remaining time maps onto a full circle. After 15 s have passed, 15 s remain, so
            // angle = 15 * 360 / 30 = 180 and p = 0.5, giving a half arc coloured (0.5, 0.5, 0);
            // the colour moves from green to red as time runs out.
            timeLeftMillis = 30000 -
                    (System.currentTimeMillis() - timerStartMillis);
            final float timeLeft = timeLeftMillis / 1000f;
            float angle = timeLeft * 360 / 30f;
            if (angle > 0) {
                // The sprite batch is ended before the ShapeRenderer begins and restarted
                // afterwards, because libGDX cannot run both at once; blending is enabled for the
                // arc's 0.7 alpha.
                batcher.end();
                Gdx.gl.glEnable(GL20.GL_BLEND);
                Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                arcRenderer.setProjectionMatrix(context.camera.combined);
                arcRenderer.begin(ShapeRenderer.ShapeType.Filled);
                float p = timeLeftMillis / 30000f;
                arcRenderer.setColor(1 - p, p, 0, 0.7f);
                arcRenderer.arc(textureSprite.getX() + textureSprite.getWidth() / 2,
                        textureSprite.getY() + textureSprite.getWidth() / 2,
                        textureSprite.getWidth() / 2 - 1f, 90, (float) angle);
                arcRenderer.end();
                batcher.begin();

            }
            // Once 30 s have passed the angle turns negative, the clock stops and the table is
            // notified through onTrumpSelected. An angle of exactly 0 triggers neither branch.
            if (angle < 0) {
                timerActive = false;
                table.onTrumpSelected(this);
            }
        }
        batcher.draw(blackChip, textureSprite.getX(), textureSprite.getY());
        // Names longer than 7 characters are cut, so a 9-character name shows only its first 7.
        context.font.draw(batcher, (profile != null ? profile.name : playerName).length() > 7 ?
                        (profile != null ? profile.name : playerName).subSequence(0, 7) :
                        (profile != null ? profile.name : playerName),
                textureSprite.getX(), textureSprite.getY() + 21,
                textureSprite.getWidth(), 1, true);
        if (needsLayout) {
            // The glow extends 7 pixels beyond the chip on each side.
            batcher.draw(glowSprite, textureSprite.getX() - 7,
                    textureSprite.getY() - 7,
                    blackChip.getWidth() + 14, blackChip.getHeight() + 14);
        }
        super.drawSeat(batcher);
    }

    @Override
    public final void fanOutCards() {
        // Any exception while building the timeline, such as cards.get(0) on an empty TOP hand, is
        // caught, and the timeline is then not started.
        try {
            // During PASS_CARD the whole fan waits 0.5 s before moving; otherwise it starts at
            // once. Each card moves over 0.5 s.
            final float duration = phase == Phase.PASS_CARD ? 0.5f : 0;
            final Timeline timeline = Timeline.createParallel().beginParallel();
            final int count = this.cards.size;
            switch (this.side) {
                case BOTTOM:
                    break;
                case TOP: {
                    float ox = Labels.screenWidth / 2 - this.cards.get(0).back.getWidth() / 2f;
                    float oy = Labels.screenHeight - 50;
                    for (int i = 0; i < count; ++i) {
                        int ofs = cardOffset(i);
                        // Uses the same positions and angles as getSideOrdinals, but pushes them
                        // as tweens into one parallel timeline so all cards move together.
                        placeCard(true, this.cards.get(i), ox + ofs, oy, 180.0f + (ofs << 1), 0.5f, timeline);
                    }
                    break;
                }
                case LEFT: {
                    float ox = Labels.screenHeight / 2;
                    for (int i = 0; i < count; ++i) {
                        int ofs = cardOffset(i);
                        placeCard(true, this.cards.get(i), 10f, ox + ofs, -90f + (ofs << 1), 0.5f, timeline);
                    }
                    break;
                }
                case RIGHT: {
                    float ax = Labels.screenWidth - 90;
                    float ay = Labels.screenHeight / 2;
                    for (int i = 0; i < count; ++i) {
                        int ofs = cardOffset(i);
                        placeCard(true, this.cards.get(i), ax, ay - ofs, 90f + (ofs << 1), 0.5f, timeline);
                    }
                    break;
                }
            }
            timeline.end().delay(duration);
            timeline.start(context.tweens.tweenManager);
        } catch (Exception ex) {

        }
    }

    /**
     * Moves a card's back either at once or through two tweens of the given duration, and the
     * timeline must be non-null when tween is true. The face sprite is always set straight to the
     * target, so it is in place before the back arrives.
     */
    private static void placeCard(boolean tween, final Card card, final float x, final float y, final float angle, final float duration, final Timeline timeline) {
        final Sprite sprite = card.back;
        final Sprite face = card.face;
        if (tween) {
            final Tween positionTween = Tween.to(sprite, 0, duration).target(x, y);
            final Tween angleTween = Tween.to(sprite, 5, duration).target(angle);
            timeline.push(positionTween).push(angleTween);
        } else {
            sprite.setPosition(x, y);
            sprite.setRotation(angle);
        }
        face.setPosition(x, y);
        face.setRotation(angle);
    }

    @Override
    public final boolean handleTouch(final float x, final float y) {
        // Only a touch inside the avatar of a non-bot profile opens the dialog, and offline
        // non-WIFI play blocks it. Every path returns false, so the touch is never consumed here.
        if (profile != null && !profile.isBot &&
                textureSprite.getBoundingRectangle().contains(x, y)
                ) {
            if (context.connectionState == GameContext.ConnectionState.OFFLINE &&
                    context.gameMode != GameContext.GameMode.WIFI) {
                return false;
            }
            activeMenu = new PlayerProfileDialog(context, label).show(context.stage);

        }
        return false;
    }

    @Override
    public final void hideProfileDialog() {
        if (activeMenu != null) {
            activeMenu.hide();
        }
    }
}
