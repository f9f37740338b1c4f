/*
 * Serves one connected client of a line relay: each line read from its socket is written to every
 * registered client until the stream ends or a quit command arrives. Threads share one slot array
 * with the accept task. A thread counts as registered once it finds itself in that array and sets
 * clientAddress. On exit it clears its own slot so the slot can be reused, and the disconnect is
 * reported to the server's listener.
 */
package app.ui;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;

public final class ClientThread extends Thread
{
	private DataInputStream input = null;
	PrintStream output = null;
	private Socket socket = null;
	private final ClientThread[] clients;
	private int maxClients;
	boolean running;
	private ServerConfig server;
	String clientAddress = null;
	private InetAddress address;

	public ClientThread(Socket socket, ClientThread[] clients, ServerConfig server)
	{
		this.socket = socket;
		this.clients = clients;
		this.server = server;
		// The slot count is fixed from the array length at construction.
		maxClients = clients.length;
	}

	@Override
	public final void run()
	{
		int maxClientsCount = maxClients;
		ClientThread[] clients = this.clients;
		boolean notified = false;

		try
		{
			this.input = new DataInputStream(this.socket.getInputStream());
			// readLine makes one char of each byte; ISO-8859-1 writes each back as that byte, so
			// the relay passes the senders' bytes (UTF-8 names included) on unchanged.
			this.output = new PrintStream(this.socket.getOutputStream(), false, "ISO-8859-1");
			String name = socket.getInetAddress().getHostAddress().toString();
			
			// Only a thread already placed in the array gets a clientAddress; a thread not found
			// there never receives relayed lines.
			synchronized (this)
			{
				for (int i = 0; i < maxClientsCount; i++)
				{
					if ((clients[i] != null) && (clients[i] == this))
					{
						this.clientAddress = name;
						this.address = InetAddress.getByName(this.clientAddress);
						break;
					}
				}
			}
			
			this.running = true;
			String text;
			while (this.running)
			{
				text = this.input.readLine();

				// Relay each line to every client until the stream ends or a quit command arrives
				if (socket.isConnected() && (text != null) && (!text.startsWith("@quit")) && (!text.startsWith("@Disconnect")))
				{
					synchronized (this)
					{
						for (int i = 0; i < maxClientsCount; i++)
						{
							ClientThread client = clients[i];
							// Clients without an address yet are skipped, and the sender gets its
							// own line back like any other registered client.
							if ((client != null) && (client.clientAddress != null))
							{
								client.output.println(text);
							}
						}
					}
				}
				else {
					this.running = false;
					break;	
				}
			}
			// The farewell goes only to this client, before its streams close.
			this.output.println("*** Bye " + name + " ***");
			ServerConfig controller = this.server;
			InetAddress byName = InetAddress.getByName(name);
			if (controller.listener != null)
			{
				controller.listener.onClientDisconnected(byName);
			}
			// Set before closing, so a close failure below does not report the disconnect a second
			// time.
			notified = true;
			this.input.close();
			this.output.close();
			this.socket.close();
		}
		catch (IOException e)
		{
			System.out.println("clientThread.run()  " + e.getMessage());
			if (!notified && (this.server.listener != null))
			{
				this.server.listener.onClientDisconnected(this.socket.getInetAddress());
			}
			try
			{
				this.socket.close();
			}
			catch (IOException ignored)
			{
			}
		}

		// Runs after both a normal exit and an error, freeing the slot that the accept task scans
		// for null.
		synchronized (this)
		{
			for (int i = 0; i < maxClientsCount; i++)
			{
				if (clients[i] == this)
				{
					clients[i].running = false;
					clients[i] = null;
				}
			}
		}
	}
}
