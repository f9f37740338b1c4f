/*
 * Hides the given pane if there is one, then rebuilds the lobby's bottom bar with back, free-chip,
 * shop and online buttons and slides it to (0, 0) over 0.6 s.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ResetLayoutHideTask implements Runnable {

    private LobbyScreen screen;

    private final FlickScrollPane dialog;

    ResetLayoutHideTask(final LobbyScreen screen, final FlickScrollPane dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog != null) {
            dialog.setVisible(false);
        }
        // reset clears the old cells first, so running this again does not add the buttons twice;
        // align 8 keeps the back button at the left.
        screen.bottomBar.reset();
        screen.bottomBar.add(screen.backButton).padLeft(20.0F).align(8).padBottom(20.0F).expandX();
        screen.bottomBar.add(screen.freeChipButton).padBottom(20.0F).expandX();
        screen.bottomBar.add(screen.shopButton).padBottom(20.0F).expandX();
        screen.bottomBar.add(screen.onlineButton).padBottom(20.0F);
        screen.bottomBar.addAction(Actions.moveTo(0.0F, 0.0F, 0.6F));
    }

}
