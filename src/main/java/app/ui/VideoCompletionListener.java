package app.ui;

import android.media.MediaPlayer;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * Handles MediaPlayer completion for the play view by running ʻ on it first, then passing the
 * event to the listener returned by ᐝ.
 */
public final class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
   private UnityAdsVideoPlayView view;

	   public VideoCompletionListener(UnityAdsVideoPlayView view) {
		  this.view = view;
	   }

	   @Override
	   public final void onCompletion(MediaPlayer player) {
	      UnityAdsVideoPlayView.ʻ(this.view);
	      UnityAdsVideoPlayView.ᐝ(this.view).onCompletion(player);
	   }
	}
