/*
 * When run, sets the owning FontDownloadTask's progress dialog maximum to the value captured at
 * construction.
 */
package app.ui;

final class ProgressMaxRunnable implements Runnable {
	private FontDownloadTask owner;
    private final int max;

    ProgressMaxRunnable(FontDownloadTask fontTask, int max) {
    	owner = fontTask;
        this.max = max;
    }

    @Override
    public final void run() {
    	owner.progressDialog.setMax(max);
    }
}
