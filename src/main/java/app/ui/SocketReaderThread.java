/*
 * Reads newline-terminated lines from the connection's socket on its own thread and forwards each
 * one to the listener's onMessage. It stops when the stream ends or fails, and in both cases
 * closes the socket in the finally block.
 */
package app.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

final class SocketReaderThread extends Thread {
    private SocketConnection connection;

    SocketReaderThread(SocketConnection connection) {
        this.connection = connection;
    }

	@Override
    public void run() {
        BufferedReader reader;
        try {
            reader = new BufferedReader(new InputStreamReader
											(connection.socket.getInputStream()));
            String message;
            do {
                message = reader.readLine();
                // A null line means the peer closed the stream; the loop then ends without calling
                // onDisconnected.
                if (message == null) break;
                // Lines that read exactly "null" are dropped.
                if (!message.equals("null")) {
                    ServerConfig ownerServer = connection.owner.server;
                    if (ownerServer.listener != null) {
                        ownerServer.listener.onMessage(message);
                    }
                }
            } while (message != null);
        } catch (IOException e) {
            // Only an IOException, such as a reset or a socket closed locally, reports
            // onDisconnected.
            ServerConfig ownerServer = connection.owner.server;
            if (ownerServer.listener != null) {
                ownerServer.listener.onDisconnected();
            }
        } finally {
            try {
                connection.socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
