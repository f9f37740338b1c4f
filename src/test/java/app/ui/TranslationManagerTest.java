/*
 * Tests the translation library on a Robolectric device whose default locale is set to hi_IN.
 * Before each test, two translation files and a 3000-byte font go into a temporary data folder,
 * which TranslationServer serves and TranslationManager is pointed at. listed() creates a manager
 * and waits for the language list to reach the languages_available preferences. chooser() and
 * choose() open and answer the language dialogs on the main looper. waitFor polls because fetches
 * finish off the UI thread. tearDown stops the server, resets the manager's static state and
 * restores the locale.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrezo.translationlib.R;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import translationserver.TranslationServer;

/** The translation library against the stand-in translation server, on a device set to Hindi (India). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranslationManagerTest {
	/**
	 * Gives each test a fresh data folder, removed after it runs.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();

	private TranslationServer server;
	private Activity activity;
	/**
	 * Keeps the JVM default locale so tearDown can restore it; Locale.setDefault is process-wide
	 * and would otherwise carry into later tests.
	 */
	private Locale device;
	private AlertDialog chooser;
	/** What the game hears through its ArrayListener. */
	private final List<String> heard = new ArrayList<String>();
	/**
	 * Records each callback as a string, so a test compares heard with a plain list; choosing
	 * Hindi, for example, yields only "reload labels".
	 */
	private final ArrayListener game = new ArrayListener() {
		public void onResult(JSONArray result) { heard.add("ready " + result); }
		public void onNoData() { heard.add("reload labels"); }
	};

	@Before
	public void setUp() throws Exception {
		device = Locale.getDefault();
		// Set before the activity is built, so the manager reads hi_IN as the device's language.
		Locale.setDefault(new Locale("hi", "IN"));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		File data = folder.newFolder("data");
		// Translation files sit in a folder named by the activity's package name. hi_IN is marked
		// ready and has a font; ta_IN has status none.
		File pkg = new File(data, activity.getPackageName());
		pkg.mkdirs();
		write(new File(pkg, "hi_IN.json"), "{\"country\": \"Hindi\", \"status\": \"ready\", \"font\": \"hi.ttf\","
				+ " \"content\": {\"Play\": \"\u0916\u0947\u0932\u0947\u0902\"}}");
		write(new File(pkg, "ta_IN.json"), "{\"country\": \"Tamil(India)\", \"status\": \"none\", \"content\": {\"Play\": \"Play\"}}");
		new File(data, "fonts").mkdirs();
		// The font is 3000 zero bytes; chosenLanguageGivesItsStringsAndFont checks that the
		// fetched file has this length.
		Files.write(new File(data, "fonts/hi.ttf").toPath(), new byte[3000]);
		server = new TranslationServer(data, 0);
		TranslationManager.setServerUrl(server.url());
		// Reset runs after the URL is set, so no manager state from an earlier test survives into
		// this one.
		TranslationManager.reset();
	}

	@After
	public void tearDown() {
		server.stop();
		TranslationManager.reset();
		Locale.setDefault(device);
	}

	@Test
	public void languageListIsFetchedAndOffered() {
		TranslationManager manager = listed();
		assertEquals("{\"ta_IN\":\"Tamil(India)\"}", activity.getSharedPreferences("languages_available", 0).getString("noSuggestion", null));
		assertTrue(manager.isLanguageListFresh());
		// the device's own language is offered though its name has no "(region)"
		assertEquals(Arrays.asList("Hindi (hi_IN)", "Default (English)", "Other"), chooser(manager).items);
	}

	@Test
	public void chosenLanguageGivesItsStringsAndFont() {
		final TranslationManager manager = listed();
		choose(manager, "Hindi (hi_IN)");
		// Selection completes on a background fetch, so the test polls instead of asserting at
		// once.
		waitFor(() -> "hi_IN".equals(manager.getSelectedLanguage()));
		assertEquals("\u0916\u0947\u0932\u0947\u0902", manager.translate("Play"));
		// A key with no entry in the content map comes back unchanged.
		assertEquals("Exit", manager.translate("Exit"));
		assertEquals(3000, manager.getFontFile().length());
		assertEquals(Arrays.asList("reload labels"), heard);
	}

	@Test
	public void postedCorrectionIsServedBack() {
		final TranslationManager manager = listed();
		choose(manager, "Other");
		// Answers Yes to the alert shown after Other, which opens the list of languages awaiting
		// suggestions.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Dialog suggestions = ShadowDialog.getLatestDialog();
		ListView list = (ListView) find(suggestions.getWindow().getDecorView(), ListView.class, null);
		assertEquals(Arrays.asList("Tamil (ta_IN)"), ((StripedListAdapter) list.getAdapter()).items);
		find(suggestions.getWindow().getDecorView(), TextView.class, "Next").performClick();
		// Next leads to the correction dialog; its done button appearing shows the dialog is up.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.done) != null);
		Dialog rectification = ShadowDialog.getLatestDialog();
		((TextView) rectification.findViewById(R.id.tranlated)).setText("\u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1");
		rectification.findViewById(R.id.done).performClick();
		waitFor(() -> "Thank you for helping us in translation".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));

		// Fetching ta_IN again must now return the text posted through the done button.
		manager.fetchTranslation(manager.getPackageName(), "ta_IN");
		waitFor(() -> manager.translate("Play").equals("\u0bb5\u0bbf\u0bb3\u0bc8\u0baf\u0bbe\u0b9f\u0bc1"));
	}

	@Test
	public void unreachableServerIsReported() throws Exception {
		// Binds a free port and closes it at once, so nothing listens there and the connection is
		// refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		TranslationManager.setServerUrl("http://127.0.0.1:" + closed.getLocalPort() + "/");
		TranslationManager manager = TranslationManager.create(activity, game);
		manager.setLoading(true);
		waitFor(() -> "Unable to fetch available languages.".equals(ShadowToast.getTextOfLatestToast()));
		// A failed fetch stores no "pkg" entry and leaves the list marked stale.
		assertFalse(activity.getSharedPreferences("languages_available", 0).contains("pkg"));
		assertFalse(manager.isLanguageListFresh());
	}

	/** A manager made as MainActivity makes it, once the language list it asks for on first run is in. */
	private TranslationManager listed() {
		TranslationManager manager = TranslationManager.create(activity, game);
		// The "pkg" entry in languages_available is taken as the sign that the list fetch has
		// finished.
		waitFor(() -> activity.getSharedPreferences("languages_available", 0).contains("pkg"));
		return manager;
	}

	/** The language dialog as the game opens it, answered Yes. */
	private StripedListAdapter chooser(TranslationManager manager) {
		// setLoading(true) raises a Yes/No alert first; its positive button opens the chooser,
		// which then becomes the latest alert.
		manager.setLoading(true);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		chooser = ShadowAlertDialog.getLatestAlertDialog();
		return (StripedListAdapter) ((ListView) shadowOf(chooser).getView()).getAdapter();
	}

	private void choose(TranslationManager manager, String title) {
		StripedListAdapter items = chooser(manager);
		((ListView) shadowOf(chooser).getView()).performItemClick(null, items.items.indexOf(title), 0);
		chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static View find(View view, Class<?> type, String text) {
		// Depth-first search that returns the first view of the type whose text matches, or any
		// text when text is null. A non-null text requires the type to be a TextView.
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	private static void idle() {
		// Runs the main-looper tasks that are due now without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the UI thread until the condition holds; network work runs on AsyncTask threads meanwhile. */
	private static void waitFor(BooleanSupplier condition) {
		// Allows 10 seconds of real time. Each pass runs the main looper and checks, then sleeps
		// 10 ms so AsyncTask threads can post their results.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			idle();
			if (condition.getAsBoolean()) return;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	private static void write(File file, String text) throws Exception {
		// Written as UTF-8 so the escaped characters in the JSON reach the server as UTF-8 bytes.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
