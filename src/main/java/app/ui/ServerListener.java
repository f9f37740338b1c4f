/*
 * Callbacks for server start and stop, clients joining and leaving, client-side connect and
 * disconnect, errors and incoming text lines. ServerConfig implements each one by forwarding to
 * GameContext.
 */
package app.ui;

import java.net.InetAddress;

public interface ServerListener {
    void onStart();
    void onStop();
    void onServerError(Exception e);
    void onConnectionError(Exception exception);
    void onClientConnected(InetAddress client);
    void onClientDisconnected(InetAddress client);
    void onDisconnected();
    void onConnected(InetAddress host);
    void onMessage(String message);
}
