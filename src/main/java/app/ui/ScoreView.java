package app.ui;

import android.content.Context;
import android.view.View;

/**
 * An Android view that RefreshHandler redraws on its looper.
 */
final class ScoreView extends View {

	ScoreView(Context context) {
		super(context);
	}

	static void refreshView(ScoreView view) {
		view.invalidate();
	}
}
