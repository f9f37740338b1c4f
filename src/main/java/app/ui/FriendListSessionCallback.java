/*
 * Session callback that fetches the user's invitable friends. With no session, it reports an empty
 * friend list to the callback right away, and only when a callback is set. With a session, it
 * sends an asynchronous Graph GET to me/invitable_friends/ with an empty exclude_ids parameter.
 * FriendListCallback then handles the response, using this object and the same list callback.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.cynotro.cardgame29.free.MainActivity;

import java.util.ArrayList;

final class FriendListSessionCallback implements SessionCallback {
    private ShareDialogRunnable screen;
    private final FriendListCallback2 callback;

    FriendListSessionCallback(ShareDialogRunnable runnable, FriendListCallback2 listCallback) {
        this.screen = runnable;
        this.callback = listCallback;
    }

    @Override
    public final void onSession(Session session) {
        System.out.println("MainActivity.getFriendList()2");
        final ArrayList localTreeSet;
        if (session == null) {
            // A capacity of 1 only sizes the list; it is still empty when converted to friends.
            localTreeSet = new ArrayList(1);
            if (callback != null) {
                callback.onItems(MainActivity.toFriends(localTreeSet));
            }
            return;
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("exclude_ids", "");
        Request localRequest = new Request(session, "me/invitable_friends/", localBundle, HttpMethod.GET, new FriendListCallback(this, callback));
        localRequest.executeAsync();
    }
}
