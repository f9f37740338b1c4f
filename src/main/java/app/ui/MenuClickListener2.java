package app.ui;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * Handles clicks on the lobby screen's buttons, choosing the action by the name
 * of the clicked actor (or of its parent when the actor has no name).
 */
final class MenuClickListener2 extends ClickListener {

    LobbyScreen screen;

    MenuClickListener2(final LobbyScreen menuScreen) {
        this.screen = menuScreen;
    }


    /**
     * Plays the click sound, creating SoundManager on first use, then picks one action by
     * substring match on the actor's name. Branches are tried top to bottom, so a name holding
     * several keys runs only the first match. Names matching nothing only play the sound.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        Actor actor = event.getTarget();
        String name = actor.getName();
        // Unnamed targets fall back to the parent's name. If the parent is also unnamed, or
        // missing, the contains calls below throw.
        if (name == null) {
            name = actor.getParent().getName();
        }
        if (name.contains("play now")) {
            screen.game.gameMode = null;
            screen.switchToCasino(screen.gamesTable);
        } else if (name.contains("wifi")) {
            // Before the Wi-Fi panel opens, the game is reset: inactive, no players or pending
            // entries, state JOINNING, mode WIFI.
            final LobbyScreen menu = screen;
            final GameContext game = menu.game;
            game.active = false;
            game.profiles.clear();
            game.serverParams.clear();
            game.state = GameState.JOINNING;
            game.gameMode = GameMode.WIFI;
            ClickCallback panel = new ClickCallback(menu, game.font, Color.WHITE);
            Drawable background = game.getDrawable("bg/pop_back");
            Image bg = new Image(background);
            bg.setBounds(0, 0, 550, 270);
            // Centring the 550x270 box on (400, 240) puts its lower-left corner at (125, 105).
            bg.setPosition(400, 240, Align.center);
            panel.addActor(bg);
            // Touches on the panel are routed through TouchDismissListener, which is given the
            // background image and the panel.
            panel.addListener(new TouchDismissListener(menu, bg, panel));
            Label.LabelStyle titleStyle = new Label.LabelStyle(game.titleFont, Color.valueOf("ffc318ff"));
            Label titleLabel = new Label(game.gameServices.lookup("What would you like to do?"), titleStyle);
            titleLabel.setPosition(400, 325, Align.center);
            panel.addActor(titleLabel);
            ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
            buttonStyle.up = game.getDrawable("button_bg");
            buttonStyle.font = game.font;
            buttonStyle.fontColor = new Color(1, .6f, 0, 1);
            ImageTextButton okButton = new ImageTextButton(game.gameServices.lookup("Create New Table"), buttonStyle);
            okButton.setOrigin(Align.center);
            okButton.setSize(250, 45);
            // The three buttons share one style and are centred at x 400, stepping down 55 px: y
            // 260, 205, 150.
            okButton.setPosition(400, 260, Align.center);
            panel.addActor(okButton);
            okButton.addListener(new OkClickListener(menu, panel));
            ImageTextButton cancelButton = new ImageTextButton(game.gameServices.lookup("Join Table"), buttonStyle);
            cancelButton.setOrigin(Align.center);
            cancelButton.setSize(250, 45);
            cancelButton.setPosition(400, 205, Align.center);
            cancelButton.addListener(new ConnectClickListener(menu, panel));
            panel.addActor(cancelButton);
            ImageTextButton resetButton = new ImageTextButton(game.gameServices.lookup("Share"), buttonStyle);
            resetButton.setSize(250, 45);
            panel.addActor(resetButton);
            resetButton.setPosition(400, 150, Align.center);
            resetButton.addListener(new ActionClickListener2(menu, panel));
            panel.addActor(resetButton);
            panel.show(game.stage);
        } else if (name.contains("play_friends")) {
            GameContext game = screen.game;
            String label = screen.game.gameServices.lookup("Coming Soon");
            // The "Coming Soon" text task is posted, so it runs on the render thread after this
            // click returns.
            Gdx.app.postRunnable(new FadeInTextTask(game, label));
        } else if (name.contains("Free Chip")) {
            new StorePage(screen.game).show(screen.game.stage);
        } else if (name.contains("shop")) {
            ModalPanel popup = new ShopScreen(screen.game);
            popup.show(screen.game.stage);
        } else if (name.contains("back")) {
            screen.onBackPressed();
        } else if (name.contains("money")) {
            ModalPanel panel = new StorePanel(screen.game);
            panel.show(screen.game.stage);
        } else if (name.contains("chips")) {
            ModalPanel panel = new ChipStoreScreen(screen.game);
            panel.show(screen.game.stage);
        } else if (name.contains("invite")) {
            ModalPanel panel = new PromptDialog(screen.game, PromptType.INVITE);
            panel.show(screen.game.stage);
        } else if (name.contains("profile")) {
            // The profile popup is stored on the screen first, because MenuTweenCallback reads
            // screen.popup when the timeline fires.
            screen.popup = new PlayerPanel(screen.game);
            // The empty parallel timeline only acts as a 0.1 s timer and runs only while
            // game.tweens.tweenManager is updated.
            Timeline timeline = Timeline.createParallel().delay(0.1f).setCallback(new MenuTweenCallback(this));
            timeline.start(screen.game.tweens.tweenManager);
        } else if (name.contains("wheel")) {
            ModalPanel panel = new DialogScreen(screen.game);
            panel.show(screen.game.stage);
        } else if (name.contains("poker")) {
            screen.switchScreen(Labels.pokerPkg);
        } else if (name.contains("hearts")) {
            screen.switchScreen(Labels.heartsPkg);
        } else if (name.contains("teenpati")) {
            screen.switchScreen(Labels.teenPattiPkg);
        } else if (name.contains("callbreak")) {
            screen.switchScreen(Labels.callBreakPkg);
        } else if (name.contains("blackjack")) {
            screen.switchScreen(Labels.blackJackPkg);
        } else if (name.contains("setting")) {
            // Hidden while settings are open; SettingsCloseCallback makes it visible again on
            // close.
            screen.settingsImage.setVisible(false);
            ModalPanel panel = new SettingsPanel(screen.game, new SettingsCloseCallback(this));
            panel.show(screen.game.stage);
        } else if (name.contains("offline/online")) {
            ModalPanel panel = new Dialog2(screen.game, new OnlineCheckCallback(this));
            panel.show(screen.game.stage);
        }

        // Marked handled whether or not any branch matched.
        event.handle();

    }


}
