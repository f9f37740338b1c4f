package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The home screen's wide button. With a saved Facebook id ("Play Online") it signs in with that id;
 * without one ("Login") it opens the Facebook sign-in, whose profile comes back through
 * HomeScreen.onResult.
 */
final class LoginListener extends ClickListener {
    private HomeScreen screen;
    private final GameContext game;
    private final String socialNetworkId;

    LoginListener(HomeScreen screen, GameContext game, String socialNetworkId) {
        this.screen = screen;
        this.game = game;
        this.socialNetworkId = socialNetworkId;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        if (this.socialNetworkId == null) {
            this.game.connectingDialog.countdownLabel.setText(this.game.gameServices.lookup("Connecting As Facebook"));
            this.game.connectingDialog.show(this.game.stage);
            this.game.gameServices.removeScore(this.screen);
        } else {
            this.screen.connectWithFacebook();
        }
        event.handle();
    }
}
