package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * What the stand-ins for the outside servers (translation, game, cross-promotion) share: an HTTP
 * server on 127.0.0.1 only, its base URL, and the sending of an answer.
 */
public abstract class LocalServer implements HttpHandler {

	private HttpServer server;

	/** Starts answering at this port (0: any free one); a subclass calls it once its data is ready. */
	protected final void listen(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The base URL the game is pointed at. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	protected static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
