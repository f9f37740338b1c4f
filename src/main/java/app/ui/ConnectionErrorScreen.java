/*
 * Modal panel telling the player the server could not be reached, with a title, a wrapped
 * explanation and an OK image button over a background, all text passed through
 * gameServices.lookup. Leaving it through onEnter closes the panel, sends the game back to the
 * lobby and then reports the slow connection using the timeout string given at construction.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class ConnectionErrorScreen extends ModalPanel {

    private GameContext game;
    private String timeout;
    private boolean updateTimeout;

    public ConnectionErrorScreen(final GameContext game, final String timeout) {
        super(game.font, Color.WHITE);

        this.game = game;
        this.timeout = timeout;
        this.updateTimeout = true;

        // Every piece is centred on x 400: the 500 by 230 background and the description at y 240,
        // the title above at 320 and the button below at 160.
        Image dialogBackground = new Image(game.getDrawable("bg/pop_back"));
        dialogBackground.setSize(500f, 230f);
        dialogBackground.setPosition(400f, 240f, Align.center);
        addActor(dialogBackground);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = game.font;
        style.fontColor = Color.valueOf("ffe811");
        Label errorTitle = new Label(game.gameServices.lookup("Unable to reach server!"), style);
        errorTitle.setAlignment(Align.center);
        errorTitle.setPosition(400f, 320f, Align.center);
        addActor(errorTitle);

        Label.LabelStyle style2 = new Label.LabelStyle();
        style2.font = game.smallFont;
        style2.fontColor = Color.WHITE;
        Label errorDesc = new Label(game.gameServices.lookup("Please check your data connection in order to play Online."), style2);
        errorDesc.setAlignment(Align.center);
        // Wrapping needs a fixed width, and 450 leaves 25 units of margin on each side of the
        // 500-wide background.
        errorDesc.setWidth(450);
        errorDesc.setWrap(true);
        errorDesc.setPosition(400f, 240f, Align.center);
        addActor(errorDesc);

        Image btn = new OkButtonImage(this, game.getDrawable("yellow_btn"), game);
        btn.setPosition(400f, 160f, Align.center);
        addActor(btn);
        btn.addListener(new CloseClickListener7(this));
    }


    @Override
    protected final void onEnter() {
        hide();

        if (game.assetHolder.assets.getBoolean(Labels.soundKey, true)) {
            if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
            SoundManager.instance.playButtonClick();
        }
        game.setScreen(new LobbyScreen(this.game, 0));
        if (updateTimeout) {
            // Long.parseLong needs timeout to be decimal digits; any other text throws
            // NumberFormatException after the screen has already been switched to the lobby.
            game.show(new LostChipsDialog(this.game, Long.valueOf(Long.parseLong(timeout)), this.game.gameServices.lookup("Connection Too Slow...")));
        }
    }
}
