package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

/**
 * Saves one downloaded ad image in local storage as its .jpg name, then asks for the next one.
 */
final class AdDownloadListener implements Net.HttpResponseListener {
	private CrossDialog manager;
	private final String fileName;
	private final String name;

	AdDownloadListener(CrossDialog manager, String fileName, String name) {
		this.manager = manager;
		this.fileName = fileName;
		this.name = name;
	}

	@Override
	public void handleHttpResponse(Net.HttpResponse httpResponse) {
		if (httpResponse.getStatus().getStatusCode() == 200)
			Gdx.files.local(fileName).writeBytes(httpResponse.getResult(), false);
		next();
	}

	@Override
	public void failed(Throwable t) {
		next();
	}

	@Override
	public void cancelled() {
		next();
	}

	/** The link is done with either way, so a failing image is not asked for again in this run. */
	private void next() {
		manager.links.remove(name);
		manager.requestNextAd();
	}
}
