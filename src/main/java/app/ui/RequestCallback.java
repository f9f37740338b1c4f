/*
 * Answers a request: an error posts the show-dialog task and a success posts the go-online task.
 * Both run on the libGDX render thread, and the message is ignored.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

final class RequestCallback
	implements DialogHelper.ResponseCallback
{
	final HomeScreen owner;

	RequestCallback(HomeScreen paramScoreData)
	{
		this.owner = paramScoreData;
	}

	public final void onError(String paramString)
	{
		Gdx.app.postRunnable(new ShowDialogTask2(this));
	}

	public final void onSuccess(String paramString)
	{
		Gdx.app.postRunnable(new GoOnlineTask2(this));
	}
}
