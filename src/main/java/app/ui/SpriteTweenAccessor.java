/*
 * Maps tween types to a Sprite's values so the tween engine can animate them. getValues returns
 * how many slots it filled, and setValues writes them back in the same order. Unknown types throw
 * IllegalArgumentException.
 */
package app.ui;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public final class SpriteTweenAccessor implements TweenAccessor {
   @Override
   public final int getValues(Object target, int tweenType, float[] returnValues) {
      Sprite sprite = (Sprite)target;
      // Types: 0 = x and y, 1 = x, 2 = y, 3 = both scales, 4 = alpha, 5 = rotation, 6 = scaleX, 7
      // = scaleY, 8 = center. Unlike ImageTweenAccessor, type 4 works here.
      switch(tweenType) {
      case 0:
         returnValues[0] = sprite.getX();
         returnValues[1] = sprite.getY();
         return 2;
      case 1:
         returnValues[0] = sprite.getX();
         return 1;
      case 2:
         returnValues[0] = sprite.getY();
         return 1;
      case 3:
         returnValues[0] = sprite.getScaleX();
         returnValues[1] = sprite.getScaleY();
         return 2;
      case 4:
         returnValues[0] = sprite.getColor().a;
         return 1;
      case 5:
         returnValues[0] = sprite.getRotation();
         return 1;
      case 6:
         returnValues[0] = sprite.getScaleX();
         return 1;
      case 7:
         returnValues[0] = sprite.getScaleY();
         return 1;
      case 8:
         // The center is the position plus half the size: a 40×20 sprite at (100, 50) reports
         // (120, 60).
         returnValues[0] = sprite.getX() + sprite.getWidth() / 2.0F;
         returnValues[1] = sprite.getY() + sprite.getHeight() / 2.0F;
         return 2;
      default:
         throw new IllegalArgumentException("Arguments Mismatch.");
      }
   }

   @Override
   public final void setValues(Object target, int tweenType, float[] newValues) {
      Sprite sprite = (Sprite)target;
      switch(tweenType) {
      case 0:
         sprite.setPosition(newValues[0], newValues[1]);
         return;
      case 1:
         sprite.setX(newValues[0]);
         return;
      case 2:
         sprite.setY(newValues[0]);
         return;
      case 3:
         sprite.setScale(newValues[0], newValues[1]);
         return;
      case 4:
         sprite.setAlpha(newValues[0]);
         return;
      case 5:
         sprite.setRotation(newValues[0]);
         return;
      case 6:
         // Types 6 and 7 change one scale axis and keep the other axis's current value.
         sprite.setScale(newValues[0], sprite.getScaleY());
         return;
      case 7:
         sprite.setScale(sprite.getScaleX(), newValues[0]);
         return;
      case 8:
         // This is the inverse of type 8 in getValues: centering that 40×20 sprite on (200, 100)
         // puts its corner at (180, 90).
         sprite.setPosition(newValues[0] - sprite.getWidth() / 2.0F, newValues[1] - sprite.getHeight() / 2.0F);
         return;
      default:
         throw new IllegalArgumentException("Arguments Mismatch.");
      }
   }
}
