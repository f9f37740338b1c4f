/*
 * Runs a Graph API GET on the path from getGraphPath once the session manager reports a login, and
 * routes the reply to a ResponseHandler bound to this task. Subclasses can override the path and
 * parameters. The base parameters ask for dates as Unix time. parseResponse converts a reply to
 * the type argument declared on the listener's generic superclass. updatePaging keeps the next and
 * previous page requests in a RequestTracker that it sets as the listener's view.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;

import java.lang.reflect.ParameterizedType;

public class ResponseCallback<T> extends SessionTask {
    public ProfileListener callback;
    public String graphPath;
    private String pathOverride;
    ResponseHandler responseCallback;
    RequestTracker<T> pager;

    public ResponseCallback(FacebookSessionManager manager) {
        super(manager);
        this.graphPath = "me";
        this.pathOverride = null;
        this.callback = null;
        this.pager = null;
        this.responseCallback = new ResponseHandler(this);
    }

    @Override
    protected final void doExecute() {
        BaseCollection origin = this.callback;
        // No request is sent unless tryLogin reports a usable session.
        if (this.sessionManager.tryLogin()) {
            Session activeSession = FacebookSessionManager.getActiveSession();
            Bundle parameters = this.getParameters();
            Request request = new Request(activeSession, this.getGraphPath(), parameters,
                    HttpMethod.GET);
            BaseCollection listener = this.callback;
            request.setCallback(this.responseCallback);
            // The request runs asynchronously, so the listener's onDispose below fires right after
            // it starts, not when the reply arrives.
            new RequestAsyncTask(request).execute(new Void[0]);
            if (listener != null) {
                listener.onDispose();
            }
        } else {
            // When login fails, the listener gets onHide instead of onDispose.
            MessageType.LOGIN.message();
            if (origin != null) {
                origin.onHide();
            }
        }
    }

    protected String getGraphPath() {
        return this.graphPath;
    }

    protected Bundle getParameters() {
        Bundle parameters = new Bundle();
        parameters.putString("date_format", "U");
        return parameters;
    }

    /**
     * The callback must be non-null, and its class must directly extend a parameterized type. A
     * listener class extending X<Foo> yields Foo. A non-generic superclass makes the cast throw
     * ClassCastException.
     */
    protected T parseResponse(Response response) {
        return GraphWrapper.getGraphObjectAs(response,
                ((ParameterizedType) this.callback.getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0]);
    }

    // Hands the requests for the next and previous result pages to the listener.
    static void updatePaging(ResponseCallback task, Response response) {
        if (task.callback != null) {
            // One tracker is created per task and reused for every later page.
            if (task.pager == null) {
                task.pager = new RequestTracker<>(task);
            }
            Request nextRequest = response.getRequestForPagedResults(Response.PagingDirection.NEXT);
            if (nextRequest != null) {
                // Page requests reuse this task's handler, so their replies take the same path and
                // update paging again.
                nextRequest.setCallback(task.responseCallback);
            }
            // A null request means there is no page in that direction.
            task.pager.pendingRequest = nextRequest;
            Request previousRequest = response.getRequestForPagedResults(Response.PagingDirection.PREVIOUS);
            if (previousRequest != null) {
                previousRequest.setCallback(task.responseCallback);
            }
            task.pager.previousRequest = previousRequest;
            task.callback.view = task.pager;
        }
    }
}
