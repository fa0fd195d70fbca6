/*
 * Stand-in for the Meizu Push SDK's MzPushMessageReceiver (the SDK is not served by any registry):
 * a receiver that hands the message text of each push intent (extra EXTRA_MESSAGE) to onMessage.
 */
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.hasExtra(EXTRA_MESSAGE)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        }
    }

    public abstract void onMessage(Context context, String message);
}
