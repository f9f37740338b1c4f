package app.ui;

import android.media.MediaPlayer;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * Handles MediaPlayer completion for the play view by running markCompleted on it first, then passing the
 * event to the listener returned by getListener.
 */
public final class VideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
   private UnityAdsVideoPlayView view;

	   public VideoCompletionListener(UnityAdsVideoPlayView view) {
		  this.view = view;
	   }

	   @Override
	   public final void onCompletion(MediaPlayer player) {
	      UnityAdsVideoPlayView.markCompleted(this.view);
	      UnityAdsVideoPlayView.getListener(this.view).onCompletion(player);
	   }
	}
