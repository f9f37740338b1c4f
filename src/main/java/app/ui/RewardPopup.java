/*
 * Modal panel announcing a reward. A full-screen table centres a 498×320 popup that has a close
 * button near its top-right corner. Inside the popup, a medal showing the player's rank level pops
 * in by scaling, followed by a row of count PLUS icons and a cash icon. A congratulations banner
 * is placed on the panel above the popup, and the close button's CloseListener dismisses the
 * panel.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class RewardPopup extends ModalPanel {
    public int rewardCount;

    public RewardPopup(GameContext paramGame, int count) {
        super(paramGame.font, Color.WHITE);

        rewardCount = count;

        Table localTable1 = new Table();
        // A Table centres its cells by default, so the popup table added below sits in the middle
        // of the screen.
        localTable1.setBounds(0.0F, 0.0F, Labels.screenWidth, Labels.screenHeight);
        BitmapFont localBitmapFont;
        localBitmapFont = paramGame.font;

        Table localTable2 = new Table();
        // Align value 4 is Align.bottom, so the popup's rows are anchored to its bottom edge.
        localTable2.align(4);

        Drawable background = paramGame.getDrawable("bg/pop_back");
        // A Table takes its minimum size from its background, so these values size the popup; the
        // close button position reads them too.
        background.setMinWidth(498.0F);
        background.setMinHeight(320.0F);
        localTable2.setBackground(background);

        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
        style.up = paramGame.getDrawable("CROSS_NF");
        style.down = paramGame.getDrawable("CROSS_F");
        ImageButton closeButton = new ImageButton(style);
        // Added as a plain actor, not a cell, so table layout ignores it. With a 498×320
        // background it sits at (478, 300), near the top-right corner.
        closeButton.setPosition(background.getMinWidth() - 20.0F, background.getMinHeight() - 20.0F);
        localTable2.addActor(closeButton);

        localTable1.add(localTable2);

        int level = NumberFormat2.getRankLevel(paramGame.userProfile.xp);
        Image levelImage = new NumberLabelImage(this, paramGame.getDrawable("MEDAL"), localBitmapFont, level);
        // Origin 1 is Align.center, so the medal scales from its centre.
        levelImage.setOrigin(1);
        ScaleToAction scaleToAction = Actions.scaleTo(1.0F, 1.0F, 0.5F);
        // Snaps the medal to scale 0, holds it there for 0.2 s (a 0→0 scale), then grows it to
        // full size over 0.5 s.
        levelImage.addAction(Actions.sequence(Actions.scaleTo(0.0F, 0.0F), Actions.scaleTo(0.0F, 0.0F, 0.2F), scaleToAction));
        localTable2.add(levelImage).padBottom(5.0F);
        localTable2.row();
        // An empty cell that only adds 10 px of vertical space.
        localTable2.add().padBottom(10.0F);
        localTable2.row();
        Table localTable4 = new Table();

        // One PLUS icon per reward. A count of zero or less leaves only the cash icon.
        for(int i = 0;i < count; i++) {
            Image localImage = new Image(paramGame.getDrawable("PLUS"));
            localTable4.add(localImage).padRight(5.0F);
        }
        localTable4.add(new Image(paramGame.getDrawable("cash_icon")));
        localTable2.add(localTable4).padBottom(10.0F);
        addActor(localTable1);
        Sprite localSprite = paramGame.getSprite("blur");

        Image congratsNText = new CongratsImage3(this, paramGame.getDrawable("cong_notext"), paramGame, localSprite);
        congratsNText.setWidth(498.0F);
        congratsNText.setHeight(100.0F);
        // Align 1 makes (400, 340) the banner's centre point, not its corner.
        congratsNText.setPosition(400.0F, 340.0F, 1);
        addActor(congratsNText);

        closeButton.addListener(new CloseListener(this));
    }

    @Override
    protected final void onClose() {
        super.onClose();
    }
}
