/*
 * Lookup table from UnityAdsMainViewAction ordinals to case numbers for switches over that enum.
 * BackButtonPressed maps to 1, VideoStart to 2, VideoEnd to 3, VideoSkipped to 4 and
 * RequestRetryVideoPlay to 5.
 */
package app.ui;

import com.unity3d.ads.android.view.UnityAdsMainView;

public final class MainViewActionMap {
    /**
     * Sized by values().length; any action that is not assigned below keeps the value 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction = new int[UnityAdsMainView.UnityAdsMainViewAction.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time throws
        // NoSuchFieldError and skips only its own entry while the others are still filled.
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainView.UnityAdsMainViewAction.BackButtonPressed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainView.UnityAdsMainViewAction.VideoStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainView.UnityAdsMainViewAction.VideoEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainView.UnityAdsMainViewAction.VideoSkipped.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$view$UnityAdsMainView$UnityAdsMainViewAction[UnityAdsMainView.UnityAdsMainViewAction.RequestRetryVideoPlay.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
