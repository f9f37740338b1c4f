/*
 * Rebuilds the lobby's bottom bar with back, free-chip and shop buttons only, slides it to (0, 0)
 * over 0.6 s, then hides the given pane if there is one.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ResetLayoutTask implements Runnable {

    private LobbyScreen screen;

    private final FlickScrollPane dialog;

    ResetLayoutTask(final LobbyScreen screen, final FlickScrollPane dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Clearing with reset first keeps cells from piling up on reruns; align 8 places the back
        // button at the left.
        screen.bottomBar.reset();
        screen.bottomBar.add(screen.backButton).padLeft(20.0F).align(8).padBottom(20.0F).expandX();
        screen.bottomBar.add(screen.freeChipButton).padBottom(20.0F).expandX();
        screen.bottomBar.add(screen.shopButton).padBottom(20.0F).expandX();
        screen.bottomBar.addAction(Actions.moveTo(0.0F, 0.0F, 0.6F));
        if (dialog != null) {
            dialog.setVisible(false);
        }
    }

}
