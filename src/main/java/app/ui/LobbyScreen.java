/*
 * Builds a lobby screen on its own scene2d Stage: a top bar with profile, money, chips, invite and
 * settings, a bottom bar of back, free chips, shop and online toggle, a spinning wheel icon, and a
 * horizontally flicking list of game tiles. The named top-bar, bottom-bar, wheel and game-tile
 * actors all share one MenuClickListener2 instance. The games list and a per-city casino list
 * replace each other through alpha and moveTo action sequences that run helper tasks midway. show
 * and hide defer their stage work through Gdx.app.postRunnable, and render acts and draws the
 * stage each frame.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public final class LobbyScreen extends BaseScreen {
    // Names are used to look up the "casino/<name>" drawables
    public static enum City {
        /**
         * Order matters: buildCasinoTable uses each constant's ordinal as its betLevels index and
         * as its table name, and ordinal 0 is listed only when offline outside WIFI mode, with an
         * entry-fee caption and no winner line.
         */
        p, jaipur, chandigarh, chennai, kolkata, hyderabad, pune, bangalore, delhi, mumbai, goa
    }

    /**
     * Indexed by City ordinal: a casino card shows betLevels[i] * 1000 as the bet and twice that
     * as the win, so index 3 gives 20000 and 40000; the largest, 16000, gives 32,000,000, well
     * inside int range.
     */
    final int[] betLevels = new int[]{5, 5, 10, 20, 100, 200, 1000, 2000, 4000, 8000, 16000};
    public FlickScrollPane gamesTable;
    protected PlayerPanel popup;
    Stage stage;
    Table topBar;
    SpriteTable bottomBar;
    Sprite levelBar;
    Sprite levelGreenMid;
    Sprite levelGreenEnd;
    Sprite comingSoon;
    PlayerLevelActor profileButton;
    Image settingsImage;
    ImageTextButton backButton;
    ImageTextButton freeChipButton;
    ImageTextButton shopButton;
    public ImageTextButton onlineButton;
    private OverlayTable background;
    public GameContext game;
    /**
     * One listener instance serves every named actor on this screen, so each actor must get its
     * setName before it is clicked.
     */
    private MenuClickListener2 clickHandler = new MenuClickListener2(this);
    FlickScrollPane casinoTable;

    public LobbyScreen(GameContext game, int startMode) {
        this.game = game;
        // Stretch scaling maps the fixed Labels.screenWidth by screenHeight virtual size onto any
        // window, so every hard-coded position below is in those virtual units.
        this.stage = new Stage(new ScalingViewport(Scaling.stretch, (float) Labels.screenWidth, (float) Labels.screenHeight, game.camera));
        this.background = new OverlayTable(this);
        this.background.setBackground(game.getDrawable("main_bg"));
        this.background.setBounds(0.0F, 0.0F, (float) Labels.screenWidth, (float) Labels.screenHeight);
        this.stage.addActor(this.background);
        this.topBar = new Table();
        this.topBar.setBackground(game.getDrawable("top_patti"));
        // The top bar is 80 units tall with its bottom edge 80 below the top; toggleConnection
        // moves it back to this same y.
        this.topBar.setBounds(0.0F, (float) (Labels.screenHeight - 80), (float) Labels.screenWidth, 80.0F);
        this.background.addActor(this.topBar);
        this.levelBar = game.getSprite("level bar");
        this.levelGreenMid = game.getSprite("level_green_mid");
        this.levelGreenEnd = game.getSprite("level_green_end");
        this.comingSoon = game.getSprite("coming_soon");
        this.profileButton = new PlayerLevelActor(this, game, game);
        this.profileButton.setPosition(10.0F, 12.0F);
        this.profileButton.setName("profile");
        this.profileButton.addListener(this.clickHandler);
        this.topBar.addActor(this.profileButton);
        // An empty left-aligned cell that expands horizontally pushes the money, chips, invite and
        // settings cells to the right end of the bar.
        this.topBar.add().align(8).expandX();
        // The local image is reused below for the corner icon and the wheel, so only the money
        // actor keeps this reference.
        Image image = new CashLabelImage(this, game.getDrawable("cash_bar"), game);
        image.setName("money");
        image.addListener(this.clickHandler);
        Image chipsImage = new ChipsImage2(this, game.getDrawable("chips_bar"), game);
        chipsImage.setName("chips");
        chipsImage.addListener(this.clickHandler);
        this.topBar.add(image).padRight(20.0F);
        this.topBar.add(chipsImage).padRight(20.0F);
        ImageTextButton.ImageTextButtonStyle inviteStyle = new ImageTextButton.ImageTextButtonStyle();
        inviteStyle.imageUp = game.getDrawable("invite");
        inviteStyle.imageUp.setMinWidth(43.0F);
        inviteStyle.imageUp.setMinHeight(43.0F);
        inviteStyle.font = game.buttonFont;
        ImageTextButton inviteButton = new ImageTextButton(game.gameServices.lookup("Invite"), inviteStyle);
        this.topBar.add(inviteButton).padRight(30.0F);
        inviteButton.setOrigin(1);
        inviteButton.setName("invite");
        inviteButton.addListener(this.clickHandler);
        this.settingsImage = new Image(game.getDrawable("settings"));
        this.topBar.add(this.settingsImage).width(43.0F).height(43.0F).padRight(10.0F);
        this.settingsImage.setName("setting");
        this.settingsImage.addListener(this.clickHandler);
        Sprite bottomSprite = game.getSprite("bottom_patti");
        this.bottomBar = new SpriteTable(this, bottomSprite);
        // The bar stops 140 units short of the right edge; the corner icon and wheel added below
        // are anchored to that right edge.
        this.bottomBar.setBounds(0.0F, 0.0F, (float) (Labels.screenWidth - 140), 40.0F);
        this.background.addActor(this.bottomBar);
        ImageTextButton.ImageTextButtonStyle buttonStyle = new ImageTextButton.ImageTextButtonStyle();
        buttonStyle.imageUp = game.getDrawable("back");
        buttonStyle.imageUp.setMinWidth(43.0F);
        buttonStyle.imageUp.setMinHeight(43.0F);
        buttonStyle.font = game.buttonFont;
        this.backButton = new ImageTextButton(" " + game.gameServices.lookup("Back"), buttonStyle);
        this.backButton.setName("back");
        // Align 4 is bottom, and the top padding pushes the label under the icon; the free-chip,
        // shop and online buttons repeat this layout.
        this.backButton.getLabelCell().align(4).padTop(20.0F);
        this.backButton.addListener(this.clickHandler);
        image = new Image(game.getDrawable("w_icon"));
        image.setPosition((float) Labels.screenWidth - image.getWidth(), 0.0F);
        this.background.addActor(image);
        Sprite expSprite = game.getSprite("exp");
        image = new BonusIconImage(this, game.getDrawable("wl"), game, expSprite);
        image.setOrigin(1);
        // A negative angle turns clockwise; with exp5 easing and the 0.5 s pause the wheel spins
        // 1000 degrees every 10.5 s, forever.
        RotateByAction rotateAction = Actions.rotateBy(-1000.0F, 10.0F);
        rotateAction.setInterpolation(Interpolation.exp5);
        image.addAction(Actions.forever(Actions.sequence(rotateAction, Actions.delay(0.5F))));
        image.setPosition((float) Labels.screenWidth - image.getWidth() - 2.0F, 2.0F);
        this.background.addActor(image);
        image.setName("wheel");
        image.addListener(this.clickHandler);
        buttonStyle = new ImageTextButton.ImageTextButtonStyle();
        buttonStyle.imageUp = game.getDrawable("free");
        buttonStyle.imageUp.setMinWidth(43.0F);
        buttonStyle.imageUp.setMinHeight(43.0F);
        buttonStyle.font = game.buttonFont;
        this.freeChipButton = new ImageTextButton(" " + game.gameServices.lookup("Free Chips"), buttonStyle);
        this.freeChipButton.setName("Free Chip");
        this.freeChipButton.getLabelCell().align(4).padTop(20.0F);
        this.freeChipButton.addListener(this.clickHandler);
        buttonStyle = new ImageTextButton.ImageTextButtonStyle();
        buttonStyle.imageUp = game.getDrawable("shop");
        buttonStyle.imageUp.setMinWidth(43.0F);
        buttonStyle.imageUp.setMinHeight(43.0F);
        buttonStyle.font = game.buttonFont;
        this.shopButton = new ImageTextButton(" " + game.gameServices.lookup("Shop"), buttonStyle);
        this.shopButton.setName("shop");
        this.shopButton.getLabelCell().align(4).padTop(20.0F);
        this.shopButton.addListener(this.clickHandler);
        ImageTextButton.ImageTextButtonStyle onlineStyle = new ImageTextButton.ImageTextButtonStyle();
        // Drawable and text both follow the current connection state, showing the action that
        // would switch to the other state.
        onlineStyle.imageUp = game.getDrawable(game.connectionState == GameContext.ConnectionState.OFFLINE ? "go_online" : "go_offline");
        onlineStyle.imageUp.setMinWidth(43.0F);
        onlineStyle.imageUp.setMinHeight(43.0F);
        onlineStyle.font = game.buttonFont;
        this.onlineButton = new ImageTextButton(game.connectionState == GameContext.ConnectionState.OFFLINE ? game.gameServices.lookup("Go Online") : game.gameServices.lookup("Go Offline"), onlineStyle);
        this.onlineButton.setName("offline/online");
        this.onlineButton.getLabelCell().align(4).padTop(20.0F);
        this.onlineButton.addListener(this.clickHandler);
        // Only the back button is left-aligned with extra padding; the other cells spread through
        // expandX.
        this.bottomBar.add(this.backButton).padLeft(20.0F).align(8).padBottom(30.0F).expandX();
        this.bottomBar.add(this.freeChipButton).padBottom(30.0F).expandX();
        this.bottomBar.add(this.shopButton).padBottom(30.0F).expandX();
        this.bottomBar.add(this.onlineButton).padBottom(30.0F);
        // The games list is always built first, because switchToCasino receives it as the table to
        // fade out; startMode 1 opens straight on the casino list.
        this.buildGameList();
        if (startMode == 1) {
            this.gamesTable.setVisible(false);
            this.switchToCasino(this.gamesTable);
        }

    }

    private void buildGameList() {
        // Rebuilding detaches the previous pane so two lists never stay on the stage.
        if (this.gamesTable != null) {
            this.gamesTable.remove();
        }

        this.gamesTable = new FlickScrollPane(0.0F);
        this.gamesTable.setSize((float) Labels.screenWidth, 187.0F);
        this.gamesTable.smoothScrollEnabled = true;
        // Entries are "drawableName[/extra]"
        String[] gamesList = new String[]{"play now", "wifi", "play_friends/c", "teenpati", "callbreak", "hearts", "blackjack", "poker1"};
        String[] entries = gamesList;

        for(int i = 0; i < gamesList.length; ++i) {
            String entry = entries[i];
            // "play_friends/c" splits into {"play_friends", "c"}; the first part names both the
            // drawable and the actor, and entries without a slash give a one-element array.
            String[] parts = entry.split("/");
            Image tagIconImage = new TagIconImage(this, this.game.getDrawable(parts[0]), parts);
            tagIconImage.setName(parts[0]);
            tagIconImage.addListener(this.clickHandler);
            // The negative right padding makes neighbouring tiles overlap by 30 units.
            this.gamesTable.content.add(tagIconImage).expandY().fillY().padRight(-30.0F);
        }

        // Align 1 is center, so (400, 240) is the pane's midpoint, not its corner.
        this.gamesTable.setPosition(400.0F, 240.0F, 1);
        this.stage.addActor(this.gamesTable);
        // The pane starts transparent, runs the index update, waits 0.2 s, runs the select task,
        // then fades in over 0.5 s.
        this.gamesTable.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.run(new IndexUpdateRunnable(this, gamesList)), Actions.delay(0.2F), Actions.run(new SelectRunnable(this)), Actions.alpha(1.0F, 0.5F)));
    }

    // Launches the installed app, otherwise opens its store page or shows a dialog
    static void openGame(LobbyScreen screen, String packageName) {
        // launchApp returning false leads to the store page when one is available, otherwise to the
        // network-error dialog.
        if (!screen.game.gameServices.getBoolean(packageName, true)) {
            // The early return keeps the error dialog from also opening after the store page.
            if (screen.game.gameServices.hasAccount()) {
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + packageName);
                return;
            }
            new Dialog2(screen.game, false).show(screen.game.stage);
        }
    }

    private void buildCasinoTable() {
        if (this.casinoTable != null) {
            this.casinoTable.remove();
        }

        this.casinoTable = new FlickScrollPane(100.0F);
        this.casinoTable.setSize((float) Labels.screenWidth, 250.0F);
        this.casinoTable.setPosition((float) (Labels.screenWidth / 2), 300.0F, 1);
        this.casinoTable.smoothScrollEnabled = true;
        // Overscroll is off so cards stop hard at the ends instead of bouncing.
        this.casinoTable.overscrollX = this.casinoTable.overscrollY = false;
        // The 100-wide empty cells at both ends give the first and last cards padding inside the
        // scroll area.
        this.casinoTable.content.add().minWidth(100.0F);
        int first;
        // Ordinal 0 is skipped unless the game is offline and not in WIFI mode.
        if (this.game.connectionState == GameContext.ConnectionState.OFFLINE && this.game.gameMode != GameContext.GameMode.WIFI) {
            first = 0;
        } else {
            first = 1;
        }

        for (int i = first; i < City.values().length; ++i) {
            String cityName = City.values()[i].name();
            Table table = new Table();
            table.add(new Image(this.game.getDrawable("casino/" + cityName)));
            // The table's name holds its City ordinal as text, identifying the card for its click
            // listener.
            table.setName(i + "");
            Label.LabelStyle valueStyle = new Label.LabelStyle();
            valueStyle.font = this.game.labelFont;
            // Multiplication binds tighter than shift, so this is (betLevels[i] * 1000) doubled,
            // e.g. 5000 becomes 10000.
            Label winLabel = new Label("  $  " + NumberFormat2.formatScientific(this.betLevels[i] * 1000 << 1), valueStyle);
            // Align 16 is right, so the value's right edge sits at x = 280.
            winLabel.setPosition(280.0F, 94.0F, 16);
            if (i > 0) {
                table.addActor(winLabel);
            }

            Label betLabel;
            (betLabel = new Label("  $  " + NumberFormat2.formatScientific(this.betLevels[i] * 1000), valueStyle)).setPosition(280.0F, 45.0F, 16);
            table.addActor(betLabel);
            Label.LabelStyle captionStyle = new Label.LabelStyle();
            captionStyle.font = this.game.accentFont;
            captionStyle.fontColor = new Color(1.0F, 0.6F, 0.0F, 1.0F);
            Label winnerLabel;
            (winnerLabel = new Label(this.game.gameServices.lookup("Winner"), captionStyle)).setPosition(winLabel.getX(), 94.0F, 16);
            if (i > 0) {
                table.addActor(winnerLabel);
            }

            Label betCaption = new Label(i == 0 ? this.game.gameServices.lookup("Entry Fee") : this.game.gameServices.lookup("Bet"), captionStyle);
            betCaption.setPosition(betLabel.getX(), 45.0F, 16);
            table.addActor(betCaption);
            table.addListener(new TableClickListener(this, table));
            this.casinoTable.content.add(table).expandY().fillY().width(417.0F).height(300.0F).align(1);
        }

        this.casinoTable.content.add().minWidth(100.0F);
        // The casino pane is a cell of the background table, while the games pane sits directly on
        // the stage.
        this.background.add(this.casinoTable);
    }

    public final void show() {
        GameContext context = this.game;
        Stage stage = this.stage;
        // The stage work runs on a later frame of the render loop instead of inside the screen
        // switch.
        Gdx.app.postRunnable(new AddStageProcessorRunnable(context, stage));
        MessageBanner banner;
        (banner = context.messageBanner).screen.tweens.tweenManager.killTarget(banner.background);
        banner.background.setY((float) Labels.screenHeight);
        banner.texts.clear();
        banner.titles.clear();
        banner.icons.clear();
        banner.animating = false;

        context.needsRefresh = true;
        // The sound manager is created lazily on first show and then reused.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }

        SoundManager.instance.playMusic();
        // The rate dialog appears only if no review was recorded, the show-review counter is
        // exactly 2 and the screen history holds at most one entry.
        if (!context.assetHolder.assets.getBoolean(Labels.reviewedKey, false) && context.assetHolder.assets.getInteger(Labels.showReviewKey, 0) == 2 && context.history.size <= 1) {
            RateUsDialog dialog = new RateUsDialog(context);
            context.show(dialog);
            AssetHolder holder = context.assetHolder;
            String key = Labels.showReviewKey;
            // Removing and flushing the key makes later reads return the default 0, so the dialog
            // is not shown again until the counter is stored anew.
            holder.assets.remove(key);
            holder.assets.flush();
        }

    }

    public final void render(float delta) {
        // The stage advances by Gdx.graphics.getDeltaTime(); the delta parameter is not read.
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
    }

    public final void resize(int width, int height) {
        // Only the viewport is updated; the virtual layout size stays fixed.
        this.stage.getViewport().update(width, height);
    }

    public final void pause() {
    }

    public final void resume() {
    }

    public final void hide() {
        // Stage removal is deferred to a posted runnable, like the setup in show.
        Gdx.app.postRunnable(new RemoveStageRunnable(this));
    }

    public final void dispose() {
    }

    public final void onTap(float x, float y, Labels.TouchEventType type) {
    }

    public final void onBackPressed() {
        GameContext game = this.game;
        // The click sound is gated on musicEnabled, not on a separate sound setting.
        if (game.musicEnabled) {
            game.sounds.playButtonClick();
        }
        // An attached, visible online button sends back to HomeScreen after showing the
        // cross-promotion ad; otherwise back returns from the casino list to the games list.
        if (onlineButton.isVisible() && onlineButton.hasParent()) {
            if (CrossDialog.instance == null) {
                CrossDialog.instance = new CrossDialog(Labels.twentyNinePkg);
            }
            CrossDialog.instance.showAd(game.getSprite("CROSS_NF"), game.stage);
            game.setScreen(new HomeScreen(game));
        } else {
            restoreGames(casinoTable);
        }
        // processBack runs after either branch.
        game.processBack();
    }

    // Draws the level bar: left cap, repeated middle segments, then the mirrored cap
    static void drawLevelBar(LobbyScreen screen, Batch batch, double segments) {
        screen.levelBar.draw(batch);
        // Both green sprites start at the bar's origin, and the middle one then moves to the right
        // of the left cap.
        screen.levelGreenEnd.setX(screen.levelBar.getX());
        screen.levelGreenEnd.setY(screen.levelBar.getY());
        screen.levelGreenMid.setPosition(screen.levelBar.getX(), screen.levelBar.getY());
        screen.levelGreenEnd.draw(batch);
        screen.levelGreenMid.setX(screen.levelGreenEnd.getX() + screen.levelGreenEnd.getWidth());
        // The loop runs while i < segments, so a fraction rounds up: 2.3 draws three middle
        // segments (i = 0, 1, 2).
        for (int i = 0; i < segments; i++) {
            screen.levelGreenMid.draw(batch);
            screen.levelGreenMid.setX(screen.levelGreenMid.getX() + screen.levelGreenMid.getWidth());
        }
        screen.levelGreenEnd.flip(true, false);
        // The mirrored cap is placed 2 units left of the next free middle slot so it overlaps the
        // last segment.
        screen.levelGreenEnd.setX(screen.levelGreenMid.getX() - 2.0F);
        screen.levelGreenEnd.draw(batch);
        // Flipping back restores the shared sprite, so the next call again draws an unflipped left
        // cap.
        screen.levelGreenEnd.flip(true, false);
    }

    public final void switchToCasino(FlickScrollPane previous) {
        if (previous != null) {
            // The outgoing pane fades out over 0.5 s while the new one is built.
            previous.addAction(Actions.alpha(0.0F, 0.5F));
        }

        this.buildCasinoTable();
        // The bottom bar slides 100 units below the screen over 0.6 s, matching the delay before
        // the new list fades in.
        this.bottomBar.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
        // The casino pane starts transparent, runs ShowDialogTask at once, waits 0.6 s, runs
        // ResetLayoutTask with the outgoing pane, then fades in over 1 s.
        this.casinoTable.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.run(new ShowDialogTask(this)), Actions.delay(0.6F), Actions.run(new ResetLayoutTask(this, previous)), Actions.alpha(1.0F, 1.0F)));
    }

    final void restoreGames(FlickScrollPane previous) {
        if (previous != null) {
            previous.addAction(Actions.alpha(0.0F, 0.5F));
        }


        this.bottomBar.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
        // Visibility must be restored because the constructor hides the games pane when starting
        // with mode 1.
        this.gamesTable.setVisible(true);
        this.gamesTable.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.delay(0.6F), Actions.run(new ResetLayoutHideTask(this, previous)), Actions.alpha(1.0F, 1.0F)));
    }

    public final void toggleConnection() {
        // Going offline: bars slide away, the games list fades, and after 1 s GoOnlineTask runs
        // while the top bar returns to its normal y.
        if (this.game.connectionState != GameContext.ConnectionState.OFFLINE) {
            this.bottomBar.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
            this.gamesTable.addAction(Actions.alpha(0.0F, 0.6F));
            this.topBar.addAction(Actions.moveTo(0.0F, (float) (Labels.screenHeight + 100), 0.6F));
            ConnectingDialog dialog = this.game.connectingDialog;
            String message = this.game.gameServices.lookup("Disconnecting...");
            dialog.countdownLabel.setText(message);
            this.game.connectingDialog.show(this.game.stage);
            this.background.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new GoOnlineTask(this))));
            // This runs alongside the upward move: that move ends at 0.6 s, and this sequence
            // starts the return at 1.0 s.
            this.topBar.addAction(Actions.sequence(Actions.delay(1.0F), Actions.moveTo(0.0F, (float) (Labels.screenHeight - 80), 0.6F)));
        } else {
            // Going online: the top bar first slides off, and ShowNameDialogTask runs only after
            // that move finishes.
            String message = this.game.gameServices.lookup("Connecting As Facebook");
            this.game.connectingDialog.countdownLabel.setText(message);
            this.game.connectingDialog.show(this.game.stage);
            this.gamesTable.addAction(Actions.alpha(0.0F, 0.6F));
            this.bottomBar.addAction(Actions.moveTo(0.0F, -100.0F, 0.6F));
            this.topBar.addAction(Actions.sequence(Actions.moveTo(0.0F, (float) (Labels.screenHeight + 100), 0.6F), Actions.run(new ShowNameDialogTask(this))));
        }
    }

    public final void setPopup(PlayerPanel previous) {
        // The previous panel is dereferenced, so it must not be null; the new panel replaces it as
        // the value returned by getPopup.
        previous.hide((SequenceAction)null);
        this.popup = new PlayerPanel(this.game);
        this.popup.show(this.game.stage, (SequenceAction)null);
    }

    public final PlayerPanel getPopup() {
        return this.popup;
    }
}
