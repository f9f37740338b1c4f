/*
 * Clipped, touchable table that draws one line of text from its style's font over its background,
 * plus an inner table pinned near its top-right corner. Alignment bits place the text. When the
 * table is a direct child of the stage root, draw clamps it inside the stage. Touches in the top
 * padding strip over its own cells go to the table itself. TouchFrontListener raises it on touch
 * down, and ResizeListener is also attached. The preferred width grows to fit the text plus the
 * horizontal padding.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class StyledTextTable extends Table {
	/**
	 * hitSelfWhenEmpty makes hit return this table when no child is under the point.
	 */
	boolean hitSelfWhenEmpty, pendingLayout;
	boolean keepInside = true;
	/**
	 * Alignment uses libGDX Align bits: 1 centre, 2 top, 4 bottom, 8 left, 16 right. Here the text
	 * is centred both ways by default.
	 */
	private int defaultAlignment = 8, alignment = 1;
	boolean keepOnScreen = true;

	static {
		new Vector2();
		new Vector2();
	}

	private Color clearColor = Color.valueOf("00000023");

	private Style style;

	private BitmapFontCache fontCache;

	private String text;

	private Table innerTable;

	/**
	 * Reused by every draw to hold the combined tint, so no new Color is allocated each frame.
	 */
	private Color tintColor = new Color();

	public StyledTextTable(String paramString, Style paramTextTableStyle) {
		this.text = paramString;

		setTouchable(Touchable.enabled);
		setClip(true);
		this.style = paramTextTableStyle;
		if (paramTextTableStyle.background != null)
			setBackground(paramTextTableStyle.background);

		if (paramTextTableStyle.font != null) {
			// The cache exists only when the style has a font. Text drawing and the text-width
			// part of getPrefWidth depend on it.
			this.fontCache = new BitmapFontCache(paramTextTableStyle.font);
			this.fontCache.setColor(paramTextTableStyle.tint);
		}

		if (this.text != null) {
			String s = this.text;
			this.text = s;
			if (this.fontCache != null)
				this.fontCache.setText(s, 0.0F, 0.0F);
		}

		invalidateHierarchy();
		// Starts at 150x150 until a layout or caller sets another size.
		setWidth(150.0F);
		setHeight(150.0F);
		
		this.text = paramString;
		if (this.fontCache != null && paramString != null)
			this.fontCache.setText(paramString, 0.0F, 0.0F);

		// Added as a plain child rather than a cell; drawBackground positions it by hand.
		this.innerTable = new Table();
		addActor(innerTable);

		{
			// A capture listener, so it sees a touch down before any child does.
			addCaptureListener(new TouchFrontListener(this));
			addListener(new ResizeListener(this));
		}
	}

	@Override
	public void draw(Batch paramSpriteBatch, float paramFloat) {
		Stage localStage = getStage();
		// Takes keyboard focus only when nobody holds it.
		if (localStage.getKeyboardFocus() == null) {
			localStage.setKeyboardFocus(this);
		}
		{
			// Example: stage width 800, table at x 700 with width 150, so the right edge is 850
			// and x becomes 650. The left check runs first, so a table wider than the stage ends
			// up right-aligned with a negative x.
			if (this.keepOnScreen) {
				Stage localStage2 = getStage();
				if (getParent() == localStage2.getRoot()) {
					float f1 = localStage2.getWidth();
					float f2 = localStage2.getHeight();
					if (getX() < 0.0F) {
						setX(0.0F);
					}
					if (getRight() > f1) {
						setX(f1 - getWidth());
					}
					if (getY() < 0.0F) {
						setY(0.0F);
					}
					if (getTop() > f2) {
						setY(f2 - getHeight());
					}
				}
			}
			// Only sets the colour used by the next glClear; nothing is cleared here.
			if (Gdx.graphics.isGL30Available()) {
				Gdx.gl30.glClearColor(this.clearColor.r, this.clearColor.g, this.clearColor.b, this.clearColor.a);
			} else {
				Gdx.gl.glClearColor(this.clearColor.r, this.clearColor.g, this.clearColor.b, this.clearColor.a);
			}

			// Any exception thrown while drawing children is logged, and the frame goes on.
			try {
				super.draw(paramSpriteBatch, paramFloat);
				return;
			} catch (Exception localException) {
				Gdx.app.error("StyledTextTable", "Drawing failed", localException);
			}

		}
	}

	@Override
	protected void drawBackground(Batch paramSpriteBatch, float paramFloat, float paramFloatX, float paramFloatY) {
		float f1 = getWidth();
		float f2 = getHeight();
		float padTop = getPadTop();

		super.drawBackground(paramSpriteBatch, paramFloat, paramFloatX, paramFloatY);

		// The inner table fades together with this table.
		innerTable.getColor().a = getColor().a;
		innerTable.pack();
		// For width 300, height 200, padTop 40 and an 80x30 inner table, this gives x 220 and y
		// min(160, 170) = 160. A taller inner table is lowered so its top stays flush with the
		// table's top.
		innerTable.setPosition(f1 - innerTable.getWidth(),
				Math.min(f2 - padTop, f2 - innerTable.getHeight()));

		innerTable.draw(paramSpriteBatch, paramFloat);

		// libGDX keeps no layout for an empty text: then there is no line to draw.
		if (this.fontCache != null && this.fontCache.getLayouts().size > 0) {
			// Starts at the table's left edge and its top edge; the alignment then shifts both.
			float f3 = paramFloatX;
			float f4 = paramFloatY + f2;

			// Needs a font in the style. Without one, this block is skipped.
			GlyphLayout glyphLayout = (GlyphLayout) this.fontCache.getLayouts().first();

			// Left adds padLeft. Right ends the text at width minus padRight. Otherwise it
			// centres: width 300 and text 100 give an offset of 100.
			if ((this.alignment & 0x8) != 0)
				f3 += getPadLeft();
			else if ((this.alignment & 0x10) != 0)
				f3 += f1 - glyphLayout.width - getPadRight();
			else {
				f3 += (f1 - glyphLayout.width) / 2.0F;
			}
			// Vertical placement works inside the top padding. The top bit keeps the top edge. The
			// bottom bit lowers it by padTop minus the text height. Otherwise it lowers by half
			// that: padTop 40 and text height 20 give 10.
			if ((this.alignment & 0x2) == 0) {
				if ((this.alignment & 0x4) != 0)
					f4 -= padTop - glyphLayout.height;
				else {
					f4 -= (padTop - glyphLayout.height) / 2.0F;
				}
			}
			// The actor's colour, including its alpha, is multiplied by the style tint.
			this.fontCache.tint(tintColor.set(getColor()).mul(style.tint));
			// The int casts truncate to whole units, which keeps the glyphs on whole-unit
			// positions.
			this.fontCache.setPosition((int) f3, (int) f4);
			this.fontCache.draw(paramSpriteBatch, paramFloat);
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {

		Actor actor = super.hit(x, y, touchable);
		// With no child hit, the table claims the point, but only if touchability is ignored or
		// the table is touch-enabled.
		if ((actor == null) && (this.hitSelfWhenEmpty)
				&& ((!touchable) || (getTouchable() == Touchable.enabled))) {
			return this;
		}

		float f1 = getHeight();
		if ((actor == null) || (actor == this)) {
			return actor;
		}
		// Only points inside the top padding strip, and within the table's width, go on to the
		// cell check.
		if ((y > f1) || (y < f1 - getPadTop()) || (x < 0.0F) || (x > getWidth())) {
			return actor;
		}
		// a touch in the top padding over one of the table's own cells goes to the table
		Actor localActor = actor;
		// Climbs from the hit actor up to this table's direct child.
		while (localActor.getParent() != this) {
			localActor = localActor.getParent();
		}
		// getCell gives null for children that are not in a cell, such as innerTable, so touches
		// on them stay with the child.
		Cell localCell = (Cell) getCell(localActor);
		if (localCell != null) {
			return this;
		}
		return actor;
	}

	public static final class Style {

		public Style(BitmapFont paramBitmapFont, Color paramColor, Drawable paramDrawable) {
			this.background = paramDrawable;
			this.font = paramBitmapFont;
			// The colour is copied into this style's own tint, so later changes to the argument do
			// not reach it.
			this.tint.set(paramColor);
		}

		/**
		 * Leaves a white tint with no font and no background; with no font, no text is drawn.
		 */
		public Style() {
		}

		public Color tint = new Color(1.0F, 1.0F, 1.0F, 1.0F);
		public Drawable background;
		public BitmapFont font;
	}

	@Override
	public float getPrefWidth() {
		// Never narrower than the text plus the horizontal padding. Without a font, or with an empty
		// text (no layout), the text width counts as 0.
		return Math.max(super.getPrefWidth(), (this.fontCache == null
				|| this.fontCache.getLayouts().size == 0 ? 0.0F
				: ((GlyphLayout) this.fontCache.getLayouts().first()).width) + getPadLeft() + getPadRight());
	}
}
