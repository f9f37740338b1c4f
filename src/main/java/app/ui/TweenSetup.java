/*
 * Registers the Sprite, Image and Vector2 accessors in the tween engine's static registry and
 * creates the TweenManager that drives the tweens.
 */
package app.ui;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class TweenSetup {
   public TweenManager tweenManager;

   /**
    * The accessors must be registered before any tween on these types is started.
    */
   public TweenSetup() {
      Tween.registerAccessor(Sprite.class, new SpriteTweenAccessor());
      Tween.registerAccessor(Image.class, new ImageTweenAccessor());
      Tween.registerAccessor(Vector2.class, new Vector2TweenAccessor());
      this.tweenManager = new TweenManager();
   }
}
