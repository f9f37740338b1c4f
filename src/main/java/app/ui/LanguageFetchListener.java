/*
 * Parses a language-availability JSON reply and commits its sections, the package name, nextFetch
 * and the current time to SharedPreferences. Only after that does it tell its callback about the
 * success. It then picks out the ready-to-play languages that match the owner's interested locales
 * and passes any matches to TranslationManager.notifyLanguages. Any exception during parsing or
 * saving, and any failure reported from upstream, is passed on to the callback's onFail2.
 */
package app.ui;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

final class LanguageFetchListener implements AdsListener {
	

	private TranslationManager owner;
	private final SharedPreferences preferences;
	private final AdsListener callback;

	LanguageFetchListener(TranslationManager owner, SharedPreferences preferences, AdsListener callback){
		this.owner = owner;
		this.preferences = preferences;
		this.callback = callback;
	}
	
	
	@Override
	public final void onSuccess(String result) {
		try{
			JSONObject langJsonobject = new JSONObject(result);
			// A section whose text is two characters or fewer, such as a missing key or "{}", is
			// replaced by an empty object. Longer text that is not an object makes getJSONObject
			// throw.
			JSONObject haveSuggestions = langJsonobject.optString("haveSuggestions").length() > 2 ? langJsonobject.getJSONObject("haveSuggestions") : new JSONObject();
			JSONObject noSuggestion = langJsonobject.optString("noSuggestion").length() > 2 ? langJsonobject.getJSONObject("noSuggestion") : new JSONObject();
			JSONObject readyToPlay = langJsonobject.optString("readyToPlay").length() > 2 ? langJsonobject.getJSONObject("readyToPlay") : new JSONObject();
			// nextFetch and pkg are required, so a missing or mistyped value throws before
			// anything is written.
			int nextFetch = langJsonobject.getInt("nextFetch");
			String pkg = langJsonobject.getString("pkg");
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("pkg", pkg);
			editor.putString("readyToPlay", readyToPlay.toString());
			editor.putString("haveSuggestions", haveSuggestions.toString());
			editor.putString("noSuggestion", noSuggestion.toString());
			editor.putInt("nextFetch", nextFetch);
			editor.putLong("language_fetch_time", System.currentTimeMillis());
			editor.commit();
			System.out.println("available language refreshed.");
			// The callback is told of success with a null result before the ready-to-play
			// notification runs.
			if(callback != null){
				callback.onSuccess(null);
			}
			JSONArray readyToPlayArray = TranslationManager.filterAvailable(owner.getInterestedLocales(), readyToPlay);
			if(readyToPlayArray.length() > 0){
				TranslationManager.notifyLanguages(owner, readyToPlayArray);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(callback != null){
				callback.onFail2(e.getMessage());
			}
		}
		
	}

	@Override
	public final void onFail2(String result) {
		System.err.println("available language unable to refresh " + result);
		if(callback != null){
			callback.onFail2(result);
		}
	}

}
