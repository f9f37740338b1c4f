/*
 * Keeps a static queue of toast-style messages, each with a pill-shaped background texture sized
 * to its text, and draws only the message at the head. show builds a message and appends it.
 * drawFirst, called inside an active batch, draws the head while its visible flag is true;
 * otherwise it disposes the head's texture and drops it, so the next message comes up. The flag
 * starts false, so callers must set it after show for the message to appear.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class FloatingMessage
{
	public long startTime;
	public long durationMs;
	private BitmapFont font;
	private String text;
	private Vector2 position;
	public boolean visible;
	public Sprite background;

	private static Array<FloatingMessage> pool = new Array<>();

	private static int screenWidth = 800;
	private static int screenHeight = 480;

	public static FloatingMessage show(String text, BitmapFont font)
	{
		FloatingMessage message = new FloatingMessage(text, font);
		pool.add(message);
		return message;
	}

	private FloatingMessage(String text, BitmapFont f)
	{
		this.text = text;
		this.durationMs = 2000L;

		this.font = f;
		// Centre at (400, 120): horizontally centred on an 800 by 480 screen, a quarter of the way
		// up.
		this.position = new Vector2(screenWidth / 2, screenHeight / 4);

		if (background == null)
		{
			// Text wraps at 580 px; the box adds 10 px padding on each side and is at least 200 by
			// 60.
			GlyphLayout gl = NumberFormat2.layoutText(f, text, 580.0F);
			int width = MathUtils.round(gl.width + 20.0F);
			if (width < 200)
			{
				width = 200;
			}
			int height = MathUtils.round(gl.height + 20.0F);
			if (height < 60)
			{
				height = 60;
			}
			Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.valueOf("F2DFC5"));
			// rounded rectangle: two overlapping rectangles plus a circle in each corner
			int rad = MathUtils.round(height / 2);
			pixmap.fillRectangle(0, rad, pixmap.getWidth(), pixmap.getHeight() - 2 * rad);
			pixmap.fillRectangle(rad, 0, pixmap.getWidth() - 2 * rad, pixmap.getHeight());
			pixmap.fillCircle(rad, rad, rad);
			pixmap.fillCircle(rad, pixmap.getHeight() - rad, rad);
			pixmap.fillCircle(pixmap.getWidth() - rad, rad, rad);
			pixmap.fillCircle(pixmap.getWidth() - rad, pixmap.getHeight() - rad, rad);
			Texture texture = new Texture(pixmap);
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			this.background = new Sprite(texture);
		}
	}

	public static void drawFirst(SpriteBatch batch)
	{
		if (pool.size == 0)
		{
			return;
		}
		FloatingMessage message = pool.get(0);
		if ((0L > 0L) && (System.currentTimeMillis() <= message.durationMs))
		{
			message.visible = false;
			message.background.getTexture().dispose();
			message.startTime = 0L;
		}
		if (message.visible)
		{
			message.background.setPosition(message.position.x - message.background.getWidth() / 2.0F, message.position.y - message.background.getHeight() / 2.0F);
			message.background.draw(batch);
			// The text block is centred: its top sits half its height above the centre line, and
			// it spans the box width less 10 px margins on each side.
			float textHeight = NumberFormat2.layoutText(message.font, message.text, message.background.getWidth() - 20.0F).height;
			message.font.setColor(Color.valueOf("1C1C1C"));
			// The font is shared, so its alpha follows the sprite's alpha only for this draw and
			// is then reset to opaque white.
			message.font.getColor().a = message.background.getColor().a;
			message.font.draw(batch, message.text, message.position.x - message.background.getWidth() / 2.0F + 10.0F, message.position.y + textHeight / 2.0F, message.background.getWidth() - 20.0F, 1, true);
			message.font.getColor().a = 1.0F;
			message.font.setColor(Color.WHITE);
		}
		if (!message.visible)
		{
			message.background.getTexture().dispose();
			pool.removeIndex(0);
		}
	}
}
