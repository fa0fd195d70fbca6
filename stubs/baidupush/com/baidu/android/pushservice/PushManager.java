/*
 * Stand-in for the Baidu Push SDK's PushManager (the SDK is not served by any registry). There is
 * no push server: the stand-in keeps the push state of this app (started or not, tags, quiet
 * hours, notification builder) in static fields and answers bind, unbind and tag
 * calls at once with broadcasts to the app's PushMessageReceiver, as the SDK does after asking
 * its server. The user id and channel id of a bind are derived from the api key and the package.
 */
package com.baidu.android.pushservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class PushManager {
    private static boolean started;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static int[] noDisturb;
    private static PushNotificationBuilder notificationBuilder;

    private PushManager() {
    }

    public static synchronized void startWork(Context context, int loginType, String key) {
        started = true;
        String userId = UUID.nameUUIDFromBytes((key + "/user/" + context.getPackageName()).getBytes()).toString();
        String channelId = UUID.nameUUIDFromBytes((key + "/channel/" + context.getPackageName()).getBytes()).toString();
        send(context, result(context, PushMessageReceiver.METHOD_BIND)
                .putExtra(PushMessageReceiver.EXTRA_APP_ID, key)
                .putExtra(PushMessageReceiver.EXTRA_USER_ID, userId.replace("-", ""))
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId.replace("-", "")));
    }

    public static synchronized void stopWork(Context context) {
        if (!started) {
            return;
        }
        started = false;
        send(context, result(context, PushMessageReceiver.METHOD_UNBIND));
    }

    public static synchronized boolean isPushEnabled(Context context) {
        return started;
    }

    public static synchronized void listTags(Context context) {
        send(context, result(context, PushMessageReceiver.METHOD_LIST_TAGS)
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_TAGS, new ArrayList<>(tags)));
    }

    public static synchronized void setTags(Context context, List<String> newTags) {
        tags.addAll(newTags);
        send(context, result(context, PushMessageReceiver.METHOD_SET_TAGS)
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS, new ArrayList<>(newTags)));
    }

    public static synchronized void delTags(Context context, List<String> oldTags) {
        tags.removeAll(oldTags);
        send(context, result(context, PushMessageReceiver.METHOD_DEL_TAGS)
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS, new ArrayList<>(oldTags)));
    }

    /** Quiet hours from startHour:startMinute to endHour:endMinute. */
    public static synchronized void setNoDisturbMode(Context context, int startHour, int startMinute, int endHour,
            int endMinute) {
        noDisturb = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public static synchronized int[] getNoDisturbMode() {
        return noDisturb == null ? null : noDisturb.clone();
    }

    public static synchronized void setDefaultNotificationBuilder(Context context, PushNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    public static synchronized PushNotificationBuilder getDefaultNotificationBuilder() {
        return notificationBuilder;
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }

    // No vendor push runs here, so turning a vendor proxy on or off changes nothing.
    public static synchronized void enableHuaweiProxy(Context context, boolean enable) {
    }

    public static synchronized void enableVivoProxy(Context context, boolean enable) {
    }

    public static synchronized void enableHonorProxy(Context context, boolean enable) {
    }

    public static synchronized void enableMeizuProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static synchronized void enableOppoProxy(Context context, boolean enable, String appKey, String appSecret) {
    }

    public static synchronized void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    private static Intent result(Context context, String method) {
        return new Intent(PushMessageReceiver.ACTION_RECEIVE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_METHOD, method)
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }
}
