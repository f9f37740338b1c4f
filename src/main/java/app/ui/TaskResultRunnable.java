/*
 * Runs a continuation on a task and completes the completion source with the continuation's
 * result, or with the exception it threw.
 */
package app.ui;

final class TaskResultRunnable implements Runnable
{
	private Continuation continuation;
	private Task task;
	private Task.Completer completionSource;

	TaskResultRunnable(Continuation continuation, Task task, Task.Completer completionSource)
	{
		this.continuation = continuation;
		this.task = task;
		this.completionSource = completionSource;
	}
	
	@Override
	public final void run() {
		Object result;
		try {
			result = continuation.then(this.task);
			if (!this.completionSource.trySetResult(result)) {
				// This exception is also caught by the handler below, which then tries to record
				// it as the error.
				throw new IllegalStateException("Cannot set the result of a completed task.");
			}
		} catch (Exception e) {
			if (!this.completionSource.trySetError(e)) {
				// Thrown when the source already holds an outcome, so neither the result nor the
				// error could be recorded.
				throw new IllegalStateException("Cannot set the error on a completed task.");
			}
		}
	}
}
