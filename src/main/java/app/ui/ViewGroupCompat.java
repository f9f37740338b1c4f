/*
 * Exposes motion-event splitting for a ViewGroup through an implementation that is chosen once by
 * Android SDK level when the class loads.
 */
package app.ui;

import android.os.Build;
import android.view.ViewGroup;

public class ViewGroupCompat {
   static ViewGroupCompat.ViewGroupCompatImpl IMPL;

   static {
      // SDK 11 and above delegate to ViewGroupHelper. Api14 and Api18 add nothing, so every level
      // from 11 up behaves the same.
      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt >= 18) {
         IMPL = new ViewGroupCompat.ViewGroupCompatApi18();
      } else if(sdkInt >= 14) {
         IMPL = new ViewGroupCompat.ViewGroupCompatApi14();
      } else if(sdkInt >= 11) {
         IMPL = new ViewGroupCompat.ViewGroupCompatApi11();
      } else {
         IMPL = new ViewGroupCompat.ViewGroupCompatBase();
      }
   }

   public static void setMotionEventSplittingEnabled(ViewGroup group, boolean enabled) {
      // IMPL is set in the static block before any call can get here.
      IMPL.setMotionEventSplittingEnabled(group, enabled);
   }

   interface ViewGroupCompatImpl {
      void setMotionEventSplittingEnabled(ViewGroup group, boolean enabled);
   }

   /**
    * Below SDK 11, the request is dropped and the ViewGroup is left as it is.
    */
   static class ViewGroupCompatBase implements ViewGroupCompat.ViewGroupCompatImpl {
      @Override
      public void setMotionEventSplittingEnabled(ViewGroup group, boolean enabled) {
      }
   }

   static class ViewGroupCompatApi11 extends ViewGroupCompat.ViewGroupCompatBase {
      @Override
      public void setMotionEventSplittingEnabled(ViewGroup group, boolean enabled) {
         ViewGroupHelper.setSplittingEnabled(group, enabled);
      }
   }

   static class ViewGroupCompatApi14 extends ViewGroupCompat.ViewGroupCompatApi11 {
   }

   static class ViewGroupCompatApi18 extends ViewGroupCompat.ViewGroupCompatApi14 {
   }
}
