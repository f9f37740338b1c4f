/*
 * Keeps a JSON entry in step with an edit field. After every change it stores prefix alone under
 * key when the text is empty, or else prefix, a slash and the text: prefix "fonts" with text
 * "a.ttf" gives "fonts/a.ttf". A JSONException from put is swallowed.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

final class PathTextWatcher implements TextWatcher {
	private TranslationManager owner;
	private final JSONObject json;
	private final String key;
	private final String prefix;

	PathTextWatcher(TranslationManager languageScreen, JSONObject json2, String key2, String prefix2) {
		owner = languageScreen;
		json = json2;
		key = key2;
		prefix = prefix2;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		try {
			if (s.toString().length() == 0) {
				json.put(key,
						 prefix);
			} else {
				json.put(key,
						 prefix + "/" + s.toString());
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s,
									int start,
									int count,
									int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s,
									int start,
									int before,
									int count) {
	}
}
