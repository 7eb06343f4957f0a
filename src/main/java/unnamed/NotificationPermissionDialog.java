/*
 * All the work happens in the constructor, reached through Builder.build(). It shows an alert only
 * when notifications are off for the app. The alert's positive button opens the system details
 * page for this package. The object that is returned holds no state.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/** Asks the user to turn notifications on when they are off, and opens the app's settings. */
public class NotificationPermissionDialog {
    private NotificationPermissionDialog(final Activity activity) {
        // When notifications are already on, nothing is shown, so calling build() on every start
        // prompts only while they are off.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("通知权限")
                .setMessage("通知已关闭，请在设置中打开，以免错过考试提醒和消息")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "package:" URI points the settings screen at this app rather than at
                        // the list of all apps.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .show();
    }

    public static class Builder {
        /**
         * Must be set before build(), which uses it at once.
         */
        private Activity activity;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public NotificationPermissionDialog build() {
            return new NotificationPermissionDialog(activity);
        }
    }
}
