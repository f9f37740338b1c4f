/*
 * Tween callback that ends a timed event on the game screen. Online or in WIFI mode it resets the
 * idle tracker. It vibrates and rings the bell if those settings allow it, then asks the screen
 * for a new layout.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

final class SoundVibrateTweenCallback implements TweenCallback {
    private GameScreen screen;
    SoundVibrateTweenCallback(GameScreen gameScreen) {screen = gameScreen;}
    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        // The idle tracker is touched only when the game is not offline, or when it is in WIFI
        // mode.
        if (screen.context.connectionState != GameContext.ConnectionState.OFFLINE
                || screen.context.gameMode == GameContext.GameMode.WIFI) {
            IdleTracker tracker = screen.session.panel;
            // Counts the event as fresh activity, clears the idle state and turns tracking back
            // on.
            tracker.lastActivity = System.currentTimeMillis();
            tracker.idle = false;
            tracker.tracking = true;
        }
        if (SoundManager.instance == null) {SoundManager.instance = new SoundManager();}
        // Both settings default to on when the key was never stored. The vibration lasts 500 ms.
        if (SoundManager.instance.settings.getBoolean("isVibrateOn", true)) {
            Gdx.input.vibrate(500);
        }
        if (SoundManager.instance == null) {SoundManager.instance = new SoundManager();}
        SoundManager sounds = SoundManager.instance;
        if (sounds.settings.getBoolean("isSoundOn", true)) {
            // the bell sound is loaded lazily on first use
            if (sounds.bellSound == null) {
                sounds.bellSound = DeckAssets.assets.get("data/sound/bell.mp3", Sound.class);
            }
            sounds.bellSound.play();
        }
        // Set last, after the sound and vibration, so the screen lays out again on its next
        // update.
        screen.needsLayout = true;
    }
}
