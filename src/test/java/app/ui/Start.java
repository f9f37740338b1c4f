package app.ui;

import org.junit.Test;

/** The start command (README): runs the app on its host and prints what the screen shows. */
public class Start extends Host {
	@Test
	public void show() {
		start();
		System.out.println("Screen: " + game.getScreen().getClass().getSimpleName());
		for (String text : texts()) System.out.println("  " + text);
	}
}
