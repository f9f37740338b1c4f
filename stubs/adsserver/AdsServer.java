package adsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the outside cross-promotion server that CrossDialog reads: ads.json (an array of
 * {"name", "pkg", "link"}) and the ad images named by each link, all served as plain files from
 * the folder it is given. It listens on 127.0.0.1 only; CrossDialog is pointed at it with the
 * system property ads.url set to url().
 * Usage: java adsserver.AdsServer &lt;dir&gt; [port]
 */
public final class AdsServer implements HttpHandler {

	private final File dir;
	private final HttpServer server;

	public AdsServer(File dir, int port) throws IOException {
		this.dir = dir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The base URL for the ads.url property. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(dir, exchange.getRequestURI().getPath()).getCanonicalFile();
		boolean inside = file.getPath().startsWith(dir.getCanonicalPath() + File.separator);
		if (!inside || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		AdsServer s = new AdsServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8090);
		System.out.println("Serving " + args[0] + " at " + s.url());
	}
}
