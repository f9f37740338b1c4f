package app.ui;

import com.facebook.Request;
import com.facebook.Response;

/**
 * Receives the answer to a ResponseCallback's Graph request: stores the paging requests, parses
 * the answer and hands the result to the task's listener. An answer without a graph object, or
 * one that cannot be parsed, reaches the listener as onShow.
 */
final class ResponseHandler implements Request.Callback {
    private final ResponseCallback task;

    ResponseHandler(ResponseCallback task) {
        this.task = task;
    }

    @Override
    public final void onCompleted(Response response) {
        BaseCollection listener = task.callback;
        if (listener == null) {
            return;
        }
        if (response.getGraphObject() == null) {
            listener.onShow();
            return;
        }
        Object result;
        try {
            ResponseCallback.updatePaging(task, response);
            result = task.parseResponse(response);
        } catch (RuntimeException e) {
            listener.onShow();
            return;
        }
        listener.onProfileLoaded(result);
    }
}
