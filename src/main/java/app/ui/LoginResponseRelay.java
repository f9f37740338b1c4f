/*
 * Moves login responses onto the libGDX render thread. Each outcome is wrapped in a runnable and
 * posted with Gdx.app.postRunnable, so the caller's callback and the profile update in
 * LoginSuccessRunnable run there rather than on the thread that delivered the response.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

final class LoginResponseRelay implements DialogHelper.ResponseCallback {
    private final String username;
    private final DialogHelper.ResponseCallback callback;
    final GameContext game;

    LoginResponseRelay(GameContext gameContext, DialogHelper.ResponseCallback responseCallback,
                       String name) {
        this.game = gameContext;
        this.callback = responseCallback;
        this.username = name;
    }

    @Override
    public final void onError(String paramString) {
        Gdx.app.postRunnable(new LoginFailRunnable(this, paramString, callback));
    }

    @Override
    public final void onSuccess(String paramString) {
        Gdx.app.postRunnable(new LoginSuccessRunnable(this, paramString, username, callback));
    }
}
