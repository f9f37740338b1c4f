package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

import java.util.Vector;

/**
 * Shows queued messages one at a time in a bar that slides in from above; titles, texts and icons
 * are queued together, one entry each per message.
 */
public final class MessageBanner
{
	// Public fields
	public Array<String> titles;
	public Array<String> texts;
	public Vector<Sprite> icons = new Vector<Sprite>();
	public Sprite background;
	public BitmapFont titleFont;
	public BitmapFont font;
	public GlyphLayout layout;

	// this field needs to be public as it is accessed externally
	public boolean animating;

	public GameContext screen;
	public String currentText;
	public String currentTitle;
	public Sprite currentIcon;

	public MessageBanner(GameContext thisScreen)
	{
		screen = thisScreen;
		titles = new Array<String>();
		texts = new Array<String>();

		background = thisScreen.getSprite("bg/popup_bar");

		// Centred across the viewport and parked one bar height above the top. A viewport 800 wide
		// with a bar 600 wide gives x = 400 - 300 = 100.
		background.setPosition(thisScreen.camera.viewportWidth / 2.0f - background.getWidth() / 2.0f, Labels.screenHeight + background.getHeight());
		font = thisScreen.font;
		titleFont = thisScreen.titleFont;
		layout = new GlyphLayout();
	}

	public final void enqueue(String message, String title,String asset)
	{
		titles.add(title);
		texts.add(message);
		icons.add(screen.getSprite(asset));

		// While a message is showing, the new one waits until the tween callback calls showNext.
		if (!animating)
		{
			showNext();
		}
	}

	public final void showNext()
	{
		// An empty queue returns early and leaves animating as it was.
		if (texts.size == 0)
			return;

		currentText = null;
		currentTitle = null;
		currentIcon = null;
		animating = true;

		if (texts.size > 0)
		{
			currentText = texts.removeIndex(0);
		}

		if (titles.size > 0)
		{
			currentTitle = titles.removeIndex(0);
		}
		
		if (icons.size() > 0)
		{
			currentIcon = icons.remove(0);
		}

		if (currentText != null)
		{
			layout.setText(font, currentText);
		}

		// Slide the bar in, hold it for two seconds, then slide it back out
		Tween.to(background, 2, 0.7f).target(Labels.screenHeight - background.getHeight()).repeatYoyo(1, 2.0f).setCallback(new BannerTweenCallback(this)).start(screen.tweens.tweenManager);
	}

	/**
	 * Draws the bar where its tween has put it (parked above the screen when idle), with the
	 * current icon, title and text.
	 */
	public final void draw(Batch batch)
	{
		float x = background.getX();
		float y = background.getY();
		float height = background.getHeight();
		background.draw(batch);
		if (currentIcon != null)
		{
			currentIcon.setPosition(x + 10.0f, y + (height - currentIcon.getHeight()) / 2.0f);
			currentIcon.draw(batch);
		}
		if (currentTitle != null)
			titleFont.draw(batch, currentTitle, x + 80.0f, y + height - 10.0f);
		if (currentText != null)
			font.draw(batch, currentText, x + 80.0f, y + (height + layout.height) / 2.0f);
	}

	public final void hide()
	{
		// Stop any running tween on the bar before sliding it out
		screen.tweens.tweenManager.killTarget(background);

		Tween.to(background, 2, 0.7f).target(Labels.screenHeight).start(screen.tweens.tweenManager).setCallback(new BannerHideCallback(this));

		// Emptying the queues means no further message follows once the bar has left.
		titles.clear();
		icons.clear();
		texts.clear();
	}
}
