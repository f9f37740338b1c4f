/*
 * Lets the tween engine read and write an Image's position, scale and rotation, chosen by tween
 * type. getValues fills returnValues and returns how many slots it used, and setValues applies the
 * same slots back.
 */
package app.ui;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ImageTweenAccessor implements TweenAccessor {
   @Override
   public final int getValues(Object target, int tweenType, float[] returnValues) {
      Image image = (Image)target;
      // Types: 0 = x and y, 1 = x, 2 = y, 3 = scaleX and scaleY, 5 = rotation. Types 0 and 3 need
      // an array with room for two values.
      switch(tweenType) {
      case 0:
         returnValues[0] = image.getX();
         returnValues[1] = image.getY();
         return 2;
      case 1:
         returnValues[0] = image.getX();
         return 1;
      case 2:
         returnValues[0] = image.getY();
         return 1;
      case 3:
         returnValues[0] = image.getScaleX();
         returnValues[1] = image.getScaleY();
         return 2;
      // Type 4 has no Image mapping and fails like any unknown type.
      case 4:
      default:
         throw new IllegalArgumentException("Arguments Mismatch.");
      case 5:
         returnValues[0] = image.getRotation();
         return 1;
      }
   }

   @Override
   public final void setValues(Object target, int tweenType, float[] newValues) {
      Image image = (Image)target;
      switch(tweenType) {
      case 0:
         image.setX(newValues[0]);
         image.setY(newValues[1]);
         return;
      case 1:
         image.setX(newValues[0]);
         return;
      case 2:
         image.setY(newValues[0]);
         return;
      case 3:
         image.setScale(newValues[0], newValues[1]);
         return;
      case 4:
      default:
         throw new IllegalArgumentException("Arguments Mismatch.");
      case 5:
         image.setRotation(newValues[0]);
      }
   }
}
