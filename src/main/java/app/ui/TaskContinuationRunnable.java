package app.ui;

/**
 * Runs a continuation that returns a task, and completes completionSource the way that returned
 * task ends; a null task gives a null result, and an exception from the continuation an error.
 */
final class TaskContinuationRunnable implements Runnable {
    private final AppLinkContinuation continuation;
    private final Task task;
    final Task.Completer completionSource;

    TaskContinuationRunnable(AppLinkContinuation continuation, Task task, Task.Completer completionSource) {
        this.continuation = continuation;
        this.task = task;
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        try {
            Task result = (Task) continuation.then(task);
            if (result == null) {
                if (!completionSource.trySetResult(null)) {
                    throw new IllegalStateException("Cannot set the result of a completed task.");
                }
            } else {
                result.continueWith(new TaskCompletionHandler(this), Task.DEFAULT_EXECUTOR);
            }
        } catch (Exception e) {
            if (!completionSource.trySetError(e)) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        }
    }
}
