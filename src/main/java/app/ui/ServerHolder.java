/*
 * Holds the ServerConfig that a SocketConnection and its reader thread use to reach the shared
 * listener.
 */
package app.ui;

final class ServerHolder {
    ServerConfig server;

    ServerHolder(ServerConfig server) {
        this.server = server;
    }
}
