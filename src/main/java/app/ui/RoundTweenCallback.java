/*
 * Tween callback that moves the table on to the next round. If the table does not have four seats,
 * it returns to the lobby. Otherwise it resets the round, stops all tweens, animates the house
 * icon, moves the starting seat back by one, and prepares the round in a way that depends on the
 * game mode.
 */
package app.ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.pelrezo.twentynine.utils.UserProfileData;

final class RoundTweenCallback implements TweenCallback {
    final GameTableScreen owner;

    RoundTweenCallback(GameTableScreen screen) {
        this.owner = screen;
    }

    @Override
    public final void onEvent(int type, BaseTween<?> baseTween) {
        // Any seat count other than 4 leaves the table for LobbyScreen with argument 0.
        if (this.owner.seats.size() != 4) {
            this.owner.screen.setScreen(new LobbyScreen(this.owner.screen, 0));
            return;
        }
        this.owner.resetRound();
        // killAll runs before the icon tweens below are started, so it cancels earlier tweens but
        // not these.
        this.owner.screen.tweens.tweenManager.killAll();
        // If the icon is above 400 and startTime is positive, it is tweened to target 400 over 1
        // second and then pulsed by PulseTweenCallback; otherwise a positive scoreDelta pulses it
        // in place.
        if (this.owner.houseIcon.getY() > 400.0f && this.owner.startTime > 0) {
            // The bottom-center origin and the 0.8 scale make the pulse grow from the icon's base.
            this.owner.houseIcon.setOrigin(this.owner.houseIcon.getWidth() / 2.0f, 0.0f);
            this.owner.houseIcon.setScale(0.8f);
            ((Tween) Tween.to(this.owner.houseIcon, 2, 1.000000f).target(400.000000f).setCallback(new PulseTweenCallback(this))).start(this.owner.screen.tweens.tweenManager);
        } else if (this.owner.scoreDelta > 0.000000d) {
            this.owner.houseIcon.setOrigin(this.owner.houseIcon.getWidth() / 2.0f, 0.0f);
            this.owner.houseIcon.setScale(0.8f);
            ((Tween) Tween.to(this.owner.houseIcon, 3, 1.000000f).target(1.000000f, 1.000000f).repeatYoyo(20, 0.000000f)).start(this.owner.screen.tweens.tweenManager);
        }
        // Offline play sets active to false.
        if (this.owner.screen.connectionState == GameContext.ConnectionState.OFFLINE) {
            this.owner.active = false;
        }
        // Moves the start seat back by one and wraps around: 2 becomes 1, and 0 becomes 3.
        this.owner.startSeatIndex = this.owner.startSeatIndex == 0 ? 3 : this.owner.startSeatIndex - 1;
        // WIFI shows a wait message, sends play_next_round and prepares the round; PRACTICE only
        // rebuilds the suit map; other modes also count a played hand in the profile.
        if (this.owner.screen.gameMode == GameContext.GameMode.WIFI) {
            this.owner.statusMessage = this.owner.screen.gameServices.lookup("Wait For Others...");
            this.owner.screen.send("play_next_round");
            this.owner.prepareRound(true);
            return;
        }
        if (this.owner.screen.gameMode == GameContext.GameMode.PRACTICE) {
            this.owner.buildSuitIndexMap();
            return;
        }
        UserProfileData userProfileData = this.owner.screen.userProfile;
        userProfileData.handPlay++;
        this.owner.buildSuitIndexMap();
    }
}
