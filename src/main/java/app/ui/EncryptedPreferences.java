package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Named preferences kept by libGDX's Preferences (on Android, the app's SharedPreferences). Each
 * change is written at once: callers read back what they put (the settings toggles) and most never
 * flush.
 */
public final class EncryptedPreferences {

	private final Preferences preferences;

	public EncryptedPreferences(String name) {
		preferences = Gdx.app.getPreferences(name);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public int getInteger(String key, int defValue) {
		return preferences.getInteger(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.putBoolean(key, value).flush();
	}

	public void putInteger(String key, int value) {
		preferences.putInteger(key, value).flush();
	}

	public void putLong(String key, long value) {
		preferences.putLong(key, value).flush();
	}

	public void putString(String key, String value) {
		preferences.putString(key, value).flush();
	}

	public void remove(String key) {
		preferences.remove(key);
		preferences.flush();
	}

	public void flush() {
		preferences.flush();
	}
}
