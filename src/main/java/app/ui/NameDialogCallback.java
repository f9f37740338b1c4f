/*
 * Handles the login response from the name dialog by posting a follow-up runnable to the libGDX
 * application thread; the response string is not used.
 */
package app.ui;

import com.badlogic.gdx.Gdx;

final class NameDialogCallback implements DialogHelper.ResponseCallback {

    final ShowNameDialogTask parent;

    NameDialogCallback(final ShowNameDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(final String s) {
        Gdx.app.postRunnable(new SlideInRunnable(this));
    }

    @Override
    public final void onSuccess(final String s) {
        Gdx.app.postRunnable(new GoOfflineRunnable(this));
    }

}
