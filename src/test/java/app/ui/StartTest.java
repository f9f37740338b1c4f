package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class StartTest extends Host {

	@Test
	public void startsOnTheHomeScreenAndPlaysOffline() throws Exception {
		start();
		assertEquals(HomeScreen.class, game.getScreen().getClass());
		List<String> texts = texts();
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Login", "Play Offline", "Play as Guest")));

		tap("Play Offline");
		frames(3);
		assertEquals(LobbyScreen.class, game.getScreen().getClass());
		assertEquals(GameContext.ConnectionState.OFFLINE, game.connectionState);
	}
}
