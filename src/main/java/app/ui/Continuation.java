/*
 * A step run after a Task completes; it maps that task to the next result.
 */
package app.ui;

public interface Continuation<TTaskResult, TContinuationResult> {
	TContinuationResult then(Task<TTaskResult> paramTask);
}
