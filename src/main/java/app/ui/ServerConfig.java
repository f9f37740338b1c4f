/*
 * Runs Wi-Fi play over TCP port 2222 in two roles: start2 hosts a ConnectionServer on its own
 * thread, and connectTo resolves a host and opens a SocketConnection to it. The ServerListener
 * methods forward each event to the GameContext listener when it is non-null, while
 * SocketConnection and its reader reach that same field through ServerHolder. serverThread is null
 * until start2 and again after stop, and connection is null after disconnect.
 */
package app.ui;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

public final class ServerConfig implements ServerListener {
    public static int maxClients = 4;
    private ConnectionServer serverThread;
    public SocketConnection connection;
    /**
     * Receives every forwarded event; it is package-private so SocketConnection and
     * SocketReaderThread can read it through ServerHolder.
     */
    GameContext listener;

    public ServerConfig(GameContext listener) {
        this.listener = listener;
    }

	/**
	 * Starts at most one server; a call while serverThread is set only prints a message. The
	 * accept loop runs on a new thread through ServerAcceptTask, so this method returns at once.
	 */
	public void start2() {
        if (serverThread == null) {
            serverThread = new ConnectionServer(this);
            new Thread(new ServerAcceptTask(serverThread)).start();
        } else {
            System.out.println("server is already running........");
        }
    }

	/**
	 * Opens a client socket to the address on port 2222. If the dial fails, SocketConnection
	 * reports it to onServerError and leaves socket null, so onConnected is not called. An
	 * IOException from the constructor ends the process through System.exit(0).
	 */
	private void connect(InetAddress address) {
        try {
			connection = new SocketConnection(address, new ServerHolder(this));
			InetAddress host = null;
			if (connection.socket != null) {
				host = connection.socket.getInetAddress();
				listener.onConnected(host);
			}
        } catch (IOException e) {
            e.printStackTrace();
            System.exit(0);
        }

    }

	@Override 
	public void onMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }

	@Override 
	public void onConnectionError(Exception exception) {
        if (listener != null) {
            listener.onConnectionError(exception);
        }
    }

	@Override 
	public void onStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

	@Override 
	public void onConnected(InetAddress host) {
        // The log text names port 2222, the same port SocketConnection dials.
        System.out.println("client " + host.toString() + " connected on port 2222");
        System.out.println("total clients are " + clientCount());
        if (listener != null) {
            listener.onConnected(host);
        }
    }

	/**
	 * Returns 0 when serverThread is null, which it is before start2 and after stop.
	 */
	private int clientCount() {
        ConnectionServer server = serverThread;
        return server != null ? server.getClientCount() : 0;
    }

	@Override 
	public void onClientDisconnected(InetAddress client) {
        if (listener != null) {
            listener.onClientDisconnected(client);
        }
    }

	/**
	 * InetAddress.getByName may perform a DNS lookup and block. An unknown host goes to
	 * onConnectionError and connect is never called.
	 */
	public void connectTo(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            System.out.println("Connectivity.HostName" + address.getHostName());
            connect(address);
        } catch (UnknownHostException e) {
            if (listener != null) {
                listener.onConnectionError(e);
            }
        }
    }

	/**
	 * Public entry to findWifiAddress; it returns null when no address is found.
	 */
	public static String getWifiAddress() {
        return findWifiAddress();
    }

	private static String findWifiAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                List<InetAddress> addrs = Collections.list(networkInterface.getInetAddresses());
                for (InetAddress address : addrs) {
                    if (address instanceof Inet4Address) {
                        InetAddress inet4Address = address;
                        if (networkInterface.getDisplayName().contains("wlan")) {
                            String addr = inet4Address.getHostAddress().toString();

                            if (addr != null && !addr.isEmpty()) {
                                return addr;
                            }
                            // The first wlan IPv4 address decides the result. An empty one returns
                            // null without checking other interfaces.
                            return null;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            System.out.println("Connectivity.getWifiAddress()  " + e.getMessage());
        }
        return null;
    }

	public void stop() {
        if (serverThread != null) {
            serverThread.broadcast(findWifiAddress() + "_shutdown");
            serverThread.close();
            serverThread = null;
        }
        // Runs whether or not a server was running.
        System.gc();
    }

	/**
	 * Leaves the Wi-Fi table: a relay this device hosts stops, and its own link to the relay
	 * closes, so send does nothing until the next connect.
	 */
	public void disconnect() {
        stop();
        if (connection != null && connection.socket != null) {
            try {
                connection.socket.close();
            } catch (IOException e) {
                System.out.println(e.getMessage());
            }
        }
        // Cleared even when closing failed or no socket was ever opened.
        connection = null;
    }

	@Override 
	public void onStop() {
        if (listener != null) {
            listener.onStop();
        }
    }

	@Override 
	public void onServerError(Exception e) {
        if (listener != null) {
            listener.onServerError(e);
        }
    }

	@Override 
	public void onDisconnected() {
        if (listener != null) {
            listener.onDisconnected();
        }
    }

	@Override 
	public void onClientConnected(InetAddress client) {
        System.out.println("client " + client.toString() + " connected on port 2222");
        System.out.println("total clients are " + clientCount());
        if (listener != null) {
            listener.onClientConnected(client);
        }
    }
}
