package app.ui;

// download outcomes kept as int constants instead of enum values
final class DownloadState {
    public static final int DownloadCompleted = 1;
    public static final int DownloadCancelled = 2;
    private static final int[] allValues = {DownloadCompleted, DownloadCancelled};

    public static int[] values() {
        // Returns a copy so callers cannot change the shared array.
        return allValues.clone();
    }

    protected DownloadState() {
    }
}
