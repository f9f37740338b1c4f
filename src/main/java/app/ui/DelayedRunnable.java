/*
 * Forwards run to execute on the ActionTarget given at construction, so that call can be posted
 * wherever a Runnable is accepted.
 */
package app.ui;

final class DelayedRunnable implements Runnable {

    private ActionTarget owner;

    DelayedRunnable(final ActionTarget owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.execute();
    }
}
