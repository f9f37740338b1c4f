/*
 * Holds three language JSON sections until a translation step reports success. It then passes them
 * to the owner's showLanguageChooser in the order haveSuggestions, noSuggestion, readyToPlay. An
 * error leaves the chooser unshown.
 */
package app.ui;

import org.json.JSONObject;

final class SuggestionReadyCallback implements TranslationManager.TranslationCallback{

	private TranslationManager owner;
	private final JSONObject haveSuggestions;
	private final JSONObject noSuggestion;
	private final JSONObject readyToPlay;

	SuggestionReadyCallback(TranslationManager owner, JSONObject haveSuggestions, JSONObject noSuggestion, JSONObject readyToPlay){
		this.owner = owner;
		this.haveSuggestions = haveSuggestions;
		this.noSuggestion = noSuggestion;
		this.readyToPlay = readyToPlay;
	}
	
	@Override
	public final void onError() {
		
	}
	
	@Override
	public final void onSuccess() {
		owner.showLanguageChooser(haveSuggestions, noSuggestion, readyToPlay);
	}
	
}
