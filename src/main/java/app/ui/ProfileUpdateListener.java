/*
 * Reacts to the outcome of a profile update request. Both callbacks log the message and post a
 * task back to the libGDX application thread. A failure saves the map locally through
 * ProfileSaveTask; a success runs ProfileUpdatedTask.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

import java.util.Map;

final class ProfileUpdateListener
        implements DialogHelper.ResponseCallback {
    private GameContext game;
    private final Map data;

    ProfileUpdateListener(GameContext game, Map data) {
        this.game = game;
        this.data = data;
    }

    @Override
    public final void onError(String message) {
        System.out.println("TwentyNine.updateProfile(...).new ServerListener() {...}.onFail()" + message);
        // The file write is posted as a task instead of done inline, so it runs on the application
        // thread.
        Gdx.app.postRunnable(new ProfileSaveTask(this, this.data));
    }

    @Override
    public final void onSuccess(String response) {
        System.out.println("TwentyNine.updateProfile(...).new ServerListener() {...}.onComplete()" + response);
        Gdx.app.postRunnable(new ProfileUpdatedTask(this));
    }
}
