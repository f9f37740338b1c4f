/*
 * Bid dialog bound to a GameScreen that resets the screen's betting flag whenever the dialog is
 * dismissed.
 */
package app.ui;

final class ResettingAction extends BidDialog {
    private GameScreen owner;
    ResettingAction(final GameScreen screen, GameContext context, DealerTable dt, LevelScreen level) {
        super(context, dt, level);
        this.owner = screen;
    }

    @Override
    public final void onDismiss() {
        // Clears betting before the base dismiss handling runs.
        this.owner.betting = false;
        super.onDismiss();
    }
}
