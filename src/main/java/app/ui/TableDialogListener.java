/*
 * Receives the answer to the saved-game dialog opened by TableClickListener. onSuccess reopens the
 * saved city: its table index is the saved city's ordinal, the saved-game flag and city are
 * cleared, and LevelScreen is opened with its last argument true. onError starts the clicked table
 * with false if the player can afford cost, and otherwise shows the not-enough-chips notice. Both
 * paths clear the saved game.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pelrezo.twentynine.utils.UserProfileData;

public final class TableDialogListener implements TranslationManager.TranslationCallback {
    private final long cost;
    private TableClickListener owner;
    private final Table tableButton;

    TableDialogListener(TableClickListener clickListener, long amount, Table button) {
        this.owner = clickListener;
        this.cost = amount;
        this.tableButton = button;
    }

    @Override
    public final void onSuccess() {
        // The ordinal must be read before city is nulled below. It indexes both betLevels and
        // LobbyScreen.City, so the profile's city enum must list cities in the same order.
        int betIndex = owner.screen.game.userProfile.city.ordinal();
        UserProfileData profile = owner.screen.game.userProfile;
        profile.gameSaved = false;
        profile.city = null;
        owner.screen.game.setScreen(new LevelScreen(
                owner.screen.game,
                owner.screen.betLevels[betIndex] * 1000,
                LobbyScreen.City.values()[betIndex],
                true));
    }

    @Override
    public final void onError() {
        if (cost <= owner.screen.game.userProfile.chips) {
            owner.screen.game.setScreen(new LevelScreen(
                    owner.screen.game,
                    cost,
                    LobbyScreen.City.values()[Integer.parseInt(this.tableButton.getName())],
                    false));
        } else {
            String dialogText = owner.screen.game.gameServices.lookup(
                    "Unfortunately you don't have enough chips to play on this table");
            new NoticeScreen(owner.screen.game, null, dialogText)
                    .show(owner.screen.game.stage);
        }
        // Cleared after the screen change or notice, so the saved game is dropped even when the
        // clicked table was unaffordable.
        UserProfileData profile = owner.screen.game.userProfile;
        profile.gameSaved = false;
        profile.city = null;
    }
}
