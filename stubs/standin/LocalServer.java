package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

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

	protected static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/**
	 * JSON with every character past ASCII written as a \\u escape (as PHP's json_encode does), so
	 * any reader's charset gets it right (the translation library reads answers as ISO-8859-1).
	 */
	protected static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (char c : json.toCharArray()) {
			if (c < 128) sb.append(c);
			else sb.append(String.format("\\u%04x", (int) c));
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		send(exchange, code, sb.toString().getBytes(StandardCharsets.US_ASCII));
	}

	protected static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
