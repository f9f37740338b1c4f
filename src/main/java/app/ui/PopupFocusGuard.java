/*
 * Keeps focus inside a modal panel while it is the topmost actor on its stage. When an actor loses
 * keyboard or scroll focus, the change is cancelled if focus would move to an actor outside the
 * panel, unless that actor is one of the panel's two exempt actors.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

final class PopupFocusGuard extends FocusListener {

    private ModalPanel dialog;

    PopupFocusGuard(ModalPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void keyboardFocusChanged(FocusEvent event, Actor actor, boolean focused) {

        if (!focused)
            restrictFocus(event);
    }

    @Override
    public final void scrollFocusChanged(FocusEvent event, Actor actor, boolean focused) {

        if (!focused)
            restrictFocus(event);
    }

    private void restrictFocus(FocusEvent event) {
        // The guard applies only while hitSelfWhenEmpty is set, the panel is on a stage, and it is
        // the last child of the stage root, which is drawn on top.
        Stage prev = dialog.getStage();

        // only if modal
        // only if on top
        if (dialog.hitSelfWhenEmpty && prev != null && prev.getRoot().getChildren().size > 0
                && prev.getRoot().getChildren().peek() == dialog) {

            // A null target, or one inside the panel, is let through unchanged.
            Actor relatedActor = event.getRelatedActor();

            if (relatedActor != null && !relatedActor.isDescendantOf(dialog)) {

                // check if focus to be exempted
                if (!relatedActor.equals(dialog.focusExempt1) && !relatedActor.equals(dialog.focusExempt2))
                    event.cancel();
            }
        }
    }
}
