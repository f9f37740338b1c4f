/*
 * Continuation that passes a faulted task on as a new faulted task and a cancelled task as a
 * cancelled one. In every other case it chains the stored callback on the default executor.
 */
package app.ui;

public final class AppLinkContinuation implements Continuation {
    private Task task;
    private Continuation callback;

    public AppLinkContinuation(Task task1, Continuation appLinkFetch) {
        this.task = task1;
        this.callback = appLinkFetch;
    }

    @Override
    public final Object then(Task task) {
        return task.isFaulted() ? Task.forException(task.getError()) : task.isCancelled() ? Task.cancelled() : task.continueWith(this.callback, Task.DEFAULT_EXECUTOR);
    }
}
