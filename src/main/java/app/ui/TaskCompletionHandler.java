/*
 * Continuation that copies a finished task's outcome onto the source's completion source:
 * cancelled, faulted with its error, or its result. It then returns null.
 */
package app.ui;

final class TaskCompletionHandler implements Continuation {
    private TaskContinuationRunnable source;

    public final Object then(final Task task) {
        if (task.isCancelled()) {
            // Each trySet call returns false if the completion source has already finished, and
            // that case is turned into an IllegalStateException rather than ignored.
            if (!this.source.completionSource.trySetCancelled()) {
                throw new IllegalStateException("Cannot cancel a completed task.");
            }
        } else if (task.isFaulted()) {
            if (!this.source.completionSource.trySetError(task.getError())) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        } else if (!this.source.completionSource.trySetResult(task.getResult())) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
        return null;
    }

    TaskCompletionHandler(TaskContinuationRunnable source) {
        this.source = source;
    }
}
