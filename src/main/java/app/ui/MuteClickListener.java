package app.ui;

import android.view.View;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;
import com.unity3d.ads.android.view.UnityAdsMuteVideoButton.UnityAdsMuteVideoButtonState;

public final class MuteClickListener implements View.OnClickListener {
	   private UnityAdsVideoPlayView view;

	   public MuteClickListener(UnityAdsVideoPlayView view) {
		  this.view = view;
	   }

	   @Override
	   public final void onClick(View v) {
	      // The tap is ignored unless both isPrepared and isPlaybackStarted are true.
	      if(UnityAdsVideoPlayView.isPrepared(this.view) && UnityAdsVideoPlayView.isPlaybackStarted(this.view)) {
	         // This unmutes: the flag is cleared, the button shows UnMuted, and both channels go
	         // back to the getVolume volume.
	         if(UnityAdsVideoPlayView.isMuted(this.view)) {
	            UnityAdsVideoPlayView.setMuted(this.view, false);
	            UnityAdsVideoPlayView.getMuteButton(this.view).setState(UnityAdsMuteVideoButtonState.UnMuted);
	            UnityAdsVideoPlayView.getMediaPlayer(this.view).setVolume(UnityAdsVideoPlayView.getVolume(this.view), UnityAdsVideoPlayView.getVolume(this.view));
	         } else {
	            // This mutes in the same order VideoPreparedListener uses: zeroVolume runs first, then the
	            // volume is set to zero.
	            UnityAdsVideoPlayView.setMuted(this.view, true);
	            UnityAdsVideoPlayView.getMuteButton(this.view).setState(UnityAdsMuteVideoButtonState.Muted);
	            UnityAdsVideoPlayView.zeroVolume(this.view);
	            UnityAdsVideoPlayView.getMediaPlayer(this.view).setVolume(0.0F, 0.0F);
	         }

	      }
	   }
	}
