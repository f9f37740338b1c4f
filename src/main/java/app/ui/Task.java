/*
 * A small task/promise type. Each Task is paired with a Completer that completes it exactly once
 * (with a result, an error, or as cancelled) under a shared lock, then calls then(task) on each
 * queued entry on the completing thread. continueWith and continueWithTask return a new task. If
 * this task is already complete, they schedule the runner on the given executor at once; otherwise
 * they queue an entry for the Completer to invoke. forResult, forException and cancelled build
 * tasks that are already complete.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class Task<TResult> {
	/**
	 * Set once in the static block from Executors.getCallback().
	 */
	public static final Executors.Callback DEFAULT_EXECUTOR;

	private boolean completed;
	/**
	 * Pending continuation entries. Set to null on completion; continueWith checks completed under
	 * the lock before adding, so it never touches the null list.
	 */
	private ArrayList continuations;
	private boolean cancelled;
	private Exception error;
	private TResult result;
	/**
	 * Every state read and write, in the getters and in the Completer, synchronises on this one
	 * monitor.
	 */
	private final Object lock = new Object();

	private Task() {
		continuations = new ArrayList();
	}

	/**
	 * Packs continuation, task and completer into a TaskResultRunnable and schedules it on
	 * executor.
	 */
	static void executeContinuation(Task.Completer completer, Continuation continuation, Task task,
	                                Executor executor) {
		executor.execute(new TaskResultRunnable(continuation, task, completer));
	}

	static void executeTaskContinuation(Task.Completer completer, AppLinkContinuation continuation, Task task,
	                                    Executor executor) {
		executor.execute(new TaskContinuationRunnable(continuation, task, completer));
	}

	/**
	 * Creates a fresh pending task and returns its Completer, the handle that completes it.
	 */
	public static <TResult> Task<TResult>.Completer create() {
		Task<TResult> localTask = new Task<TResult>();
		return localTask.new Completer();
	}

	/**
	 * Called while lock is already held in continueWith; Java monitors are reentrant, so the
	 * nested acquisition does not block.
	 */
	private boolean isCompleted() {
		synchronized (lock) {
			return completed;
		}
	}

	static {
		// Executors.init() runs before getCallback(). The main-thread executor's return value is
		// not kept.
		Executors.init();
		DEFAULT_EXECUTOR = Executors.getCallback();
		AsyncExecutors.getMainThreadExecutor();
	}

	public final boolean isCancelled() {
		synchronized (lock) {
			return cancelled;
		}
	}

	public final boolean isFaulted() {
		synchronized (lock) {
			return error != null;
		}
	}

	public final TResult getResult() {
		synchronized (lock) {
			return result;
		}
	}

	public final Exception getError() {
		synchronized (lock) {
			return error;
		}
	}

	public static <TResult> Task<TResult> forResult(final TResult result) {
		Task<TResult> task = new Task<TResult>();
		Task<TResult>.Completer completer = task.new Completer();
		// A brand-new task cannot be completed yet, so this throws only if that invariant is
		// broken.
		if (!completer.trySetResult(result))
			throw new IllegalStateException("Cannot set the result of a completed task.");
		return completer.task;
	}

	public static <TResult> Task<TResult> forException(Exception paramException) {
		Task<TResult> task = new Task<TResult>();
		Task<TResult>.Completer completer = task.new Completer();
		if (!completer.trySetError(paramException))
			throw new IllegalStateException("Cannot set the error on a completed task.");
		return completer.task;
	}

	public static <TResult> Task<TResult> cancelled() {
		Task<TResult> task = new Task<TResult>();
		Task<TResult>.Completer completer = task.new Completer();
		if (!completer.trySetCancelled())
			throw new IllegalStateException("Cannot cancel a completed task.");
		return completer.task;
	}

	public final Task continueWith(final Continuation paramContinuation,
	                               Executors.Callback paramExecutor) {
		Task<Void> task = new Task<Void>();
		Task<Void>.Completer completer = task.new Completer();
		boolean bool;
		// The check and the enqueue share one lock hold, so a completion cannot slip in between
		// and leave the continuation never run.
		synchronized (lock) {
			bool = isCompleted();
			if (!bool) {
				continuations.add(new ContinuationEntry(this, completer,
						paramContinuation, paramExecutor));
			}
		}
		if (bool) {
			// Already complete: the continuation is scheduled right away, after the lock has been
			// released.
			paramExecutor.execute(new TaskResultRunnable(paramContinuation, this, completer));
		}
		// The returned task is completed later through completer by the scheduled runnable or
		// queued entry, not here.
		return task;
	}

	public final Task continueWithTask(final AppLinkContinuation paramContinuation,
	                                   Executors.Callback paramExecutor) {
		Task<Task<Void>> localTask = new Task<Task<Void>>();
		Task<Task<Void>>.Completer localCompleter = localTask.new Completer();
		boolean bool;
		synchronized (lock) {
			bool = isCompleted();
			if (!bool) {
				continuations.add(new TaskContinuation(this, localCompleter, paramContinuation,
						paramExecutor));
			}
		}
		if (bool) {
			paramExecutor.execute(new TaskContinuationRunnable(paramContinuation, this,
					localCompleter));
		}
		return localTask;
	}

	public final class Completer {

		private final Task task;

		private Completer() {
			task = Task.this;
		}

		/**
		 * Returns false with no effect once the task is complete, so only the first
		 * trySetCancelled, trySetResult or trySetError wins. For example, trySetResult(5) followed
		 * by trySetError(e) leaves result 5 and error null.
		 */
		public final boolean trySetCancelled() {
			synchronized (lock) {
				if (completed) {
					return false;
				}
				completed = true;
				cancelled = true;
				// Wakes threads waiting on lock; queued continuations then run synchronously on
				// this thread while it still holds the lock.
				lock.notifyAll();
				synchronized (lock) {
					Iterator localIterator = continuations.iterator();
					while (localIterator.hasNext()) {
						Continuation continuation = (Continuation) localIterator.next();
						try {
							// Entries run in queue order. One that throws stops the loop and
							// propagates (checked exceptions wrapped), so later entries do not run
							// and continuations stays non-null.
							continuation.then(task);
						} catch (RuntimeException localRuntimeException) {
							throw localRuntimeException;
						} catch (Exception localException) {
							throw new RuntimeException(localException);
						}
					}
					continuations = null;
				}
				return true;
			}
		}

		public final boolean trySetResult(TResult paramTResult) {
			synchronized (lock) {
				if (completed) {
					return false;
				}
				completed = true;
				result = paramTResult;
				lock.notifyAll();
				synchronized (lock) {
					Iterator localIterator = continuations.iterator();
					while (localIterator.hasNext()) {
						Continuation continuation = (Continuation) localIterator.next();
						try {
							continuation.then(task);
						} catch (RuntimeException localRuntimeException) {
							throw localRuntimeException;
						} catch (Exception localException) {
							throw new RuntimeException(localException);
						}
					}
					continuations = null;
				}
				return true;
			}
		}

		public final boolean trySetError(Exception paramException) {
			synchronized (lock) {
				if (completed) {
					return false;
				}
				completed = true;
				// isFaulted tests error != null, so trySetError(null) completes the task but it
				// still reports not faulted.
				error = paramException;
				lock.notifyAll();
				synchronized (lock) {
					Iterator localIterator = continuations.iterator();
					while (localIterator.hasNext()) {
						Continuation continuation = (Continuation) localIterator.next();
						try {
							continuation.then(task);
						} catch (RuntimeException localRuntimeException) {
							throw localRuntimeException;
						} catch (Exception localException) {
							throw new RuntimeException(localException);
						}
					}
					continuations = null;
				}
				return true;
			}
		}
	}
}
