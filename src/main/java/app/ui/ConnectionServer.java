/*
 * Keeps a fixed-size table of client handler threads for a server socket. It sends a text line to
 * every connected client and can stop all handlers. close and broadcast lock the same client
 * array, so they never run at the same time. Errors go to the config's listener when one is set.
 */
package app.ui;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public final class ConnectionServer {
	Socket socket;
	ServerConfig server;
	ServerSocket serverSocket;
	/**
	 * The slot count comes from ServerConfig.maxClients; a null slot is free.
	 */
	ClientThread[] clients = new ClientThread[ServerConfig.maxClients];

	public ConnectionServer(ServerConfig server) {
		this.server = server;
	}

	public final void close() {
		try {
			// With no server socket, nothing is done, and the client slots are left untouched.
			if (serverSocket != null) {
				synchronized (clients) {
					// Stop and drop every client handler.
					for (int i = 0; i < ServerConfig.maxClients; i++) {
						if (clients[i] != null) {
							// Clearing running signals the handler to stop, and the slot is then
							// freed.
							clients[i].running = false;
							clients[i] = null;
						}
					}
				}

				serverSocket.close();
			}
		} catch (IOException e) {
			if (server.listener != null) server.listener.onConnectionError(e);
		}
	}

	public final int getClientCount() {
		int count = 0;

		if (clients != null) {
			for (int i = 0; i < clients.length; i++) {
				if (clients[i] != null) count++;
			}
		}

		return count;
	}

	public final void broadcast(String msg) {
		try {
			synchronized (clients) {
				for (int i = 0; i < ServerConfig.maxClients; i++) {
					ClientThread client = clients[i];
					// Clients whose address is still null are skipped.
					if (client != null && client.clientAddress != null) {
						client.output.println(msg);
					}
				}
			}
		} catch (Exception e) {
			if (server.listener != null) server.listener.onConnectionError(e);
		}
	}

}
