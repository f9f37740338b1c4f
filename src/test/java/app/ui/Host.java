package app.ui;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.SnapshotArray;
import com.android.vending.billing.InAppBillingService;
import com.cynotro.cardgame29.free.MainActivity;
import com.facebook.Session;
import com.unity3d.ads.android.UnityAds;

import adsserver.AdsServer;
import gameserver.GameServer;
import translationserver.TranslationServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The program's host: starts MainActivity under Robolectric as Android would, does the GL surface's
 * part (a GL that answers every call, then the surface's size and frames), and lets a test or the
 * start command run frames, read what the screen shows and tap actors. Nothing is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGraphics.class, instrumentedPackages = {"com.badlogic.gdx.backends.android"})
public abstract class Host {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected GameContext game;
	/** The stand-ins run once for all the tests of a run, like the outside servers they stand for. */
	protected static File translationData, adsData;
	protected static TranslationServer translationServer;
	protected static GameServer gameServer;
	protected static AdsServer adsServer;
	private GL10 gl10;

	/**
	 * Starts the app as its users do, with the outside servers' stand-ins on this machine: the
	 * activity's lifecycle, then the surface, which creates the game.
	 */
	protected GameContext start() throws Exception {
		if (translationServer == null) {
			translationData = Files.createTempDirectory("translation").toFile();
			adsData = Files.createTempDirectory("ads").toFile();
			translationServer = new TranslationServer(translationData, 0);
			gameServer = new GameServer(new File("src/main/assets"), 0);
			adsServer = new AdsServer(adsData, 0);
		}
		System.setProperty("translation.url", translationServer.url());
		System.setProperty("gameserver.url", gameServer.url());
		System.setProperty("ads.url", adsServer.url());
		newProcess();
		// The device plays any sound file as one second of audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Application app = RuntimeEnvironment.getApplication();
		PlayStandIn.install(app, new InAppBillingService(app));
		// Android hands a connectivity receiver the last connectivity broadcast when it registers.
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		ClassLoader loader = getClass().getClassLoader();
		gl10 = (GL10) Proxy.newProxyInstance(loader, new Class[] {GL10.class}, (p, m, args) -> null);
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(loader, new Class[] {GL20.class}, (p, m, args) -> {
			if (args != null)
				for (Object o : args)
					if (o instanceof IntBuffer) ((IntBuffer) o).put(0, 1);
			Class<?> r = m.getReturnType();
			return r == int.class ? 1 : r == boolean.class ? true : r == String.class ? "" : null;
		});
		((AndroidGraphics) Gdx.graphics).onSurfaceChanged(gl10, 800, 480);
		game = MainActivity.getGame(activity);
		frames(2);
		return game;
	}

	/**
	 * Robolectric runs every test in one JVM and keeps the app's classes loaded; a start on a device
	 * is a new process, so the app's singletons begin empty again.
	 */
	private static void newProcess() throws Exception {
		for (Class<?> c : new Class<?>[] {SoundManager.class, CrossDialog.class, AchievementManager.class, SpriteCache.class,
				WifiApManager.class, UnityAds.class})
			for (Field field : c.getDeclaredFields())
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					field.set(null, field.getType() == boolean.class ? (Object) false : null);
				}
		DeckAssets.assets = new AssetManager();
		DealerTable.cardCodes.clear();
		TranslationManager.reset();
		Session.setActiveSession(null);
		Field facebook = FacebookFacade.class.getDeclaredField("instance");
		facebook.setAccessible(true);
		facebook.set(null, null);
		Field pool = FloatingMessage.class.getDeclaredField("pool");
		pool.setAccessible(true);
		((com.badlogic.gdx.utils.Array<?>) pool.get(null)).clear();
	}

	/** Runs n frames: posted runnables, then render. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++)
			((AndroidGraphics) Gdx.graphics).onDrawFrame(gl10);
	}

	/** The stages that take input now, topmost first. */
	protected List<Stage> stages() {
		List<Stage> stages = new ArrayList<Stage>();
		InputProcessor input = Gdx.input.getInputProcessor();
		if (input instanceof InputMultiplexer)
			for (InputProcessor p : ((InputMultiplexer) input).getProcessors())
				if (p instanceof Stage) stages.add((Stage) p);
		return stages;
	}

	/** The texts of the visible labels and buttons on every stage. */
	protected List<String> texts() {
		List<String> out = new ArrayList<String>();
		for (Stage s : stages()) collect(s.getRoot(), out, null);
		return out;
	}

	/** The visible actor showing this text, or named so; null when none. */
	protected Actor find(String text) {
		for (Stage s : stages()) {
			List<Actor> found = new ArrayList<Actor>();
			collect(s.getRoot(), new ArrayList<String>(), found);
			for (Actor a : found)
				if (text.equals(a.getName()) || text.equals(textOf(a))) return a;
		}
		return null;
	}

	/** The first visible actor of this class on any stage; null when none. */
	protected <T extends Actor> T find(Class<T> type) {
		for (Stage s : stages()) {
			List<Actor> found = new ArrayList<Actor>();
			collect(s.getRoot(), new ArrayList<String>(), found);
			for (Actor a : found)
				if (type.isInstance(a)) return type.cast(a);
		}
		return null;
	}

	/** Touches the actor's centre down and up through the game's input, then runs a frame. */
	protected void tap(Actor actor) {
		Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(v);
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown((int) v.x, (int) v.y, 0, 0);
		input.touchUp((int) v.x, (int) v.y, 0, 0);
		frames(1);
	}

	protected void tap(String text) {
		Actor a = find(text);
		if (a == null) throw new AssertionError("nothing shows \"" + text + "\" in " + texts());
		tap(a);
	}

	private static String textOf(Actor a) {
		if (a instanceof Label) return ((Label) a).getText().toString();
		if (a instanceof TextButton) return ((TextButton) a).getText().toString();
		return null;
	}

	private static void collect(Actor a, List<String> texts, List<Actor> actors) {
		if (!a.isVisible()) return;
		if (actors != null) actors.add(a);
		String t = textOf(a);
		if (t != null && !t.trim().isEmpty()) texts.add(t.trim());
		if (a instanceof TextButton) return;
		if (a instanceof Group) {
			SnapshotArray<Actor> children = ((Group) a).getChildren();
			for (int i = 0; i < children.size; i++) collect(children.get(i), texts, actors);
		}
	}
}
