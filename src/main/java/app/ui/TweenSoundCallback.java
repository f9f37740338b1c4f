/*
 * Tween callback for one seat. On start it plays the card-shuffle sound if both sound settings
 * allow it. On completion, once a trump is set, it marks the seat as passed. A non-bottom seat
 * outside Wi-Fi mode that holds that suit's king and queen announces the pair and adds its points
 * to the table bet. The bottom seat tweens its face sprite instead. Other cases continue through
 * the wrapped callback.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.audio.Sound;

final class TweenSoundCallback implements TweenCallback {
	private GameSave card;
	private final VoidCallback callback;

    TweenSoundCallback(GameSave getTrumpIfSet, VoidCallback runnableWrapper) {
        card = getTrumpIfSet;
        callback = runnableWrapper;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (type == TweenCallback.COMPLETE) {
            Card.Suit trump = card.table.getTrumpIfSet();
            if (trump != null) {
                // Any set trump marks the seat as passed, whether or not a pair follows.
                card.passed = true;
            }
            // cardPlayed is set below, so a seat's pair is counted only once.
            if (trump != null && card.hasKingQueenOfSuit(trump) && !card.cardPlayed) {
                if (card.side != GameSave.Side.BOTTOM) {
                    // In Wi-Fi mode no pair is announced or scored here and play continues at
                    // once.
                    if (card.gameContext.gameMode != GameContext.GameMode.WIFI) {
	                    int point = card.table.compareSeatPriority(card);
	                    card.cardPlayed = true;
	                    // Label example: 20 points with a pair worth 4 shows "(20+4)"; zero shows
	                    // "+0" and negative values print without a plus sign.
	                    new TweenController(card.gameContext, (card.profile!=null?card.profile.name:card.playerName) +" show " + "  pair", "Current Bet \n (" + card.table.points + (point >= 0 ? "+" + point : point) + ")", new PairShownAction(this, callback))
	                    .
	                    show(card.gameContext.stage);
	                    // Points are added after the label is built, so the label shows the old
	                    // total plus the bonus, e.g. "(20+4)", and points then become 24.
	                    card.table.points = card.table.points + point;
                    } else callback.onDone();
                } else {
                    // The bottom seat's face sprite is tweened to 0 and play continues without
                    // waiting for it.
                    Tween.to(card.faceSprite, 2, 0.2F).target(0).start(card.gameContext.tweens.tweenManager);
                    callback.onDone();
                }
            } else {
                callback.onDone();
            }
        }

        if (type == TweenCallback.START) {
            // Two settings gate the sound, the game's sound key and the manager's isSoundOn, and
            // both default to true.
            if (card.gameContext.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
                if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
                SoundManager sounds = SoundManager.instance;
                if (sounds.settings.getBoolean("isSoundOn", true)) {
                    if (sounds.shuffleSound == null) {
                        // The shuffle sound is fetched from the asset manager on first use and
                        // cached, so it must already be loaded there.
                        sounds.shuffleSound = DeckAssets.assets.get("data/sound/Card_Shuffling.mp3", Sound.class);
                    }
                    sounds.shuffleSound.play();
                }
            }
        }
    }
}
