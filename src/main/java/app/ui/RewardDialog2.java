/*
 * Builds a modal reward panel with a title, a text line built from the amount, and a claim button.
 * The claim button's ClaimRewardListener credits the chips and calls showRewardAnimation. That
 * runs a banner over the panel, and its final action, RemoveActorTask2, removes the banner and
 * hides the panel. Showing the panel plays the cash-chip sound.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public final class RewardDialog2 extends ModalPanel {
    /**
     * Package-visible, because the static showRewardAnimation reads the fonts, drawables and
     * lookup through dialog.game.
     */
    GameContext game;

    public RewardDialog2(GameContext game, long amount) {
        super(game.font, Color.WHITE);
        this.game = game;
        Image background = new Image(game.getDrawable("bg/pop_back"));
        background.setSize(550.0F, 300.0F);
        // Alignment 1 is center, so the 550 by 300 background is centered on (400, 240), not
        // placed by its corner.
        background.setPosition(400.0F, 240.0F, 1);
        addActor(background);
        ImageTextButton.ImageTextButtonStyle titleStyle = new ImageTextButton.ImageTextButtonStyle();
        titleStyle.font = game.buttonFont;
        titleStyle.fontColor = Color.YELLOW;
        titleStyle.up = game.getDrawable("blur");
        // Each visible string is passed through gameServices.lookup before display, so the
        // literals here act as lookup keys.
        ImageTextButton titleButton = new ImageTextButton(game.gameServices.lookup("Calim Your Reward"), titleStyle);
        titleButton.setPosition(400.0F, 330.0F, 1);
        addActor(titleButton);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.labelFont;
        // The number shown is amount integer-divided by Labels.longDelayMs, while the claim
        // listener gets the undivided amount.
        Label label = new Label(new StringBuilder().append(game.gameServices.lookup("You have Downloaded")).append(" ").append(amount / Labels.longDelayMs).append(" ").append(game.gameServices.lookup("App(s)")).toString(), labelStyle);
        label.setAlignment(1);
        label.setPosition(400.0F, 240.0F, 1);
        addActor(label);
        ImageTextButton.ImageTextButtonStyle claimStyle = new ImageTextButton.ImageTextButtonStyle();
        claimStyle.up = game.getDrawable("button_bg");
        claimStyle.font = game.boldFont;
        claimStyle.fontColor = new Color(1.0F, 0.6F, 0.0F, 1.0F);
        ImageTextButton claimButton = new ImageTextButton(game.gameServices.lookup("Calim Your Reward"), claimStyle);
        // The listener keeps both this panel and the raw amount, tying the credit and the
        // animation to this one panel.
        claimButton.addListener(new ClaimRewardListener(this, game, amount));
        claimButton.setSize(200.0F, 50.0F);
        claimButton.setPosition(400.0F, 140.0F, 1);
        addActor(claimButton);
    }

    // Pops up the won-chips banner; once it fades out it is removed and the dialog hides.
    static void showRewardAnimation(RewardDialog2 dialog, int chips) {
        WidgetGroup group = new WidgetGroup();
        // The group covers the whole screen, so its center is the screen center that all three
        // children are placed around.
        group.setBounds(0.0F, 0.0F, Labels.screenWidth, Labels.screenHeight);
        // The origin is centered so the scale actions grow and shrink the banner about its middle,
        // not its lower-left corner.
        group.setOrigin(1);
        Image rewardImage = new Image(dialog.game.getDrawable("bg/Reward"));
        rewardImage.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2, 1);
        Image chipImage = new Image(dialog.game.getDrawable("Chip_icon_b"));
        chipImage.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2 + 50, 1);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = dialog.game.boldFont;
        labelStyle.fontColor = Color.BLACK;
        Label label = new Label(dialog.game.gameServices.lookup("Congratulation You have won") + "\n " + chips + dialog.game.gameServices.lookup("Chips"), labelStyle);
        label.setPosition(Labels.screenWidth / 2, Labels.screenHeight / 2 - 30, 1);
        label.setAlignment(1);
        // Trace: the scale snaps to 0, grows to 1.2 over 1s, holds 2s, then grows by 1 more while
        // fading to alpha 0 over 0.5s. After about 3.5s RemoveActorTask2 runs.
        group.addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F), Actions.scaleTo(1.2F, 1.2F, 1.0F), Actions.delay(2.0F), Actions.parallel(Actions.scaleBy(1.0F, 1.0F, 0.5F), Actions.alpha(0.0F, 0.5F)), Actions.run(new RemoveActorTask2(dialog, group))));
        group.addActor(rewardImage);
        group.addActor(chipImage);
        group.addActor(label);
        dialog.addActor(group);
    }

    @Override
    public final ModalPanel show(Stage stage) {
        // SoundManager is created on first use, so showing this panel never needs it to exist
        // beforehand.
        if ( SoundManager.instance == null) {
             SoundManager.instance = new SoundManager();
        }
         // The sound starts before super.show puts the panel on the stage.
         SoundManager.instance.playCashChip();
        return super.show(stage);
    }
}
