/*
 * Handles the downloaded ad list. It stores the raw JSON and a timestamp in the dialog's "ads"
 * preferences. Every entry whose pkg differs from the dialog's own package, ignoring case, goes
 * into links as name to link. requestNextAd then starts the first image download.
 */
package app.ui;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

final class AdsLoadListener implements AdsListener {
	private CrossDialog manager;

	AdsLoadListener(CrossDialog manager) {
		this.manager = manager;
	}

	@Override
	public final void onSuccess(String json) {
		try {
			JsonReader reader = new JsonReader();
			// Parsing comes before storing, so a list that fails to parse is never cached or
			// timestamped.
			JsonValue root = reader.parse(json);
 
			this.manager.prefs.putString("ads", json);
			this.manager.prefs.putLong("lastUpdate",System.currentTimeMillis());
			this.manager.prefs.flush();
			CrossDialog dialog = this.manager;

			int size = root.size;
			int i = 0;
			while (i < size) {
				JsonValue item = root.get(i);
				String name = item.getString("name");
				String pkg = item.getString("pkg");
				// The comparison ignores case, so "Com.App" and "com.app" count as the same
				// package and are left out.
				if (pkg.compareToIgnoreCase(dialog.ownPackage) != 0) {
					dialog.links.put(name, item
							.getString("link"));
				}
				i += 1;
			}

			this.manager.requestNextAd();
		} catch (Exception e) {
			// a malformed ad list is ignored
		}
	}
 
	@Override
	public final void onFail2(String message) {
		System.out
				.println("GameAdvertiser.init().new Listener() {...}.onFail()"
						+ message);
	}
}
