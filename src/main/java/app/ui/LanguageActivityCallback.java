/*
 * Receives the success and failure results for a TranslationManager. Either result only copies the
 * owner's callback into a local variable when it is set, and nothing further happens.
 */
package app.ui;

final class LanguageActivityCallback implements AdsListener {

	private TranslationManager owner;

	LanguageActivityCallback(TranslationManager owner){
		this.owner = owner;
	}
	
	@Override
	public final void onSuccess(String result) {
		if(owner.callback != null){
			ArrayListener activity = owner.callback;
		}	
	}

	@Override
	public final void onFail2(String error) {
		if(owner.callback != null){
			ArrayListener activity = owner.callback;
		}
	}

}
