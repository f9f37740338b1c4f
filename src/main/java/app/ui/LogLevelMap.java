/*
 * Lookup table from UnityAdsLogLevel ordinals to the case numbers 1 to 4, in the order INFO,
 * DEBUG, WARNING, ERROR, for switch statements over that enum.
 */
package app.ui;

import com.unity3d.ads.android.UnityAdsDeviceLog;

public final class LogLevelMap {
    /**
     * Sized by values().length, so any level that is not assigned below keeps the value 0.
     */
    public static final int[] $SwitchMap$com$unity3d$ads$android$UnityAdsDeviceLog$UnityAdsLogLevel = new int[UnityAdsDeviceLog.UnityAdsLogLevel.values().length];

    static {
        // Each entry has its own try, so if a constant is missing from the loaded enum, the
        // NoSuchFieldError skips only that one entry.
        try {
            $SwitchMap$com$unity3d$ads$android$UnityAdsDeviceLog$UnityAdsLogLevel[UnityAdsDeviceLog.UnityAdsLogLevel.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$UnityAdsDeviceLog$UnityAdsLogLevel[UnityAdsDeviceLog.UnityAdsLogLevel.DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$UnityAdsDeviceLog$UnityAdsLogLevel[UnityAdsDeviceLog.UnityAdsLogLevel.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$unity3d$ads$android$UnityAdsDeviceLog$UnityAdsLogLevel[UnityAdsDeviceLog.UnityAdsLogLevel.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
