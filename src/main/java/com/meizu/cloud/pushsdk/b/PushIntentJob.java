package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.content.Intent;

/**
 * A push intent waiting to be delivered; a(job, context) sends it to this app's own receivers.
 */
public final class PushIntentJob {
    public final Intent intent;

    public PushIntentJob(Intent intent) {
        this.intent = intent;
    }

    public static void a(PushIntentJob job, Context context) {
        context.sendBroadcast(new Intent(job.intent).setPackage(context.getPackageName()));
    }
}
