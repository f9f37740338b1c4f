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
	      UnityAdsVideoPlayView.ˊ(view, mediaPlayer);
	      // When ʼ is true, which MuteClickListener treats as the muted state, ʽ runs and the
	      // volume is zeroed before ι. Playback therefore starts silent.
	      if(UnityAdsVideoPlayView.ʼ(view)) {
	         UnityAdsVideoPlayView.ʽ(view);
	         UnityAdsVideoPlayView.ͺ(view).setVolume(0.0F, 0.0F);
	      }

	      UnityAdsVideoPlayView.ι(view);
	   }
	}
