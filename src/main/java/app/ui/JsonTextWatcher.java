/*
 * Copies an edited text field into a JSONObject under a fixed key after every change, writing a
 * supplied fallback string when the field is empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonTextWatcher implements TextWatcher {
  private final String key;
  private final String emptyValue;
  private final JSONObject json;
  private TranslationManager parent;

  JsonTextWatcher(final TranslationManager parent, final JSONObject json, final String key,
      final String emptyValue) {
    this.json = json;
    this.key = key;
    this.emptyValue = emptyValue;
    this.parent = parent;
  }

  @Override
  public final void onTextChanged(final CharSequence s, final int start, final int before,
      final int count) {
  }

  @Override
  public final void beforeTextChanged(final CharSequence s, final int start, final int count,
      final int after) {
  }

  @Override
  public final void afterTextChanged(final Editable editable) {
    try {
      // an empty field falls back to the default value
      if (editable.toString().length() == 0) {
        json.put(key, emptyValue);
      } else {
        // Otherwise the full current text replaces the previous value, e.g. typing "Ann" stores
        // "Ann".
        json.put(key, editable.toString());
      }
    } catch (final JSONException ignore) {
    }
  }
}
