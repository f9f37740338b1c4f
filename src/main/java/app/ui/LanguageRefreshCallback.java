/*
 * Reacts to a language-list refresh. On success it posts a new DeferredLoadTask, with the same
 * owner and refresh flag, to the owner activity's UI thread. On failure it shows a short toast.
 */
package app.ui;

import android.widget.Toast;

final class LanguageRefreshCallback implements AdsListener {
	
	private DeferredLoadTask activity;
	private final boolean refresh;

	LanguageRefreshCallback(DeferredLoadTask activity, boolean refresh){
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
	public final void onSuccess(String result) {
		activity.owner.activity.runOnUiThread(new DeferredLoadTask(activity.owner, refresh));
	}

	@Override
	public final void onFail2(String error) {
		Toast.makeText(activity.owner.activity, "Unable to fetch available languages.", Toast.LENGTH_SHORT).show();
	}

}
