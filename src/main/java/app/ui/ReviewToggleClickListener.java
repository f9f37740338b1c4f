package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.pelrezo.translationlib.R;

final class ReviewToggleClickListener implements View.OnClickListener {

    private boolean enabled;

    private TranslationManager owner;

    private final ImageView icon;
    private final String key;

    ReviewToggleClickListener(TranslationManager owner, ImageView icon, String key) {
        // The listener starts enabled (ticked), so the first click crosses the key.
        enabled = true;

        this.owner = owner;

        this.icon = icon;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {

        // Each click flips the state. The tick takes the key off the marked list; the cross marks
        // it for review.
        enabled = !enabled;

        if (enabled) {
            icon.setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.tick));

            TranslationManager.removeSelection(key);

        } else {
            TranslationManager.addSelection(key);

            icon.setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.cross));
        }
    }
}
