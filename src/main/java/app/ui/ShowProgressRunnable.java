package app.ui;

import android.support.v4.widget.ContentLoadingProgressBar;

public final class ShowProgressRunnable implements Runnable {
	private ContentLoadingProgressBar progressBar;

	public ShowProgressRunnable(ContentLoadingProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public final void run() {
		// The order matters: ˋ and ˊ run, the current time is recorded, and only then is the bar
		// made visible (0 is View.VISIBLE).
		ContentLoadingProgressBar.ˋ(this.progressBar);
		ContentLoadingProgressBar.ˊ();
		ContentLoadingProgressBar.ˊ(this.progressBar,
				System.currentTimeMillis());
		ContentLoadingProgressBar bar = this.progressBar;
		bar.setVisibility(0);
	}
}
