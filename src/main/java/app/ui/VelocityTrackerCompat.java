/*
 * Reads per-pointer velocity from an Android VelocityTracker through a strategy picked once in the
 * static block from the running SDK level. On API 11 and above the pointer ID is passed on to
 * VelocityHelper; on older levels the tracker's single-pointer getters are used and the ID is
 * ignored. Velocity has to be computed on the tracker before these reads.
 */
package app.ui;

import android.os.Build;
import android.view.VelocityTracker;

public class VelocityTrackerCompat {
   /**
    * Set by the static block below; every getter delegates to it.
    */
   static VelocityTrackerCompat.VelocityStrategy strategy;

   public static float getVelocityX(VelocityTracker tracker, int pointerID) {
      return strategy.getVelocityX(tracker, pointerID);
   }

   public static float getVelocityY(VelocityTracker tracker, int pointerID) {
      return strategy.getVelocityY(tracker, pointerID);
   }

   static {
      // API 11 and above can read velocity per pointer ID.
      if(Build.VERSION.SDK_INT >= 11) {
         strategy = new VelocityTrackerCompat.HoneycombVelocityImpl();
      } else {
         strategy = new VelocityTrackerCompat.LegacyVelocityImpl();
      }

   }

   interface VelocityStrategy {
      float getVelocityX(VelocityTracker tracker, int pointerID);

      float getVelocityY(VelocityTracker tracker, int pointerID);
   }

   static class HoneycombVelocityImpl implements VelocityTrackerCompat.VelocityStrategy {
      @Override
      public float getVelocityX(VelocityTracker tracker, int pointerID) {
         return VelocityHelper.getXVelocity(tracker, pointerID);
      }

      @Override
      public float getVelocityY(VelocityTracker tracker, int pointerID) {
         return VelocityHelper.getYVelocity(tracker, pointerID);
      }
   }

   // Before API 11 only the primary pointer's velocity is available.
   static class LegacyVelocityImpl implements VelocityTrackerCompat.VelocityStrategy {
      @Override
      public float getVelocityX(VelocityTracker tracker, int pointerID) {
         return tracker.getXVelocity();
      }

      @Override
      public float getVelocityY(VelocityTracker tracker, int pointerID) {
         return tracker.getYVelocity();
      }
   }
}
