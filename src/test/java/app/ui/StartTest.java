/*
 * Launches the app through Host and checks that the home screen offers its three ways in. It then
 * dismisses the first-launch welcome panel and taps Play Offline. Finally it expects the lobby, an
 * OFFLINE connection state and a Go Online button.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

public class StartTest extends Host {

	@Test
	public void startsOnTheHomeScreenAndPlaysOffline() throws Exception {
		start();
		assertEquals(HomeScreen.class, game.getScreen().getClass());
		List<String> texts = texts();
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Login", "Play Offline", "Play as Guest")));

		// The first launch welcomes the player; Enter lets the home screen show.
		WelcomePanel welcome = find(WelcomePanel.class);
		assertNotNull(welcome);
		// Taps the welcome panel's last child, the Enter button named in the comment above.
		tap(welcome.getChildren().peek());
		// Moving the main looper on by a second runs the tasks the tap posted, so the next frames
		// can draw the panel gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		frames(2);
		assertNull(find(WelcomePanel.class));

		tap("Play Offline");
		frames(3);
		assertEquals(LobbyScreen.class, game.getScreen().getClass());
		assertEquals(GameContext.ConnectionState.OFFLINE, game.connectionState);
		assertTrue(texts().contains("Go Online"));
	}
}
