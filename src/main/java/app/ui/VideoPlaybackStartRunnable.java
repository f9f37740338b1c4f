/*
 * Reports the start of ad video playback for the play view held by a VideoState. Each run calls
 * UnityAdsVideoPlayView.ᵢ first. Then, only while isPlaybackStarted reports false and a listener
 * is present, it marks playback started, notifies the listener, records the start times and sends
 * a bufferingDuration instrumentation event for the selected campaign. A second check fires the
 * Start position callback only when Start is not yet a key of the sentPositions map.
 */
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
		// This is called on every run, before the isPlaybackStarted check.
		UnityAdsVideoPlayView.ᵢ(this.owner.playView);
		if (!UnityAdsVideoPlayView.isPlaybackStarted(this.owner.playView)) {
			long bufferingDuration;
			Map videoPlayData;
			// The listener callbacks and the buffering report only happen when getListener is non-null.
			if (UnityAdsVideoPlayView.getListener(this.owner.playView) != null) {
				UnityAdsVideoPlayView.markPlaybackStarted(this.owner.playView);
				UnityAdsVideoPlayView.getListener(this.owner.playView).onVideoPlaybackStarted();
				UnityAdsVideoPlayView.setPlaybackStart(this.owner.playView, System.currentTimeMillis());
				UnityAdsVideoPlayView.setBufferingStart(this.owner.playView, System.currentTimeMillis());
				// This is the difference of the getPlaybackStart and getBufferingStart readings, stored boxed as a Long under
				// bufferingDuration.
				bufferingDuration = UnityAdsVideoPlayView.getPlaybackStart(this.owner.playView) - UnityAdsVideoPlayView.getBufferingStart(this.owner.playView);
				videoPlayData = new HashMap();
				videoPlayData.put("bufferingDuration",
								  bufferingDuration);
				UnityAdsInstrumentation.gaInstrumentationVideoPlay(UnityAdsProperties.SELECTED_CAMPAIGN,
																   videoPlayData);
			}
			// Start is put into the map before the listener is called, so a later run that sees
			// the same map skips this block.
			if (UnityAdsVideoPlayView.getListener(this.owner.playView) != null && !UnityAdsVideoPlayView.getSentPositions(this.owner.playView).containsKey(UnityAdsWebData.UnityAdsVideoPosition.Start)) {
				UnityAdsVideoPlayView.getSentPositions(this.owner.playView).put(UnityAdsWebData.UnityAdsVideoPosition.Start, true);
				UnityAdsVideoPlayView.getListener(this.owner.playView).onEventPositionReached(UnityAdsWebData.UnityAdsVideoPosition.Start);
			}
		}
    }
}
