package app.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

/** The start command (README): runs the app on its host and prints what the screen shows. */
public class Start extends Host {
	@Test
	public void show() throws Exception {
		start();
		System.out.println("Screen: " + game.getScreen().getClass().getSimpleName());
		for (Stage stage : stages())
			for (Actor actor : stage.getActors())
				if (actor instanceof ModalPanel && actor.isVisible())
					System.out.println("Popup: " + actor.getClass().getSimpleName());
		for (String text : texts())
			System.out.println("  " + text);
	}
}
