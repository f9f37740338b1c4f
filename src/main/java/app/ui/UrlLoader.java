package app.ui;

/**
 * A campaign data download that CancelLoaderTask can stop; cancel reports whether it was still
 * running.
 */
final class UrlLoader {
    private boolean cancelled;

    final synchronized boolean cancel(boolean mayInterruptIfRunning) {
        boolean running = !cancelled;
        cancelled = true;
        return running;
    }
}
