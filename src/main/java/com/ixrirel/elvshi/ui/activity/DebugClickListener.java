/*
 * Each click runs one debug action on the calling thread, chosen by the action code given at
 * construction. Only the database copy catches errors, and it just prints them without telling the
 * user.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.support.v4.media.SharedHelpers;
import android.view.View;

import com.android.agnetty.utils.StringUtil;

import files.FileUtils;
import helper.UserHelper;
import app.push.CustomNotificationBuilder;
import badge.BadgeUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Click handler for the DebugActivity_ buttons. Actions 0 to 3 copy the database, save the
 * current user, set the launcher badge to 55 or post a test notification, and any other value
 * shows the device manufacturer.
 */
public final class DebugClickListener implements View.OnClickListener {
    public final int action;
    public final DebugActivity_ activity;

    public DebugClickListener(DebugActivity_ debugActivity_, int action) {
        this.action = action;
        this.activity = debugActivity_;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Copy the app database to external storage
                try {
                    // The copy runs only when the source database file exists; otherwise the click
                    // does nothing.
                    if (FileUtils.exists("/data/data/com.ixrirel.elvshi/databases/main.db")
                            && StringUtil.isNotBlank("/mnt/sdcard/main.db")) {
                        // Both streams are opened with try-with-resources, so they are closed even
                        // when a read or write throws midway.
                        try (FileInputStream inputStream = new FileInputStream("/data/data/com.ixrirel.elvshi/databases/main.db");
                             FileOutputStream outputStream = new FileOutputStream("/mnt/sdcard/main.db")) {
                            // The copy runs in 8 KB chunks until read returns -1 at end of file,
                            // and each pass writes only the bytes actually read.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                UserHelper.saveCurrentUser(this.activity);
                return;
            case 2:
                BadgeUtil.setBadgeCount(this.activity, 55);
                return;
            case 3:
                NotificationManager notificationManager = (NotificationManager) this.activity.getSystemService("notification");
                // One random int serves as the notification id and is also passed along with both
                // texts. Because the id changes, each tap posts a separate notification instead of
                // replacing the previous one.
                int nextInt = new Random().nextInt();
                CustomNotificationBuilder builder = new CustomNotificationBuilder();
                builder.setNotificationTitle(SharedHelpers.f("(\u6d4b\u8bd52)\u6536\u6848\u5ba1\u6279\u901a\u77e5", nextInt));
                builder.setNotificationText(SharedHelpers.f("2024\uff08\u6c11\uff090518 \u53f7 %d", nextInt));
                Notification construct = builder.construct(this.activity);
                // Notification.number sets the count the notification carries, which some
                // launchers show as a badge.
                construct.number = 1;
                notificationManager.notify(nextInt, construct);
                return;
            default:
                this.activity.textView.setText(Build.MANUFACTURER);
                return;
        }
    }
}
