/*
 * Opens a chooser for sending a feedback email, with the app's version name added to the subject.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.cynotro.cardgame29.free.MainActivity;

public final class SendFeedbackRunnable implements Runnable {
    private MainActivity activity;

    public final void run() {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        String version = "";
        try {
            // The version name comes from this package's entry in the package manager, and flag 0
            // asks for no extra package details.
            version = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sendIntent.setType("plain/text");
        sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        // The version is appended directly after the subject text with no separator between them.
        sendIntent.putExtra("android.intent.extra.SUBJECT", "TwentyNine Casino Feedback" + version);
        this.activity.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
    }

    public SendFeedbackRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
