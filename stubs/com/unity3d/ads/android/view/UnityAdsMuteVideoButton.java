package com.unity3d.ads.android.view;

/**
 * Stand-in for the Unity Ads 1.x SDK's UnityAdsMuteVideoButton: keeps the state it shows.
 */
public final class UnityAdsMuteVideoButton {
    private UnityAdsMuteVideoButtonState state = UnityAdsMuteVideoButtonState.UnMuted;

    public enum UnityAdsMuteVideoButtonState {
        UnMuted, Muted
    }

    public void setState(UnityAdsMuteVideoButtonState state) {
        this.state = state;
    }
}
