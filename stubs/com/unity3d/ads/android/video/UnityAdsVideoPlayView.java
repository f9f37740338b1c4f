/*
 * Keeps the player's state in plain fields with no video behind it: nothing in this class assigns
 * videoView, timeLeftText, skipText or bufferingView, so their getters give null, startVideo does
 * nothing and pauseVideo only clears keep-screen-on. skipButton stays null until createSkipButton
 * makes a bare View, and cancelPlayback is the one accessor that calls the listener, with
 * onVideoSkip.
 */
package com.unity3d.ads.android.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.unity3d.ads.android.view.UnityAdsMuteVideoButton;
import com.unity3d.ads.android.webapp.UnityAdsWebData;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsVideoPlayView, the view that plays an ad video.
 * No video plays here (UnityAds.show reports the playback itself); the view keeps the state that
 * the decompiled Unity pieces in app.ui read and set through the one-letter statics, the SDK's
 * internal accessors, each of which reads or sets one field below.
 */
public class UnityAdsVideoPlayView extends View {
    private final IUnityAdsVideoPlayerListener listener;
    private final Map<UnityAdsWebData.UnityAdsVideoPosition, Boolean> sentPositions =
            new HashMap<UnityAdsWebData.UnityAdsVideoPosition, Boolean>();
    private final UnityAdsMuteVideoButton muteButton = new UnityAdsMuteVideoButton();
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private TextView timeLeftText;
    private TextView skipText;
    private View skipButton;
    private View bufferingView;
    private boolean playbackStarted;
    private boolean prepared;
    private boolean muted;
    private boolean buffering;
    private boolean completed;
    private boolean hidden;
    private long skipDelaySeconds;
    private long bufferingStart;
    private long playbackStart;
    private float volume = 1.0f;

    public UnityAdsVideoPlayView(Context context, IUnityAdsVideoPlayerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
        setKeepScreenOn(false);
    }

    public static TextView getTimeLeftText(UnityAdsVideoPlayView v) {
        return v.timeLeftText;
    }

    public static void markCompleted(UnityAdsVideoPlayView v) {
        v.completed = true;
    }

    public static boolean isMuted(UnityAdsVideoPlayView v) {
        return v.muted;
    }

    public static void zeroVolume(UnityAdsVideoPlayView v) {
        v.volume = 0.0f;
    }

    public static void ʾ(UnityAdsVideoPlayView v) {
        v.hidden = false;
    }

    public static void startVideo(UnityAdsVideoPlayView v) {
        if (v.videoView != null) {
            v.videoView.start();
        }
    }

    public static boolean isPrepared(UnityAdsVideoPlayView v) {
        return v.prepared;
    }

    public static boolean isPlaybackStarted(UnityAdsVideoPlayView v) {
        return v.playbackStarted;
    }

    public static void cancelPlayback(UnityAdsVideoPlayView v) {
        v.buffering = false;
        v.listener.onVideoSkip();
    }

    public static void setMuted(UnityAdsVideoPlayView v, boolean muted) {
        v.muted = muted;
    }

    public static void setPlaybackStart(UnityAdsVideoPlayView v, long time) {
        v.playbackStart = time;
    }

    public static void setPreparedPlayer(UnityAdsVideoPlayView v, MediaPlayer mediaPlayer) {
        v.mediaPlayer = mediaPlayer;
        v.prepared = true;
    }

    public static VideoView getVideoView(UnityAdsVideoPlayView v) {
        return v.videoView;
    }

    public static void setBufferingStart(UnityAdsVideoPlayView v, long time) {
        v.bufferingStart = time;
    }

    public static UnityAdsMuteVideoButton getMuteButton(UnityAdsVideoPlayView v) {
        return v.muteButton;
    }

    public static float getVolume(UnityAdsVideoPlayView v) {
        return v.volume;
    }

    public static void ˎ(UnityAdsVideoPlayView v) {
        v.buffering = false;
    }

    public static View getBufferingView(UnityAdsVideoPlayView v) {
        return v.bufferingView;
    }

    public static MediaPlayer getMediaPlayer(UnityAdsVideoPlayView v) {
        return v.mediaPlayer;
    }

    public static void markBuffering(UnityAdsVideoPlayView v) {
        v.buffering = true;
    }

    public static long getSkipDelaySeconds(UnityAdsVideoPlayView v) {
        return v.skipDelaySeconds;
    }

    public static View getSkipButton(UnityAdsVideoPlayView v) {
        return v.skipButton;
    }

    public static TextView getSkipText(UnityAdsVideoPlayView v) {
        return v.skipText;
    }

    public static IUnityAdsVideoPlayerListener getListener(UnityAdsVideoPlayView v) {
        return v.listener;
    }

    public static void createSkipButton(UnityAdsVideoPlayView v) {
        v.skipButton = new View(v.getContext());
    }

    public static void ᐨ(UnityAdsVideoPlayView v) {
        v.hidden = false;
    }

    public static Map<UnityAdsWebData.UnityAdsVideoPosition, Boolean> getSentPositions(UnityAdsVideoPlayView v) {
        return v.sentPositions;
    }

    public static long getBufferingStart(UnityAdsVideoPlayView v) {
        return v.bufferingStart;
    }

    public static void ᵔ(UnityAdsVideoPlayView v) {
        v.hidden = true;
    }

    public static void ᵢ(UnityAdsVideoPlayView v) {
        v.buffering = false;
    }

    public static void markPlaybackStarted(UnityAdsVideoPlayView v) {
        v.playbackStarted = true;
    }

    public static void ﹳ(UnityAdsVideoPlayView v) {
        v.hidden = true;
    }

    public static long getPlaybackStart(UnityAdsVideoPlayView v) {
        return v.playbackStart;
    }

    public static void ﾞ(UnityAdsVideoPlayView v) {
        v.hidden = true;
    }
}
