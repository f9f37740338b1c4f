package app.ui;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoPlayClickListener implements View.OnClickListener {
	   private UnityAdsVideoPlayView view;

	   public VideoPlayClickListener(UnityAdsVideoPlayView view) {
		  this.view = view;
	   }

	   @Override
	   public final void onClick(View v) {
	      // This acts only when the player from getVideoView is idle, so taps during playback do nothing.
	      if(!UnityAdsVideoPlayView.getVideoView(this.view).isPlaying()) {
	         UnityAdsVideoPlayView.ʾ(this.view);
	         UnityAdsVideoPlayView.startVideo(this.view);
	      }

	   }
	}
