package app.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.pelrezo.twentynine.utils.UserProfileData;

/**
 * A player's avatar picture. At the table it also keeps the player's turn state: idle while
 * another seat moves, tracking while this player's turn runs, and when that last changed.
 */
public class IdleTracker extends Actor {

	public GameContext game;
	public UserProfileData user;
	public String imageUrl;
	public boolean idle;
	public boolean tracking;
	public long lastActivity;

	private Texture picture;
	private String picturePath;

	/** The current player's avatar, of the given size. */
	public IdleTracker(float width, float height, GameContext game) {
		this(game.userProfile, game);
		setSize(width, height);
	}

	public IdleTracker(UserProfileData user, GameContext game) {
		this.game = game;
		this.user = user;
		this.imageUrl = user.imgUrl;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		String path = "data/Avatars/" + user.avtar;
		if (!path.equals(picturePath)) {
			if (picture != null)
				picture.dispose();
			picture = new Texture(path);
			picturePath = path;
		}
		batch.draw(picture, getX(), getY(), getWidth(), getHeight());
	}

	@Override
	protected void setStage(Stage stage) {
		super.setStage(stage);
		if (stage == null && picture != null) {
			picture.dispose();
			picture = null;
			picturePath = null;
		}
	}
}
