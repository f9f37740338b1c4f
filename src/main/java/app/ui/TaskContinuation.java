package app.ui;

import java.util.concurrent.Executor;

/**
 * Continuation that hands the finished task to Task.executeTaskContinuation, along with the stored
 * completion source, continuation and executor.
 */
final class TaskContinuation implements Continuation {
    private Task task;
    private Task.Completer callback;
    private AppLinkContinuation context;
    private Executor executor;

    TaskContinuation(Task task1, Task.Completer callback1, AppLinkContinuation continuation, Executor executor1) {
        task = task1;
        callback = callback1;
        context = continuation;
        executor = executor1;
    }

    @Override
    public final Object then(Task task) {
        Task.executeTaskContinuation(callback, context, task, executor);
        // Always returns null.
        return null;
    }
}
