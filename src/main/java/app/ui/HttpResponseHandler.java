/*
 * Turns a libGDX HTTP result into a ResponseCallback call. A 200 status passes the body to
 * onSuccess, and any other status or a cancellation goes to onError as a message. When the
 * callback is null, nothing is reported for any outcome.
 */
package app.ui;

import com.badlogic.gdx.Net;

final class HttpResponseHandler implements Net.HttpResponseListener {
	
	private DialogHelper owner;
	private final DialogHelper.ResponseCallback callback;

	HttpResponseHandler(DialogHelper owner, DialogHelper.ResponseCallback callback){
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public final void handleHttpResponse(Net.HttpResponse httpResponse) {
		final int statusCode = httpResponse.getStatus().getStatusCode();
		if(statusCode != 200){
			if(callback != null){
				callback.onError("Fail to get Response Code : " + statusCode);
			}
			return;
		}
		String result = httpResponse.getResultAsString();
		if(callback != null){
			callback.onSuccess(result);
		}
	}

	@Override
	public final void failed(Throwable t) {
		// A failure with a null Throwable is not reported at all.
		if(callback != null && t != null){
			callback.onError(t.getMessage());
		}
	}

	@Override
	public final void cancelled() {
		if(callback != null){
			callback.onError("request cancelled");
		}
	}

}
