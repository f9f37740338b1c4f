package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Dispatches every PlayerPanel button by actor name. An unknown name opens nothing, but the event
 * is still marked handled.
 */
final class ButtonListener extends ClickListener {
    private PlayerPanel panel;

    ButtonListener(PlayerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // A click on a child such as a label or image carries no name, so the parent button's name
        // is used. If the parent is unnamed too, name stays null and equals throws.
        String name = event.getTarget().getName();
        if (name == null) {
            name = event.getTarget().getParent().getName();
        }
        if (name.equals("chips")) {
            new ChipStoreScreen(this.panel.game).show(this.panel.game.stage);
        } else if (name.equals("cash")) {
            new StorePanel(this.panel.game).show(this.panel.game.stage);
        } else if (name.equals("achi")) {
            new AchievementsDialog2(this.panel.game, this.panel.game.userProfile.achievement).show(this.panel.game.stage);
        } else if (name.equals("freeChips")) {
            new StorePage(this.panel.game).show(this.panel.game.stage);
        } else if (name.equals("shop")) {
            // This opens on the panel's own stage, while the other branches use game.stage.
            new ShopScreen(this.panel.game).show(this.panel.getStage());
        } else if (name.equals("exit")) {
            // When a video is available, the prompt appears on about 20% of exits. The panel is
            // dismissed either way.
            if (this.panel.game.canWatchVideo() && MathUtils.randomBoolean(0.2f)) {
                new PromptDialog(this.panel.game, PromptDialog.PromptType.WATCH_VEDIO).show(this.panel.game.stage);
            }
            this.panel.hide();
        } else if (name.equals("edit")) {
            PlayerPanel.NameInputListener listener = this.panel.new NameInputListener();
            // The arguments are title, text and hint. The field starts empty and shows the current
            // name only as the hint.
            Gdx.input.getTextInput(listener, "Enter Name", "", this.panel.playerName);
        } else if (name.equals("lang")) {
            // English switches off at once. Any other language opens the popup instead of toggling
            // back directly.
            if (this.panel.game.gameServices.hasAccount()) {
                this.panel.game.gameServices.setEnabled(false);
            } else {
                new Dialog2(this.panel.game, false).show(this.panel.game.stage);
            }
        } else if (name.equals("profile")) {
            // Offline players and those already using the social avatar go straight to the avatar
            // picker. Only an online player without it gets the choice popup.
            if (this.panel.game.connectionState != GameContext.ConnectionState.ONLINE || this.panel.game.userProfile.useSocialAvtar) {
                AvatarPopup avatarPopup = new AvatarPopup(this.panel.game, "");
                avatarPopup.show(this.panel.getStage());
            } else {
                PlayerPanel playerPanel = this.panel;
                ModalPanel popup = new ModalPanel(playerPanel.game.font, Color.WHITE);
                Image back = new Image(playerPanel.game.getDrawable("bg/pop_back"));
                // Coordinates assume the 800x480 stage. Align 1 centres each actor on the given
                // point, so the back panel is centred at 400,240.
                back.setSize(500.0f, 300.0f);
                back.setPosition(400.0f, 240.0f, 1);
                popup.addActor(back);
                ImageTextButton.ImageTextButtonStyle captionStyle = new ImageTextButton.ImageTextButtonStyle();
                captionStyle.font = playerPanel.game.labelFont;
                captionStyle.fontColor = Color.YELLOW;
                captionStyle.up = playerPanel.game.getDrawable("blur");
                ImageTextButton caption = new ImageTextButton(playerPanel.game.gameServices.lookup("Display Pic"), captionStyle);
                caption.setPosition(400.0f, 335.0f, 1);
                popup.addActor(caption);
                Label.LabelStyle textStyle = new Label.LabelStyle(playerPanel.game.font, Color.WHITE);
                Label label = new Label(playerPanel.game.gameServices.lookup("Choose your profile pic from Avatar Packs or set your Social Profile pic as default."), textStyle);
                label.setWidth(400.0f);
                label.setWrap(true);
                label.setAlignment(1);
                label.setPosition(400.0f, 240.0f, 1);
                popup.addActor(label);
                String socialAvatar = playerPanel.game.gameServices.lookup("Use From Facebook");
                // One style is shared by both choice buttons. Changing it changes both.
                ImageTextButton.ImageTextButtonStyle itbs = new ImageTextButton.ImageTextButtonStyle(playerPanel.game.getDrawable("button_bg"), playerPanel.game.getDrawable("button_bg"), null, playerPanel.game.font);
                itbs.fontColor = Color.valueOf("d0a653");
                ImageTextButton fromSocial = new ImageTextButton(socialAvatar, itbs);
                fromSocial.setSize(230.0f, 50.0f);
                fromSocial.setPosition(280.0f, 145.0f, 1);
                popup.addActor(fromSocial);
                fromSocial.addListener(new SocialAvatarListener(playerPanel, popup));
                ImageTextButton fromAvatars = new ImageTextButton(playerPanel.game.gameServices.lookup("Choose From Avatars"), itbs);
                fromAvatars.setSize(230.0f, 50.0f);
                fromAvatars.setPosition(520.0f, 145.0f, 1);
                fromAvatars.addListener(new MenuButtonClickListener(playerPanel, popup));
                popup.addActor(fromAvatars);
                ImageButton crossButton = new ImageButton(playerPanel.game.getDrawable("CROSS_NF"), playerPanel.game.getDrawable("CROSS_F"));
                crossButton.setSize(32.0f, 32.0f);
                // This reads back's edges, so it must follow back's size and position. The cross
                // is centred 8px inside the top-right corner.
                crossButton.setPosition(back.getRight() - 8.0f, back.getTop() - 8.0f, 1);
                crossButton.addListener(new BackButtonClickListener(playerPanel, popup));
                popup.addActor(crossButton);
                popup.show(playerPanel.getStage());
            }
        }
        event.handle();
    }
}
