package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.pelrezo.translationlib.R;

final class ReviewToggleClickListener implements View.OnClickListener {

    private boolean enabled;

    private LanguageScreen owner;

    private final ImageView icon;
    private final String key;

    ReviewToggleClickListener(LanguageScreen owner, ImageView icon, String key) {
        // The listener starts enabled, so the first click unchecks the key.
        enabled = true;

        this.owner = owner;

        this.icon = icon;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {

        // Each click flips the state. Enabled pairs the tick icon with a check event; disabled
        // pairs the cross icon with an uncheck event.
        enabled = !enabled;

        if (enabled) {
            icon.setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.tick));

            LanguageScreen.onCheckEvent(key);

        } else {
            LanguageScreen.onUncheckEvent(key);

            icon.setBackgroundDrawable(owner.activity.getResources().getDrawable(R.drawable.cross));
        }
    }
}
