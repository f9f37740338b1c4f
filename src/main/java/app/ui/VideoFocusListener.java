/*
 * Pauses the wrapped video play view whenever it loses focus; regaining focus does nothing, so
 * playback is not resumed here.
 */
package app.ui;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoFocusListener implements View.OnFocusChangeListener {
	   private UnityAdsVideoPlayView view;

	   public VideoFocusListener(UnityAdsVideoPlayView view) {
		  this.view = view;
	   }

	   @Override
	   public final void onFocusChange(View v, boolean hasFocus) {
	      if(!hasFocus) {
	         this.view.pauseVideo();
	      }
	   }
	}
