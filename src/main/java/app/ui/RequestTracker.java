package app.ui;

import com.facebook.Request;

/**
 * Tracks the pending and previous request for one ResponseCallback. Both start null and the
 * retry count starts at zero.
 */
public final class RequestTracker<T> {
    Request pendingRequest = null;
    Request previousRequest = null;
    private final ResponseCallback<T> callback;
    private int retryCount = 0;

    public RequestTracker(ResponseCallback<T> facebookRequestTask) {
        this.callback = facebookRequestTask;
    }
}
