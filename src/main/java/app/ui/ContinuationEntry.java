/*
 * Continuation that, when handed a finished task, passes the stored completer, next continuation
 * and executor to Task.executeContinuation along with that task, and returns null.
 */
package app.ui;

import java.util.concurrent.Executor;

final class ContinuationEntry implements Continuation 
{
    private Task task;
    private Task.Completer listener;
    private Continuation next;
    private Executor executor;

    ContinuationEntry(final Task task, final Task.Completer listener, final Continuation next, final Executor executor) {
        super();
        this.task = task;
        this.listener = listener;
        this.next = next;
        this.executor = executor;
    }
    
    @Override
    public final Object then(final Task task) {
        Task.executeContinuation(listener, next, task, executor);
        return null;
    }
}
