package app.ui;

import com.facebook.FacebookAppLinkResolver$1;

public final class AppLinkContinuation implements TaskStep {
    private DeferredTask task;
    private FacebookAppLinkResolver$1 callback;

    public AppLinkContinuation(DeferredTask task1, FacebookAppLinkResolver$1 appLinkFetch) {
        this.task = task1;
        this.callback = appLinkFetch;
    }

    @Override
    public final Object then(DeferredTask task) {
        // Faulted is checked before cancelled. Either state passes through unchanged, and only a
        // successful task continues with the callback on the default executor.
        return task.isFaulted() ? DeferredTask.forException(task.getError()) : task.isCancelled() ? DeferredTask.cancelled() : task.continueWith(this.callback, DeferredTask.DEFAULT_EXECUTOR);
    }
}
