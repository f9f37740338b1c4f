/*
 * Handles the server's reply to a login or registration request. Errors are logged and forwarded
 * to the caller's callback when there is one. On success, the local "pData.txt" is overwritten and
 * GameContext.login is then called with the stored credentials and the same callback. The caller
 * therefore hears the outcome of that second login rather than of this response.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ObjectOutputStream;

final class LoginServerListener implements DialogHelper.ResponseCallback {

    private GameContext game;
    private final DialogHelper.ResponseCallback listener;
    private final String userName;
    private final String password;
    private final String email;
    private final String token;
    private final String deviceId;
    /**
     * Passed through unchanged to GameContext.login.
     */
    private final boolean remember;

    LoginServerListener(GameContext game, DialogHelper.ResponseCallback listener,
            String userName, String password, String email, String token,
            String deviceId, boolean remember) {
        super();
        this.game = game;
        this.listener = listener;
        this.userName = userName;
        this.password = password;
        this.email = email;
        this.token = token;
        this.deviceId = deviceId;
        this.remember = remember;
    }

    @Override
    public final void onError(String error) {
        System.out.println("TwentyNine.login(...).new ServerListener() {...}.onFail()22"
                + error);
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public final void onSuccess(String response) {
        System.out.println("TwentyNine.login(...).new ServerListener() {...}.onComplete()22"
                + response);
        try {
            FileHandle handle = Gdx.files.local("pData.txt");
            ObjectOutputStream socket = new ObjectOutputStream(
                    handle.write(false));
            // A serialized null is the only object written, so a later read of the first object
            // from this file yields null.
            socket.writeObject(null);
            socket.close();
            // Runs only after the file was written and closed; an exception from the write skips
            // the login.
            game.login(userName, password, email, token, deviceId, remember,
                    listener);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }
    }

}
