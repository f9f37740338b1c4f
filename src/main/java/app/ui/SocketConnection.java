/*
 * Client end of the port 2222 link. The constructor dials the address, keeps the output stream and
 * starts a SocketReaderThread for incoming lines, and send writes one line per call. Failures go
 * to the listener's onServerError through the owner's ServerConfig.
 */
package app.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

public final class SocketConnection {
    ServerHolder owner;
    public Socket socket;
    private OutputStream output;

    public SocketConnection(InetAddress address, ServerHolder owner) throws IOException {
        this.owner = owner;
        // A failed dial returns early with socket and output null, so send then writes nothing.
        try {
            socket = new Socket(address, 2222);
        } catch (Exception e) {
            ServerConfig ownerServer = owner.server;
            if (ownerServer.listener != null)
                ownerServer.listener.onServerError(e);
            return;
        }
        this.output = socket.getOutputStream();
        new SocketReaderThread(this).start();
    }

    public void send(String message) {
        try {
            if (output != null)
            {
                // Each message ends with CRLF so the reader's readLine can split on it; getBytes
                // uses the platform default charset.
                message += "\r\n";
                output.write(message.getBytes());
                output.flush();
            }

        } catch (IOException e) {
        	System.out.println(e.getMessage());
            ServerConfig ownerServer = owner.server;
            if (ownerServer.listener != null)
                ownerServer.listener.onServerError(e);
        }
    }
}
