/*
 * Fetches sprites by id on demand. getSprite returns the cached sprite, or null while a first
 * request's download is still queued. Queued ids are downloaded one by one, each started only
 * while loading is true.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.HashMap;
import java.util.Vector;

public final class SpriteCache
{
	public static SpriteCache instance = null;
	
	/**
	 * Maps each id to its Sprite; a key present with a null value marks an id already queued, so a
	 * repeat request does not queue it again.
	 */
	HashMap cache = new HashMap();
	private Vector<String> pending = new Vector<String>();
	protected boolean loading = true;
	
	private ImageDownloader loader = new ImageDownloader();
	
	public final Sprite getSprite(String id)
	{
		if (id == null) return null;
		
		Sprite img = (Sprite)cache.get(id);
		if (img == null && !cache.containsKey(id)) // first request: reserve the slot and queue the download
		{
			cache.put(id, img);
			pending.add(id);
		}
		loadNext();
		return img;
	}

	private void loadNext()
    {
		// loading is cleared before each download starts and is not set back here, so the next
		// queued id waits until something sets it true again.
		if(loading&&pending.size()>0)
		{
			loading = false;
			String next = pending.remove(0);
			loader.downloadImage(next, new ImageDownloader.ImageCallback(this, next));
		}
    }
}
