/*
 * Callback that receives a Facebook Session object.
 */
package app.ui;

import com.facebook.Session;

public interface SessionCallback {
    void onSession(Session session);
}
