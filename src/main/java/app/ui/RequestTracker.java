package app.ui;

import com.facebook.Request;

/**
 * Tracks the pending and previous request for one FacebookRequestTask. Both start null and the
 * retry count starts at zero.
 */
public final class RequestTracker<T> {
    Request pendingRequest = null;
    Request previousRequest = null;
    private final FacebookRequestTask<T> callback;
    private int retryCount = 0;

    public RequestTracker(FacebookRequestTask<T> facebookRequestTask) {
        this.callback = facebookRequestTask;
    }
}
