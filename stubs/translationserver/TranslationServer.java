package translationserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import standin.LocalServer;

/**
 * Stands in for the outside translation server that the translation library (TranslationManager,
 * Translator) talks to: translate.php, posttranslate.php and the font files, as the library calls
 * them. It listens on 127.0.0.1 only and keeps its data in the folder it is given:
 * <pre>
 *   &lt;dir&gt;/&lt;package&gt;/&lt;locale&gt;.json  {"country": "Hindi(India)", "status": "ready" | "suggested" | "none",
 *                                "content": {"English text": "translated text", ...}, "font": "hi.ttf"}
 *   &lt;dir&gt;/fonts/&lt;file&gt;               the font files, served as &lt;base url&gt;fonts/&lt;file&gt;
 * </pre>
 * Usage: java translationserver.TranslationServer &lt;dir&gt; [port]
 */
public final class TranslationServer extends LocalServer {

	/** Days a client keeps its language list before it asks again. */
	static final int NEXT_FETCH_DAYS = 1;

	private final File dir;

	public TranslationServer(File dir, int port) throws IOException {
		this.dir = dir;
		listen(port);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.contains("/fonts/")) {
				File font = new File(new File(dir, "fonts"), path.substring(path.lastIndexOf('/') + 1));
				if (font.isFile()) {
					send(exchange, 200, Files.readAllBytes(font.toPath()));
				} else {
					send(exchange, 404, new byte[0]);
				}
				return;
			}
			Map<String, String> form = form(exchange);
			String pkg = form.get("pkg");
			JSONObject answer;
			if (path.endsWith("/posttranslate.php")) {
				answer = post(pkg, form.get("locale"), form.get("json"));
			} else if (path.endsWith("/translate.php")) {
				answer = "fetch".equals(form.get("command")) ? fetch(pkg, form.get("locale")) : languages(pkg);
			} else {
				answer = null;
			}
			if (answer == null) {
				sendJson(exchange, 404, "{\"error\":" + JSONObject.quote("nothing at " + path + " for " + form) + "}");
			} else {
				sendJson(exchange, 200, answer.toString());
			}
		} catch (JSONException e) {
			sendJson(exchange, 400, "{\"error\":" + JSONObject.quote(e.getMessage()) + "}");
		}
	}

	/** The languages offered for a package, by state, each mapping locale to its name. */
	private JSONObject languages(String pkg) throws IOException, JSONException {
		JSONObject ready = new JSONObject(), suggested = new JSONObject(), none = new JSONObject();
		File[] files = new File(dir, pkg).listFiles();
		if (files != null) {
			for (File file : files) {
				String name = file.getName();
				if (!name.endsWith(".json")) continue;
				JSONObject language = read(file);
				String status = language.optString("status");
				JSONObject list = status.equals("ready") ? ready : status.equals("suggested") ? suggested : none;
				list.put(name.substring(0, name.length() - 5), language.optString("country"));
			}
		}
		return new JSONObject().put("pkg", pkg).put("nextFetch", NEXT_FETCH_DAYS)
				.put("readyToPlay", ready).put("haveSuggestions", suggested).put("noSuggestion", none);
	}

	/** A language's strings (as JSON text), its font link (relative to the base URL, or "false") and the characters they use. */
	private JSONObject fetch(String pkg, String locale) throws IOException, JSONException {
		File file = file(pkg, locale);
		if (file == null) return null;
		JSONObject language = read(file);
		JSONObject content = language.optJSONObject("content");
		if (content == null) content = new JSONObject();
		String font = language.optString("font");
		return new JSONObject().put("pkg", pkg).put("locale", locale).put("country", language.optString("country"))
				.put("content", content.toString()).put("font-link", font.length() > 0 ? "fonts/" + font : "false")
				.put("char_set", charSet(content));
	}

	/** Keeps the posted strings: they replace the stored ones key by key, and a language without suggestions now has some. */
	private JSONObject post(String pkg, String locale, String json) throws IOException, JSONException {
		File file = file(pkg, locale);
		if (file == null || json == null) return null;
		JSONObject posted = new JSONObject(json);
		JSONObject language = read(file);
		JSONObject content = language.optJSONObject("content");
		if (content == null) content = new JSONObject();
		for (Iterator<String> keys = posted.keys(); keys.hasNext();) {
			String key = keys.next();
			content.put(key, posted.getString(key));
		}
		language.put("content", content);
		if (!language.optString("status").equals("ready")) language.put("status", "suggested");
		Files.write(file.toPath(), language.toString(1).getBytes(StandardCharsets.UTF_8));
		return new JSONObject().put("pkg", pkg).put("locale", locale).put("saved", posted.length());
	}

	private File file(String pkg, String locale) {
		if (pkg == null || locale == null || pkg.contains("/") || pkg.startsWith(".") || locale.contains("/") || locale.startsWith(".")) return null;
		File file = new File(new File(dir, pkg), locale + ".json");
		return file.isFile() ? file : null;
	}

	private static String charSet(JSONObject content) {
		LinkedHashSet<Integer> chars = new LinkedHashSet<Integer>();
		for (Iterator<String> keys = content.keys(); keys.hasNext();) {
			String text = content.optString(keys.next());
			for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) chars.add(text.codePointAt(i));
		}
		StringBuilder sb = new StringBuilder();
		for (int c : chars) sb.appendCodePoint(c);
		return sb.toString();
	}

	private static JSONObject read(File file) throws IOException, JSONException {
		return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	/** The form fields of the query and of a url-encoded body. */
	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
		for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = part.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
		}
		return form;
	}

	public static void main(String[] args) throws IOException {
		TranslationServer server = new TranslationServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Translation server at " + server.url() + " with data in " + args[0]);
	}
}
