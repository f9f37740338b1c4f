/*
 * Runnable that LoginResponseRelay posts when a login fails. It logs the message and passes it to
 * the caller's onError, and does nothing further if the callback is null.
 */
package app.ui;

final class LoginFailRunnable implements Runnable {
    private LoginResponseRelay owner;
    private final String message;
    private final DialogHelper.ResponseCallback callback;

    LoginFailRunnable(LoginResponseRelay relay, String msg,
                      DialogHelper.ResponseCallback responseCallback) {
        this.owner = relay;
        this.message = msg;
        this.callback = responseCallback;
    }

    @Override
    public final void run() {
        System.out.println("login fail" + message);
        if (callback != null) {
            callback.onError(message);
        }
    }
}
