package app.ui;

final class ProgressUpdate implements Runnable {
	private FontDownloadTask owner;
    private final int max;

    ProgressUpdate(FontDownloadTask fontTask, int max) {
    	owner = fontTask;
        this.max = max;
    }

    @Override
    public final void run() {
    	// downloadedBytes is read when this runs, so a late update shows the latest count.
    	owner.progressDialog.setProgress(owner.downloadedBytes);
    }
}
