/*
 * Click listener that plays a button sound and scrolls an achievements pane right by one fixed
 * step.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScrollRightListener extends ClickListener {

    private AchievementsDialog2 dialog;

    private final ScrollPane pane;

    ScrollRightListener(AchievementsDialog2 achievementsDialog, ScrollPane scrollPane) {
        this.dialog = achievementsDialog;
        this.pane = scrollPane;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        SoundManager.instance.playButtonClick();
        // Each click adds 668 units, and libGDX clamps setScrollX to the pane's maximum, so from
        // 1200 with a maximum of 1500 the pane stops at 1500.
        this.pane.setScrollX(this.pane.getScrollX() + 668.0f);
        inputEvent.handle();
    }
}
