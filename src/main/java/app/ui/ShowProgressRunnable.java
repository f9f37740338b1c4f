package app.ui;

import android.support.v4.widget.ContentLoadingProgressBar;

public final class ShowProgressRunnable implements Runnable {
	private ContentLoadingProgressBar progressBar;

	public ShowProgressRunnable(ContentLoadingProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public final void run() {
		// The order matters: clearPostedShow and ˊ run, the current time is recorded, and only then is the bar
		// made visible (0 is View.VISIBLE).
		ContentLoadingProgressBar.clearPostedShow(this.progressBar);
		ContentLoadingProgressBar.ˊ();
		ContentLoadingProgressBar.setStartTime(this.progressBar,
				System.currentTimeMillis());
		ContentLoadingProgressBar bar = this.progressBar;
		bar.setVisibility(0);
	}
}
