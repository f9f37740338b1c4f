/*
 * Starts an asynchronous libGDX GET for an image URL and routes the response through
 * ImageResponseListener; the nested callback writes the outcome into a SpriteCache keyed by URL.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Downloads images over HTTP and hands the result to a callback.
 */
public final class ImageDownloader {

  public final Net.HttpRequest downloadImage(final String url, final ImageCallback callback) {
    System.out.println("ImageDownloader.downloadImage()" + url);

    Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
    httpGet.setUrl(url);
    Net.HttpResponseListener httpResponseListener = new ImageResponseListener(this, callback);
    Gdx.net.sendHttpRequest(httpGet, httpResponseListener);

    // The request is returned right after sending; the result arrives later through the listener.
    return httpGet;
  }

  public static final class ImageCallback {
    private String url;

    private SpriteCache cache;

    ImageCallback(final SpriteCache cache, final String url) {
      this.cache = cache;
      this.url = url;
    }

    public void onLoaded(Texture texture) {
      this.cache.loading = true;
      this.cache.cache.put(url, new Sprite(texture));
    }

    /**
     * Failure stores null under the URL, so the key exists with no sprite; both paths set the
     * cache's loading flag to true.
     */
    public void onFailed() {
      this.cache.loading = true;
      this.cache.cache.put(url, null);
    }
  }
}
