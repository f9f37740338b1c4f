/*
 * Passes each outcome of a Facebook connect request back to the render thread through
 * Gdx.app.postRunnable. An error posts a ConnectionDoneTask; success posts a LoginSuccessTask
 * carrying the constructor's id and start time. Neither uses message.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

final class FacebookLoginCallback implements DialogHelper.ResponseCallback {

    final FacebookConnectTask task;

    private final String facebookId;

    private final long startTime;

    FacebookLoginCallback(FacebookConnectTask facebookConnectTask, String facebookId, long startTime) {
        this.task = facebookConnectTask;
        this.facebookId = facebookId;
        this.startTime = startTime;
    }

    @Override
    public final void onError(String message) {
        Gdx.app.postRunnable(new ConnectionDoneTask(this));
    }

    @Override
    public final void onSuccess(String message) {
        Gdx.app.postRunnable(new LoginSuccessTask(this, this.facebookId, this.startTime));
    }
}
