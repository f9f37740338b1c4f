/*
 * Loads a particle effect from textureFile/particleEffectFile, taking its images from the
 * textureFile directory, and flips it vertically. A pool is built with 2 initial and at most 5
 * copies, and one pooled effect is taken from it up front.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

public final class ParticleEmitterHolder {
	public boolean enabled = true;

	public ParticleEffect effect;
	public ParticleEffectPool.PooledEffect pooledEffect ;
	public ParticleEffectPool effectPool;

	public ParticleEmitterHolder(String particleEffectFile, String textureFile) {
		effect = new ParticleEffect();
		effect.load(Gdx.files.internal(textureFile + "/" + particleEffectFile),
				Gdx.files.internal(textureFile));
		effect.flipY();

		effectPool = new ParticleEffectPool(effect, 2, 5);
		pooledEffect = effectPool.obtain();
	}
}
