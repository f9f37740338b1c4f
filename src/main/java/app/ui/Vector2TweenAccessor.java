/*
 * Reads and writes a Vector2's components for the tween engine. Its numbering differs from the
 * Sprite and Image accessors: 1 = x, 2 = y, 3 = both.
 */
package app.ui;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

public final class Vector2TweenAccessor implements TweenAccessor {
   @Override
   public final int getValues(Object target, int tweenType, float[] returnValues) {
      Vector2 vector = (Vector2)target;
      switch(tweenType) {
      // Type 0 and unknown types report zero values instead of throwing, and setValues ignores
      // them.
      case 0:
      default:
         return 0;
      case 1:
         returnValues[0] = vector.x;
         return 1;
      case 2:
         returnValues[0] = vector.y;
         return 1;
      case 3:
         returnValues[0] = vector.x;
         returnValues[1] = vector.y;
         return 2;
      }
   }

   @Override
   public final void setValues(Object target, int tweenType, float[] newValues) {
      Vector2 vector = (Vector2)target;
      switch(tweenType) {
      case 1:
         vector.set(newValues[0], vector.y);
         break;
      case 2:
         vector.set(vector.x, newValues[0]);
         break;
      case 3:
         vector.set(newValues[0], newValues[1]);
      }

   }
}
