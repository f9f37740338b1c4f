/*
 * Handles a successful login response on the render thread. It parses the JSON, stores a parsed
 * user profile in the game context when the "result" flag is true, and then forwards the raw
 * response text to the caller.
 */
package app.ui;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

final class LoginSuccessRunnable implements Runnable {
    private LoginResponseRelay owner;
    private final String response;
    private final String username;
    private final DialogHelper.ResponseCallback callback;

    LoginSuccessRunnable(LoginResponseRelay relay, String text, String name,
                         DialogHelper.ResponseCallback responseCallback) {
        this.owner = relay;
        this.response = text;
        this.username = name;
        this.callback = responseCallback;
    }

    @Override
    public final void run() {
        System.out.println("login success" + response);
        // Any exception is caught here and turned into onError with the raw response instead of
        // onSuccess. This covers malformed JSON, a missing "result" field, a failing parseUser, or
        // a throwing onSuccess.
        try {
            JsonValue json = new JsonReader().parse(response);
            if (json.getBoolean("result")) {
                owner.game.userProfile = GameContext.parseUser(json, username);
            }
            // onSuccess is sent even when result is false; in that case the profile is left
            // unchanged.
            if (callback != null) {
                callback.onSuccess(response);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (callback != null) {
                callback.onError(response);
            }
        }
    }
}
