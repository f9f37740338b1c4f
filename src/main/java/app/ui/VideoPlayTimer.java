package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * What the ad video's countdown reads: the view playing, the video's length and the playback
 * position, both in milliseconds.
 */
final class VideoPlayTimer {
    UnityAdsVideoPlayView videoView;
    float duration;
    Float position;
}
