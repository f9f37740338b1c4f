/*
 * Handles a tap in the share dialog's app list. The tapped position indexes the dialog's
 * shareTargets, so it must lie within that list. The chosen target's activity name is logged and
 * the target is passed with the stored package name to ShareDialog.shareWith, and then the dialog
 * is dismissed.
 */
package app.ui;

import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class AppPickerItemListener implements AdapterView.OnItemClickListener {
    private final String packageName;
    private final boolean selectable;
    private ShareDialog dialog;

    AppPickerItemListener(ShareDialog dialog, String packageName) {
        this.dialog = dialog;
        this.packageName = packageName;
        this.selectable = true;
    }

	@Override
    public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
        Log.e("App Name", "" + ((ResolveInfo) dialog.shareTargets.get(position)).activityInfo.name);
        ShareDialog.shareWith(dialog, packageName, (ResolveInfo) dialog.shareTargets.get(position));
        dialog.dismiss();
    }
}
