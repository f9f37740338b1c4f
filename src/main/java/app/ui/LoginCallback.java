/*
 * Login result callback: either a cancellation or the user id, token, names and avatar URL.
 */
package app.ui;

public interface LoginCallback {
    void onCancel();

    void onResult(String userId, String accessToken, String firstName, String lastName, String avatarUrl);
}
