package adsserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.LocalServer;

/**
 * Stands in for the outside cross-promotion server that CrossDialog reads: ads.json (an array of
 * {"name", "pkg", "link"}) and the ad images named by each link, all served as plain files from
 * the folder it is given. It listens on 127.0.0.1 only; CrossDialog is pointed at it with the
 * system property ads.url set to url().
 * Usage: java adsserver.AdsServer &lt;dir&gt; [port]
 */
public final class AdsServer extends LocalServer {

	private final File dir;

	public AdsServer(File dir, int port) throws IOException {
		this.dir = dir;
		listen(port);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(dir, exchange.getRequestURI().getPath()).getCanonicalFile();
		boolean inside = file.getPath().startsWith(dir.getCanonicalPath() + File.separator);
		if (!inside || !file.isFile()) {
			send(exchange, 404, new byte[0]);
			return;
		}
		send(exchange, 200, Files.readAllBytes(file.toPath()));
	}

	public static void main(String[] args) throws IOException {
		AdsServer s = new AdsServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8090);
		System.out.println("Serving " + args[0] + " at " + s.url());
	}
}
