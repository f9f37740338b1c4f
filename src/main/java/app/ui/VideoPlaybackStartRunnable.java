package app.ui;

import com.unity3d.ads.android.properties.UnityAdsProperties;
import com.unity3d.ads.android.video.UnityAdsVideoPlayView;
import com.unity3d.ads.android.webapp.UnityAdsInstrumentation;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

import java.util.HashMap;
import java.util.Map;

final class VideoPlaybackStartRunnable implements Runnable {
    private VideoState owner;

    VideoPlaybackStartRunnable(VideoState videoState) {
        this.owner = videoState;
    }

    @Override
    public final void run() {
		// This is called on every run, before the ˉ check.
		UnityAdsVideoPlayView.ᵢ(this.owner.playView);
		if (!UnityAdsVideoPlayView.ˉ(this.owner.playView)) {
			long bufferingDuration;
			Map videoPlayData;
			// The listener callbacks and the buffering report only happen when ᐝ is non-null.
			if (UnityAdsVideoPlayView.ᐝ(this.owner.playView) != null) {
				UnityAdsVideoPlayView.ⁱ(this.owner.playView);
				UnityAdsVideoPlayView.ᐝ(this.owner.playView).onVideoPlaybackStarted();
				UnityAdsVideoPlayView.ˊ(this.owner.playView, System.currentTimeMillis());
				UnityAdsVideoPlayView.ˋ(this.owner.playView, System.currentTimeMillis());
				// This is the difference of the ﹶ and ᵎ readings, stored boxed as a Long under
				// bufferingDuration.
				bufferingDuration = UnityAdsVideoPlayView.ﹶ(this.owner.playView) - UnityAdsVideoPlayView.ᵎ(this.owner.playView);
				videoPlayData = new HashMap();
				videoPlayData.put("bufferingDuration",
								  bufferingDuration);
				UnityAdsInstrumentation.gaInstrumentationVideoPlay(UnityAdsProperties.SELECTED_CAMPAIGN,
																   videoPlayData);
			}
			// The Start key is put before notifying, so Start is reported at most once per map.
			if (UnityAdsVideoPlayView.ᐝ(this.owner.playView) != null && !UnityAdsVideoPlayView.ᴵ(this.owner.playView).containsKey(UnityAdsWebData.UnityAdsVideoPosition.Start)) {
				UnityAdsVideoPlayView.ᴵ(this.owner.playView).put(UnityAdsWebData.UnityAdsVideoPosition.Start, true);
				UnityAdsVideoPlayView.ᐝ(this.owner.playView).onEventPositionReached(UnityAdsWebData.UnityAdsVideoPosition.Start);
			}
		}
    }
}
