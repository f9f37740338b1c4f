package app.ui;

import com.unity3d.ads.android.video.UnityAdsVideoPlayView;

/**
 * What the ad video's timed runnables read: the view playing, whether the video was skipped, and
 * the playback position in milliseconds.
 */
final class VideoState {
    UnityAdsVideoPlayView playView;
    boolean skipped;
    Float position;
}
