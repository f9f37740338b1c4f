/*
 * Runs the accept loop of a relay server. It opens a listening socket on port 2222, then gives
 * each accepted connection a new ClientThread in the first free slot of the shared clients array.
 * A connection that arrives when every slot is taken is told the server is busy and is closed. A
 * failure to open the socket is reported as a connection error; any later I/O error reports a stop
 * and ends the task.
 */
package app.ui;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;

final class ServerAcceptTask implements Runnable
{
	private ConnectionServer server;

	ServerAcceptTask(ConnectionServer server)
	{
		this.server=server;
	}

	@Override
	public final void run()
	{
		try
		{
			this.server.serverSocket = new ServerSocket(2222);
			System.out.println("server started on " + ServerConfig.getWifiAddress()+" on port " + this.server.serverSocket.getLocalPort());
			this.server.server.onStart();
		}
		catch (IOException ioe)
		{
			ServerConfig controller = this.server.server;
			if (controller.listener != null)
			{
				controller.listener.onConnectionError(ioe);
			}
			// Nothing is listening, so the task ends without entering the accept loop.
			return;
		}

		while (true)
		{
			try
			{
				this.server.socket = this.server.serverSocket.accept();
				int i;
				// Each ClientThread frees its slot when it exits, so a full array can take
				// connections again later.
				for (i = 0; i < ServerConfig.maxClients; i++)
				{
					if (this.server.clients[i] == null)
					{
						this.server.clients[i] = new ClientThread(this.server.socket, this.server.clients, this.server.server);
						this.server.clients[i].start();
						this.server.server.onClientConnected(this.server.socket.getInetAddress());
						break;
					}
				}
				// i reaches the slot count only when the loop found no free slot.
				if (i == ServerConfig.maxClients)
				{
					PrintStream localPrintStream = new PrintStream(this.server.socket.getOutputStream());
					localPrintStream.println("Server too busy. Try later.");
					localPrintStream.close();
					ServerConfig controller = this.server.server;
					InetAddress address = this.server.socket.getInetAddress();
					if (controller.listener != null)
					{
						controller.listener.onClientDisconnected(address);
					}
					this.server.socket.close();
				}
			}
			catch (IOException localIOException2)
			{
				// Closing serverSocket from elsewhere makes accept throw, which lands here and
				// ends the loop.
				ServerConfig controller = this.server.server;
				if (controller.listener != null)
				{
					controller.listener.onStop();
				}
				return;
			}
		}
	}
}
