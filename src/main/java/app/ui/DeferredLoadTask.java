package app.ui;

final class DeferredLoadTask implements Runnable {

    /**
     * Reference to the parent TranslationManager instance.
     */
    final TranslationManager owner;

    /**
     * Determines whether the load operation should be forced.
     */
    private final boolean force;

    DeferredLoadTask(TranslationManager manager, boolean forceLoad) {
        owner = manager;
        force = forceLoad;
    }

    /**
     * Executes the deferred loading operation.
     * <p>
     * If the app is online and the language list is not fresh, it fetches it first;
     * otherwise it proceeds with language loading using the force flag.
     * </p>
     */
    @Override
    public final void run() {

        // When offline the run does nothing and is not retried here.
        if (!owner.isOnline()) {
            return;
        }

        // A stale language list is fetched first, with the force flag handed to the refresh
        // callback; a fresh list loads immediately.
        if (!owner.isLanguageListFresh()) {
            owner.fetchAvailableLanguages(new LanguageRefreshCallback(this, force));
        } else {
            TranslationManager.showAvailableLanguages(owner, force);
        }
    }
}
