package com.unity3d.ads.android.video;

import android.media.MediaPlayer;

import com.unity3d.ads.android.webapp.UnityAdsWebData;

/**
 * Stand-in for the Unity Ads 1.x SDK's IUnityAdsVideoPlayerListener: what the video player tells
 * the ad view.
 */
public interface IUnityAdsVideoPlayerListener extends MediaPlayer.OnCompletionListener {
    void onVideoPlaybackStarted();

    void onEventPositionReached(UnityAdsWebData.UnityAdsVideoPosition position);

    void onVideoSkip();
}
