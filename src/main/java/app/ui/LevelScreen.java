/*
 * Game-table screen for one city level. The constructor loads the city's background, the header
 * sprites and a stage holding the level-bar panel, then creates the table overlay and tells it
 * whose turn it is. render draws the background, the exit and info buttons and the table with the
 * shared batch, then updates and draws the stage. Touch-downs are turned into world coordinates
 * and passed to the table, and they open the options or help popup when they hit those buttons.
 * show and hide post stage work to the render thread.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public final class LevelScreen extends BaseScreen {
	public LevelBar panel;
	Stage stage;
	private SpriteBatch batch;
	Sprite background;
	String levelName;
	public GameContext game;
	public long duration;
	public LobbyScreen.City level;
	private Sprite exitButton;
	private Sprite infoButton;
	Sprite levelBar;
	Sprite levelGreenMid;
	Sprite levelGreenEnd;
	private OrthographicCamera camera;
	public ModalPanel hud;
	public GameTableScreen overlay;


	/**
	 * myTurn is passed on only to the overlay's first onTurnChanged call.
	 */
	public LevelScreen(GameContext game, long duration, LobbyScreen.City level, boolean myTurn) {
		this.game = game;
		this.duration = duration;
		this.level = level;
		this.batch = game.batch;
		camera = game.camera;
		// The path comes from the city constant's name, e.g. constant X loads data/bg/bg_X.jpg.
		background = new Sprite(new Texture(Gdx.files.internal("data/bg/bg_"+level.name()+".jpg")));
		background.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		levelName = game.userProfile.name;
		// Only the first word of the profile name is kept.
		if(levelName.contains(" ")){
			levelName = levelName.split(" ")[0];
		}
		exitButton = game.getSprite("exit");
		exitButton.setSize(43, 43);
		infoButton = game.getSprite("info");
		infoButton.setSize(43, 43);
		// The exit button starts at the very top edge; animateExit tweens it toward screenHeight -
		// 50 over 0.5 s.
		exitButton.setPosition(Labels.screenWidth - 50, Labels.screenHeight - 0);
		levelBar = game.getSprite("level bar");
		levelGreenMid = game.getSprite("level_green_mid");
		levelGreenEnd = game.getSprite("level_green_end");
		// The stage stretches the fixed screenWidth by screenHeight coordinate space over the
		// window and shares the game camera.
		stage = new Stage(new ScalingViewport(Scaling.stretch, Labels.screenWidth,Labels.screenHeight, game.camera));
		panel = new LevelBar(this, game, game);
		panel.addListener(new OpenStoreListener(this, game));
		
		panel.setPosition(10, Labels.screenHeight - 80);

		stage.addActor(panel);
		// The overlay is created after the panel and then given the initial turn.
		overlay = new GameTableScreen(game, duration, this);
		overlay.onTurnChanged(myTurn);
	}

	@Override
	public void show() {
		Gdx.app.postRunnable(new AddStageProcessorRunnable(game, stage));
		
		if (SoundManager.instance == null) SoundManager.instance = new SoundManager();
		SoundManager sounds = SoundManager.instance;
		if (sounds.casinoMusic != null) {
			sounds.casinoMusic.pause();
		}
	}

	public void animateExit(){
		Tween.to(exitButton, 2, 0.5f).target(Labels.screenHeight - 50).start(game.tweens.tweenManager);
	}

	@Override
	public void render(float delta) {
		// The batch must be ended before stage.draw, which draws with the stage's own batch.
		batch.begin();
		
		//draw background
		batch.draw(background, 0, 0);

		exitButton.draw(batch);
		// The info button is repositioned every frame 60 px left of the exit button, so it follows
		// the exit animation.
		infoButton.setPosition(exitButton.getX() - 60, exitButton.getY());
		infoButton.draw(batch);
		overlay.drawTable(batch);
		batch.end();

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Keeps the stretched viewport matched to the new window size.
		stage.getViewport().update(width, height);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void hide() {
		// Stage disposal is posted so it runs on the render thread rather than inside hide.
		Gdx.app.postRunnable(new StageDisposer(this));
	}

	@Override
	public void dispose() {
	}

	@Override
	public void onBackPressed() {}

	/**
	 * Reused for every touch so no vector is allocated per tap.
	 */
	private Vector3 touchPoint = new Vector3();

	@Override
	public void onTap(float x, float y, Labels.TouchEventType type) {
		if(type == Labels.TouchEventType.TOUCH_DOWN ) {
			touchPoint.set(x, y, 0);
			// Converts screen pixels into world coordinates so they compare with sprite bounds.
			camera.unproject(touchPoint);
			// The table receives every touch-down, including ones that also hit a button.
			overlay.onTouch(touchPoint.x, touchPoint.y);
			if (exitButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
				// Exit is checked first, so it wins when both buttons contain the point; the shown
				// popup is kept in hud.
				hud = new OptionsPopup(game).show(game.stage);
			} else if (infoButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
				hud = new HelpDialog(game).show(game.stage);
			}
		}	
	}

	// Draws the level bar with its green end caps and the given number of middle segments.
	static void drawLevelBar(LevelScreen screen, Batch batch, double segments) {
		screen.levelBar.draw(batch);
		screen.levelGreenEnd.setX(screen.levelBar.getX());
		screen.levelGreenEnd.setY(screen.levelBar.getY());
		screen.levelGreenMid.setPosition(screen.levelBar.getX(), screen.levelBar.getY());
		screen.levelGreenEnd.draw(batch);
		// Middle segments start right after the left cap.
		screen.levelGreenMid.setX(screen.levelGreenEnd.getX() + screen.levelGreenEnd.getWidth());
		// segments is a double, so a fraction rounds up: 2.3 draws 3 segments, and zero or less
		// draws none.
		for (int i = 0; i < segments; i++) {
			screen.levelGreenMid.draw(batch);
			screen.levelGreenMid.setX(screen.levelGreenMid.getX() + screen.levelGreenMid.getWidth());
		}
		screen.levelGreenEnd.flip(true, false);
		// The right cap is the left cap mirrored and drawn 2 px back over the last segment.
		screen.levelGreenEnd.setX(screen.levelGreenMid.getX() - 2);
		screen.levelGreenEnd.draw(batch);
		// Flipped back so the next call starts with an unmirrored cap.
		screen.levelGreenEnd.flip(true, false);
	}

}
