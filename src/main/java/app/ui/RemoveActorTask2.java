/*
 * Runs as the last step of the reward animation: it detaches the banner group and then hides the
 * dialog.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

final class RemoveActorTask2 implements Runnable {
    private RewardDialog2 dialog;
    private final WidgetGroup group;

    RemoveActorTask2(RewardDialog2 dialog, WidgetGroup group) {
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public final void run() {
        this.dialog.removeActor(this.group);
        this.dialog.hide();
    }
}
