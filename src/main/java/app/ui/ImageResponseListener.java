/*
 * Handles the HTTP outcome of one image download: redirects start a new download with the same
 * callback, a 200 body is turned into a texture on the render thread, and other statuses or
 * transport failures report onFailed.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

import java.net.HttpURLConnection;

/**
 * Response listener for succeed, failure, and canceled state for operation.
 */
final class ImageResponseListener implements Net.HttpResponseListener {
  private final ImageDownloader.ImageCallback callback;
  private ImageDownloader downloader;

  ImageResponseListener(ImageDownloader downloader, ImageDownloader.ImageCallback callback) {
    this.downloader = downloader;
    this.callback = callback;
  }

  @Override
  public final void handleHttpResponse(Net.HttpResponse httpResponse) {
    int statusCode;

    switch (statusCode = httpResponse.getStatus().getStatusCode()) {
    case HttpURLConnection.HTTP_MOVED_PERM:
    case HttpURLConnection.HTTP_MOVED_TEMP:
      // For 301 and 302 the Location header becomes the new URL, and each hop sends a fresh
      // request through downloadImage.
      String location = httpResponse.getHeader("Location");
      // recursive
      downloader.downloadImage(location, callback);
      break;
    case HttpURLConnection.HTTP_OK:
      if (callback != null) {
        byte[] imageBytes = httpResponse.getResult();
        // The bytes are read here on the network thread, but texture creation needs the GL
        // context, so it is posted to the application thread.
        Runnable runnable = new TextureLoadRunnable(this, imageBytes, callback);
        Gdx.app.postRunnable(runnable);
      }
      break;
    // Any other status, e.g. 404 or 500, ends the download as a failure.
    default:
      Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK");
      if (callback != null) {
        callback.onFailed();
      }
      break;
    }
  }

  @Override
  public final void failed(final Throwable t) {
    System.out.println(
        "ImageDownloader.downloadImage(...).new HttpResponseListener() {...}.failed()"
            + t.getMessage());
    if (callback != null) {
      callback.onFailed();
    }
  }

  /**
   * Cancellation only logs, so the callback is not called and nothing is written to the sprite
   * cache.
   */
  @Override
  public final void cancelled() {
    System.out.println(
        "ImageDownloader.downloadImage(...).new HttpResponseListener() {...}.cancelled()");
  }
}
