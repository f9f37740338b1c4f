package app.ui;

import com.cynotro.cardgame29.free.MainActivity;

/**
 * Result and error text are both ignored; either outcome only reads owner.callback when it is set.
 */
final class LanguageActivityCallback implements CrossDialog.AdsListener {

	private LanguageScreen owner;

	LanguageActivityCallback(LanguageScreen owner){
		this.owner = owner;
	}
	
	@Override
	public final void onSuccess(String result) {
		if(owner.callback != null){
			MainActivity activity = owner.callback;
		}	
	}

	@Override
	public final void onFail2(String error) {
		if(owner.callback != null){
			MainActivity activity = owner.callback;
		}
	}

}
