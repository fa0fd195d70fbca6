package app.push;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import com.baidu.android.pushservice.PushNotificationBuilder;

/**
 * Default look of the app's push notifications: the app icon, the pushed title and text, posted to
 * the "work" channel that AppApplication creates ("工作通知"), cancelled when tapped.
 */
public class CustomNotificationBuilder extends PushNotificationBuilder {
    public static final String CHANNEL_ID = "work";

    @Override
    public Notification construct(Context context) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        CharSequence title = mNotificationTitle != null ? mNotificationTitle
                : context.getApplicationInfo().loadLabel(context.getPackageManager());
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(mNotificationText)
                .setAutoCancel(true)
                .build();
    }
}
