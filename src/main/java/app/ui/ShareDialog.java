/*
 * Shows a cancelable dialog with a grid of the activities that accept a plain-text send intent,
 * and sends a share intent to the one picked. The grid adapter reads the list kept in
 * shareTargets, and the picker listener receives the text given to the constructor. shareWith
 * builds the intent. Packages matching a fixed list get plain text. Every other package gets a
 * wildcard-type intent that may carry a copy of this app's APK. getAppVersion supplies the subject
 * line and copyApkToFile the attachment.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cynotro.cardgame29.free.MainActivity;
import com.cynotro.cardgame29.free.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ShareDialog extends Dialog
{
    MainActivity activity;
    ArrayList<ResolveInfo> shareTargets;
    
    @SuppressLint({ "NewApi" })
    public ShareDialog(final MainActivity activity, final String text) {
        super(activity);
        this.setCancelable(true);
        this.activity = activity;
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.requestWindowFeature(1);
        final View inflate = ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_send, null, false);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        final PackageManager packageManager = this.activity.getPackageManager();
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The list is queried once, so the grid shows the apps that were installed when the dialog
        // was built.
        this.shareTargets = (ArrayList<ResolveInfo>)packageManager.queryIntentActivities(intent, 0);
        final GridView gridView = (GridView)inflate.findViewById(R.id.gridView1);
        gridView.setAdapter(new ShareAppAdapter());
        gridView.setOnItemClickListener(new AppPickerItemListener(this, text));
        this.setContentView(inflate, layoutParams);
        // A missing storage permission is only logged, and construction goes on.
        final boolean canWrite = this.getContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (!canWrite) {
            Log.e(ShareDialog.class.getName(), "Native share Dialog required android.permission.WRITE_EXTERNAL_STORAGE");
        }
        final boolean canRead = this.getContext().checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
        if (!canRead) {
            Log.e(ShareDialog.class.getName(), "Native share Dialog required android.permission.READ_EXTERNAL_STORAGE");
        }
    }
    
    /**
     * Copies the installed APK at sourceDir into the app's external files directory under fileName
     * and returns that file. The buffer is sized from available() and filled by a single read,
     * then written out in full. Any exception shows a toast with its message and returns null, and
     * shareWith checks for that null.
     */
    static File copyApkToFile(final MainActivity mainActivity, final String fileName) {
        try {
            final File file = new File(mainActivity.getExternalFilesDir(null), fileName);
            final ApplicationInfo applicationInfo = mainActivity.getPackageManager().getApplicationInfo(mainActivity.getPackageName(), 128);
            applicationInfo.name = (String)applicationInfo.loadLabel(mainActivity.getPackageManager());
            final File sourceFile = new File(applicationInfo.sourceDir);
            final InputStream inputStream = new FileInputStream(sourceFile);
            try {
                // The nested finally blocks close the output stream and then the input stream, on
                // both success and failure.
                final OutputStream outputStream = new FileOutputStream(file);
                try {
                    final byte[] buffer = new byte[inputStream.available()];
                    Log.i("Available ", new StringBuilder(String.valueOf(inputStream.available())).toString());
                    final int read = inputStream.read(buffer);
                    Log.i("Result", new StringBuilder(String.valueOf(read)).toString());
                    outputStream.write(buffer);
                    outputStream.flush();
                }
                finally {
                    outputStream.close();
                }
            }
            finally {
                inputStream.close();
            }
            Log.i("Copying to", String.valueOf(file));
            Log.i("Copying from", String.valueOf(sourceFile));
            return file;
        }
        catch (Exception ex) {
            Toast.makeText(mainActivity, "File write failed: " + ex.getLocalizedMessage(), 1).show();
            return null;
        }
    }

    /**
     * Builds the send intent for the chosen target and starts it for a result.
     */
    static void shareWith(final ShareDialog dialog, final String text, final ResolveInfo info) {
        final Intent intent = new Intent("android.intent.action.SEND");
        final String packageName = info.activityInfo.packageName;
        // A package name containing any of these substrings takes the plain-text branch. All other
        // packages take the wildcard branch.
        if (!packageName.contains("facebook") && !packageName.contains("chaton")
                && !packageName.contains("wechat")
                && !packageName.contains("whatsapp")
                && !packageName.contains("twitter")
                && !packageName.contains("linkedin")
                && !packageName.contains("sgiggle.production")
                && !packageName.contains("hike") && !packageName.contains("line")
                && !packageName.contains("android.docs")
                && !packageName.contains("android.talk")
                && !packageName.contains("clipboard")
                && !packageName.contains("memo") && !packageName.contains("mms")
                && !packageName.contains("apps.plus")) {
            // Other apps also get the APK attached
            if (!packageName.contains("mms") && !packageName.contains("memo")
                    && !packageName.contains("clipboard")) {
                // The wildcard type lets the target accept an attached file stream along with the
                // subject and text.
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.SUBJECT", getAppVersion(dialog.activity));
                intent.putExtra("android.intent.extra.TEXT",
                        text + " Check out this game now from :https://play.google.com/store/apps/details?id="
                        + dialog.activity.getPackageName());
                final File file = copyApkToFile(dialog.activity, dialog.activity.getResources().getString(com.pelrezo.translationlib.R.string.app_name));
                final Uri uri = file != null ? Uri.fromFile(file) : null;
                // The stream is attached only if the copy returned a regular file with nonzero
                // total space. Otherwise the intent carries text only.
                if (uri != null && file.isFile() && file.getTotalSpace() > 0L) {
                    intent.putExtra("android.intent.extra.STREAM", uri);
                }
            }
        }
        else {
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", getAppVersion(dialog.activity));
            intent.putExtra("android.intent.extra.TEXT",
                    text + " Check out this game now from :https://play.google.com/store/apps/details?id="
                    + dialog.activity.getPackageName());
            intent.setPackage(packageName);
        }
        // Both branches end targeted at the chosen package, so the intent resolves only within
        // that app.
        intent.setPackage(packageName);
        ((Activity)dialog.activity).startActivityForResult(intent, 1010101);
    }
    
    /**
     * Joins the label, versionName and versionCode; for example, label "Cards", version "1.2" and
     * code 7 give "Cards 1.2.7". If the package is not found, it prints the stack trace and
     * returns an empty string.
     */
    static String getAppVersion(final MainActivity mainActivity) {
        String str = "";
        PackageInfo packageInfo;
        try {
            packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
            str = packageInfo.applicationInfo.loadLabel(mainActivity.getPackageManager()) + " " + packageInfo.versionName + "." + packageInfo.versionCode;
            return str;
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return str;
        }
    }
    
    /**
     * Adapter that serves the grid directly from the owner's shareTargets, so each position is one
     * resolved activity.
     */
    final class ShareAppAdapter extends BaseAdapter
    {
        private ShareDialog owner;
        
        public ShareAppAdapter() {
            this.owner = ShareDialog.this;
        }
        
        @Override
        public final int getCount() {
            return this.owner.shareTargets.size();
        }
        
        @Override
        public final Object getItem(final int position) {
            return this.owner.shareTargets.get(position);
        }
        
        @Override
        public final long getItemId(final int position) {
            // Every item has id 0, so rows cannot be told apart by id.
            return 0L;
        }
        
        @SuppressLint({ "NewApi" })
        @Override
        public final View getView(final int position, View inflate, final ViewGroup viewGroup) {
            // A passed-in view is reused. The label and icon are set every time, so content from
            // an earlier position is overwritten.
            if (inflate == null) {
                inflate = LayoutInflater.from(this.owner.activity).inflate(R.layout.grid_view_adapter, null, false);
            }
            ((TextView)inflate.findViewById(R.id.textViewSendingAppNmae)).setText(this.owner.shareTargets.get(position).loadLabel(this.owner.activity.getPackageManager()));
            final ImageView imageView = (ImageView)inflate.findViewById(R.id.imageViewSendingAppNmae);
            // setBackground needs API 16, so older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                imageView.setBackground(this.owner.shareTargets.get(position).loadIcon(this.owner.activity.getPackageManager()));
            }
            else {
                imageView.setBackgroundDrawable(this.owner.shareTargets.get(position).loadIcon(this.owner.activity.getPackageManager()));
            }
            return inflate;
        }
    }
}
