/*
 * Animates 100 translucent copies of one sprite. Each copy fades in to alpha 0.5 and back out,
 * then after a random delay under 3000 ms respawns with a new place, scale and drift. The public
 * constructor only fills items. Each element is a private instance with its own sprite,
 * ElapsedTimer and motion state, and drawAll advances every element once per call. All motion and
 * fading is stepped per draw, not per elapsed time.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.util.Calendar;
import java.util.Iterator;

public final class FadingSpriteSwarm {
	private Sprite sprite;
	/**
	 * Filled only on the public instance; element instances leave it empty.
	 */
	private Array<FadingSpriteSwarm> items = new Array<FadingSpriteSwarm>();
	private float alpha = 0.0F;
	/**
	 * +1 while fading in and -1 while fading out; alpha moves by 0.01 per draw, so rising from 0
	 * to 0.5 takes 50 draws.
	 */
	private int alphaStep = 1;
	/**
	 * Either +1 or -1; it sets the spin direction (0.5 degrees per draw) and the drift sign (0.2
	 * units per draw on each enabled axis).
	 */
	private int rotationDir;
	private boolean moveX;
	private boolean moveY;
	private ElapsedTimer timer;

	public FadingSpriteSwarm(Sprite source, byte flag) {
		int i = 0;
		while (true) {
			if (i >= 100)
				return;
			this.items.add(new FadingSpriteSwarm(source));
			i += 1;
		}
	}

	private FadingSpriteSwarm(Sprite source) {
		this.sprite = new Sprite(source);
		this.sprite.setAlpha(0.0F);
		// Scale is drawn from 0.5 up to just under 1.5.
		this.sprite.setScale(0.5F + MathUtils.random.nextFloat());
		source.setPosition(
				5 + MathUtils.random.nextInt(785 - (int) source
						.getWidth()),
				5 + MathUtils.random.nextInt(465 - (int) source
						.getWidth()));
		this.timer = new ElapsedTimer(MathUtils.random.nextInt(3000));
		// At least one axis moves: a false moveX forces moveY true, and otherwise moveY is random.
		switch (MathUtils.random.nextInt(2)) {
		default:
			this.rotationDir = 1;
			this.moveX = MathUtils.random.nextBoolean();
			if (!this.moveX) {
				moveY = true;
				return;
			}
			break;
		case 1:
			this.rotationDir = -1;
			this.moveX = MathUtils.random.nextBoolean();
			if (!this.moveX) {
				moveY = true;
				return;
			}
			break;
		}
		this.moveY = MathUtils.random.nextBoolean();
	}

	private void drawSprite(Batch batch) {
		this.sprite.draw(batch);
		this.sprite.rotate(this.rotationDir * 0.5F);
		if (this.moveX)
			this.sprite.setX(this.sprite.getX() + this.rotationDir * 0.2F);
		if (this.moveY)
			this.sprite.setY(this.sprite.getY() + this.rotationDir * 0.2F);
		this.sprite.setAlpha(this.alpha);
		this.alpha = (this.alpha + 0.01F * this.alphaStep);
		// Clamping at 0 also starts the timer, so the wait below is measured from this moment.
		if (this.alpha < 0.0F) {
			this.alpha = 0.0F;
			timer.start();
		}
		if (this.alpha > 0.5F) {
			this.alpha = 0.5F;
		}
		// A faded-out sprite waits until the elapsed time exceeds limit. For example, with limit
		// 1200 it respawns on the first draw more than 1.2 s after hitting 0, with a fresh timer
		// and alphaStep back to +1.
		if (this.alpha <= 0.0F) {
			if (!timer.started) {
				timer.start();
			} else {
				ElapsedTimer current = timer;
				// fully faded out: respawn once the random delay has passed
				if (current.started ? Calendar.getInstance().getTimeInMillis()
						- current.startMillis > current.limit
						: 0L > current.limit) {
					timer.limit = MathUtils.random.nextInt(3000);
					timer.endMillis = 0L;
					timer.startMillis = 0L;
					timer.started = false;
					sprite.setPosition(
							5 + MathUtils.random.nextInt(785
									- (int) sprite.getWidth()),
							5 + MathUtils.random.nextInt(465
									- (int) sprite.getWidth()));
					sprite.setScale(0.5F + MathUtils.random.nextFloat());
					alphaStep = 1;
					switch (MathUtils.random.nextInt(2)) {
					default:
						rotationDir = 1;
						break;
					case 0:
						rotationDir = -1;
						break;
					}
					moveX = MathUtils.random.nextBoolean();
					if (!moveX) {
						moveY = true;
					} else {
						moveY = MathUtils.random.nextBoolean();
					}
				}
			}
		}

		if (this.alpha >= 0.5F) {
			this.alphaStep = -1;
		}

		// When the center leaves the 800x480 bounds, rotationDir flips, which reverses both spin
		// and drift and turns the sprite back.
		if (!bounds.contains(sprite.getX() + sprite.getWidth() / 2.0F,
				sprite.getY() + sprite.getWidth() / 2.0F)) {
			rotationDir = -rotationDir;
		}
	}

	private static Rectangle bounds = new Rectangle(0.0F, 0.0F, 800.0F,
			480.0F);

	public final void drawAll(Batch batch) {
		Iterator<FadingSpriteSwarm> it = items.iterator();
		while (true) {
			if (it.hasNext()) {
				it.next().drawSprite(batch);
			} else {
				return;
			}
		}
	}
}
