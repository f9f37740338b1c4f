package app.ui;

import java.util.concurrent.Executor;

/**
 * Continuation that hands the finished task to DeferredTask.access$1500, along with the stored
 * completion source, continuation and executor.
 */
final class TaskContinuation implements TaskStep {
    private DeferredTask task;
    private DeferredTask.CompletionSource callback;
    private AppLinkContinuation context;
    private Executor executor;

    TaskContinuation(DeferredTask task1, DeferredTask.CompletionSource callback1, AppLinkContinuation continuation, TaskExecutors.InlineExecutor executor1) {
        task = task1;
        callback = callback1;
        context = continuation;
        executor = executor1;
    }

    @Override
    public final Object then(DeferredTask task) {
        DeferredTask.access$1500(callback, context, task, executor);
        // Always returns null.
        return null;
    }
}
