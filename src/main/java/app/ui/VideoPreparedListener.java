package app.ui;

import android.media.MediaPlayer;

import com.unity3d.ads.android.UnityAdsDeviceLog;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

public final class VideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
	   private UnityAdsVideoPlayView view;

	   public VideoPreparedListener(UnityAdsVideoPlayView view) {
		  this.view = view;
	   }

	   @Override
	   public final void onPrepared(MediaPlayer mediaPlayer) {
	      UnityAdsDeviceLog.entered();
	      UnityAdsVideoPlayView.setPreparedPlayer(view, mediaPlayer);
	      // When isMuted is true, which MuteClickListener treats as the muted state, zeroVolume runs and the
	      // volume is zeroed before markBuffering. Playback therefore starts silent.
	      if(UnityAdsVideoPlayView.isMuted(view)) {
	         UnityAdsVideoPlayView.zeroVolume(view);
	         UnityAdsVideoPlayView.getMediaPlayer(view).setVolume(0.0F, 0.0F);
	      }

	      UnityAdsVideoPlayView.markBuffering(view);
	   }
	}
