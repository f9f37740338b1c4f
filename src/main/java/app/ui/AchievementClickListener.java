/*
 * Click handler that builds a new achievements dialog from the profile's achievement data and
 * shows it on the game's stage. It then marks the event handled so it goes no further.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelrezo.twentynine.utils.UserProfileData;

final class AchievementClickListener extends ClickListener {
    private PlayerProfileDialog panel;
    private final GameContext game;
    private final UserProfileData profile;

    AchievementClickListener(PlayerProfileDialog panel1, GameContext game1, UserProfileData profileData) {
        this.panel = panel1;
        this.game = game1;
        this.profile = profileData;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The dialog is built anew on each click, so it reads profile.achievement as it stands
        // when the click happens.
        new AchievementsDialog2(this.game, this.profile.achievement).show(this.game.stage);
        event.handle();
    }
}
