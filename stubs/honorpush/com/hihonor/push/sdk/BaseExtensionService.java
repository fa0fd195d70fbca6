/*
 * Stand-in for the Honor Push SDK's BaseExtensionService (the SDK is not served by any registry):
 * a service that may change a pushed notification before it is shown, and reports the result to
 * an IExtensionCallback. By default the notification stays as it is.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseExtensionService extends Service {

    public interface IExtensionCallback {
        void onFinish(RemoteNotificationContent content);
    }

    public void onExtend(RemoteNotificationContent content, IExtensionCallback callback) {
        callback.onFinish(content);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
