package app.ui;

import com.badlogic.gdx.Net;

/**
 * Hands the ad list download to its listener: the body on success, a message on failure.
 */
final class AdRequestListener implements Net.HttpResponseListener {
	private CrossDialog manager;
	private final AdsListener listener;

	AdRequestListener(CrossDialog manager, AdsListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		int status = httpResponse.getStatus().getStatusCode();
		if (status == 200)
			listener.onSuccess(httpResponse.getResultAsString());
		else
			listener.onFail2("HTTP " + status);
	}

	@Override
	public void failed(Throwable t) {
		listener.onFail2(String.valueOf(t.getMessage()));
	}

	@Override
	public void cancelled() {
		listener.onFail2("cancelled");
	}
}
