package app.ui;

/**
 * The outcome of a Wi-Fi step the platform runs on its UI thread: the hotspot turned on
 * (DialogRunnableImpl) or Wi-Fi joined (NotifyRunnable).
 */
public interface LevelData {
    void onAccept();

    void onDismiss();
}
