/*
 * Runs cross-promotion ads for other apps. The constructor loads the ad list: it fetches ads.json
 * from adsUrl when no fetch was recorded or the last one is ten days old, and otherwise parses the
 * cached copy. Entries for other packages land in links as name to link, and requestNextAd sends
 * one image download for a key in links. showAd later steps currentIndex through the cached list,
 * skipping the own package, and shows a PopupBackground with the stored image. prefs, links and
 * ownPackage are shared with AdsLoadListener and the other listener classes.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

public final class CrossDialog {
	public static CrossDialog instance;
	ShapeRenderer shapeRenderer;
	Preferences prefs;
	/**
	 * Holds the pkg and name of the ad shown last; showAd clears and refills it.
	 */
	private HashMap<String, String> currentAd;
	HashMap<String, String> links;
	/**
	 * Index of the ad shown last; loadAds resets it to -1 so the first showAd starts at entry 0.
	 */
	private int currentIndex;
	String ownPackage;

	/**
	 * Where the ad list (ads.json) and the ad images are served; the system property "ads.url"
	 * points it elsewhere, read when the ads are first wanted.
	 */
	String adsUrl = System.getProperty("ads.url", "http://cards.example/ads/");

	public CrossDialog(String ownPackage) {
		links = new HashMap<String, String>();
		this.ownPackage = ownPackage;
		shapeRenderer = new ShapeRenderer();
		this.currentAd = new HashMap<String, String>();
		loadAds();
	}

	private void loadAds() {
		currentIndex = -1;
		prefs = Gdx.app.getPreferences("ads");
		long lastDate = prefs.getLong("lastUpdate", 0);
		// the cached ad list is reused for ten days
		if (lastDate == 0
				|| System.currentTimeMillis() - lastDate >= 864000000) {
			sendRequest(adsUrl + "ads.json",
					"GET", new AdsLoadListener(this));
		} else {
			// A fresh timestamp with no cached string leaves links empty and sends no request.
			String json = prefs.getString("ads", null);
			if (json != null) {
				JsonReader reader = new JsonReader();
				JsonValue root = reader.parse(json);
				parseAds(root);
			}
		}
	}

	/**
	 * Returns false when no list is cached, no entry names another package, or the chosen ad's
	 * image is absent. Returns true once the dialog is shown.
	 */
	public boolean showAd(Sprite closeSprite, Stage stage) {
		JsonValue root; 
		int size;
		// tries limits the search to one pass: with size 3 and every entry naming ownPackage, the
		// fourth pass sees 3 >= 3 and returns false. An empty list returns false at once.
		int tries = 0;
		String name, pkg, absolutePath;
		do {
			String json = prefs.getString("ads", null);
			if (json == null) {
				return false;
			}
			root = new JsonReader().parse(json);
			size = root.size;
			if (tries++ >= size) {
				return false;
			}
			// Wraps around: with size 3 and currentIndex 2, the increment gives 3, which resets to
			// 0.
			currentIndex = ++currentIndex >= size ? 0 : currentIndex;

			JsonValue adJson = root.get(currentIndex);
			name = adJson.getString("name");
			absolutePath = Gdx.files.getLocalStoragePath();
			pkg = adJson.getString("pkg");
		} while (pkg.compareToIgnoreCase(ownPackage) == 0);

		// The name must resolve inside local storage, and the image must already exist there.
		if (!isInLocalStorage(name + ".jpg")
				|| !new File(absolutePath, name + ".jpg").exists())  {
			return false;
		}

		this.currentAd.clear();
		this.currentAd.put("pkg", pkg);
		this.currentAd.put("name", name);

		PopupBackground dialog = new PopupBackground(this,new BitmapFont(), Color.WHITE, stage);

		Texture texture = new Texture(new FileHandle(new File(
				Gdx.files.getLocalStoragePath(), name + ".jpg")));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		final Image image = new Image(texture);
		// Alignment 1 is libGDX Align.center, so the image scales about its center and is centered
		// at (400, 240) in the 800x480 layout.
		image.setOrigin(1);
		image.setScale(0.9F);
		image.setPosition(400.0F, 240.0F, 1);
		dialog.addActor(image);
		image.addListener(new AdClickListener(this, pkg, dialog));
		if (closeSprite != null) {
			final Image close = new Image(closeSprite);
			// The close button is offset by (735, 430) from the image's lower-left corner.
			close.setPosition(735.0F + image.getX(), 430.0F + image.getY());
			dialog.addActor(close);
			close.addListener(new AdCloseClickListener(this, dialog));
		}

		dialog.show(stage);
		return true;
	}

	/**
	 * Unlike AdsLoadListener, this also skips entries whose image file already exists, so only
	 * missing images are queued.
	 */
	private void parseAds(JsonValue json) {
		int i = 0;
		int count = json.size;
		for (i = 0;; i++) {
			if (i >= count) {
				break;
			}
			JsonValue item = json.get(i);
			String name = item.getString("name");
			String pkg = item.getString("pkg");

			File file = new File(Gdx.files.getLocalStoragePath(), name
					+ ".jpg");
			if (!file.exists() && pkg.compareToIgnoreCase(ownPackage) != 0) {
				links.put(name, item.getString("link"));
			}
		}

		this.requestNextAd();
	}

	final void requestNextAd() {
		// Takes whichever key the HashMap yields first and drops names that resolve outside local
		// storage. The first acceptable name gets a single GET to adsUrl plus its link, and the
		// method returns without removing that name. An empty map sends nothing.
		while (links.size() > 0) {
			Set<String> keys = this.links.keySet();
			String str = keys.iterator().next();
			String jpgName = new StringBuilder(String.valueOf(str)).append(".jpg").toString();
			if (!isInLocalStorage(jpgName)) {
				links.remove(str);
				continue;
			}
			Net.HttpRequest request = new Net.HttpRequest("GET");
			request.setUrl(new StringBuilder(adsUrl).append(
					this.links.get(str)).toString());
			Gdx.net.sendHttpRequest(request, new AdDownloadListener(this,
					jpgName, str));
			return;
		}
	}

	/**
	 * Both the storage root and root/fileName are canonicalized, and the file must lie strictly
	 * below the root. "a.jpg" passes, while "../a.jpg" fails the prefix test and a name that
	 * resolves to the root itself fails the length test. An IOException counts as outside.
	 */
	private static boolean isInLocalStorage(String fileName) {
		try {
			String root = Gdx.files.getLocalStoragePath();
			String basePath = new File(root, ".").getCanonicalPath();
			String filePath = new File(root, fileName).getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath
					: basePath + File.separator;
			return filePath.startsWith(prefix) && filePath.length() > prefix.length();
		} catch (IOException e) {
			return false;
		}
	}

	private void sendRequest(String url, String method,
			final AdsLoadListener listener) {
		// Any method other than exactly "POST" is sent as GET.
		Net.HttpRequest request = new Net.HttpRequest(
				method.equals("POST") ? "POST" : "GET");
		request.setUrl(url);
		Gdx.net.sendHttpRequest(request, new AdRequestListener(
				this, listener));
	}
}
