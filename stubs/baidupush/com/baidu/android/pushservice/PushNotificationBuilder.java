/*
 * Stand-in for the Baidu Push notification builder base class (the Baidu Push SDK is not served by
 * any registry): apps subclass it to decide how a push notification looks.
 */
package com.baidu.android.pushservice;

import android.app.Notification;
import android.content.Context;

public abstract class PushNotificationBuilder {
    protected String mNotificationTitle;
    protected String mNotificationText;

    public void setNotificationTitle(String title) {
        mNotificationTitle = title;
    }

    public void setNotificationText(String text) {
        mNotificationText = text;
    }

    public abstract Notification construct(Context context);
}
