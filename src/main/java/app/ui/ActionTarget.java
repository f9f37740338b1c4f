package app.ui;

/**
 * Work that DelayedRunnable runs later.
 */
interface ActionTarget {
    void execute();
}
