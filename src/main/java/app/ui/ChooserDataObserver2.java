/*
 * Observer that runs the default change handling and then refreshes the chooser view through the
 * static updateAppearance helper.
 */
package app.ui;

import android.database.DataSetObserver;
import android.support.v7.internal.widget.ActivityChooserView;

public final class ChooserDataObserver2 extends DataSetObserver
{
    private ActivityChooserView view;
    
    public ChooserDataObserver2(ActivityChooserView view) {
        this.view = view;
    }
    
    @Override
    public final void onChanged() {
        super.onChanged();
        ActivityChooserView.updateAppearance(view);
    }
}
