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
	      // The tap is ignored unless both ˈ and ˉ are true.
	      if(UnityAdsVideoPlayView.ˈ(this.view) && UnityAdsVideoPlayView.ˉ(this.view)) {
	         // This unmutes: the flag is cleared, the button shows UnMuted, and both channels go
	         // back to the ˍ volume.
	         if(UnityAdsVideoPlayView.ʼ(this.view)) {
	            UnityAdsVideoPlayView.ˊ(this.view, false);
	            UnityAdsVideoPlayView.ˌ(this.view).setState(UnityAdsMuteVideoButtonState.UnMuted);
	            UnityAdsVideoPlayView.ͺ(this.view).setVolume(UnityAdsVideoPlayView.ˍ(this.view), UnityAdsVideoPlayView.ˍ(this.view));
	         } else {
	            // This mutes in the same order VideoPreparedListener uses: ʽ runs first, then the
	            // volume is set to zero.
	            UnityAdsVideoPlayView.ˊ(this.view, true);
	            UnityAdsVideoPlayView.ˌ(this.view).setState(UnityAdsMuteVideoButtonState.Muted);
	            UnityAdsVideoPlayView.ʽ(this.view);
	            UnityAdsVideoPlayView.ͺ(this.view).setVolume(0.0F, 0.0F);
	         }

	      }
	   }
	}
