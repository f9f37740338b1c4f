/*
 * Base for work run against a FacebookSessionManager. The constructor records the manager and
 * FacebookFacade's current settings, and execute2 just runs the subclass's doExecute.
 */
package app.ui;

public abstract class SessionTask {
    protected FacebookSessionManager sessionManager;
    private FacebookLoginSettings settings;

    protected abstract void doExecute();

    public SessionTask(FacebookSessionManager facebookSessionManager) {
        this.sessionManager = null;
        this.settings = null;
        this.settings = FacebookFacade.getSettings();
        this.sessionManager = facebookSessionManager;
    }

    public final void execute2() {
        doExecute();
    }
}
