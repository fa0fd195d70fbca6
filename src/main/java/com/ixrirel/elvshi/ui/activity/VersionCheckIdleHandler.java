/*
 * On the first idle pass of the queue, it posts a RequestCheckVersion event to the default
 * EventBus. Returning false then removes the handler.
 */
package com.ixrirel.elvshi.ui.activity;

import android.os.MessageQueue;

import com.ixrirel.elvshi.pojo.event.RequestCheckVersion;

import org.greenrobot.eventbus.EventBus;

public final class VersionCheckIdleHandler implements MessageQueue.IdleHandler {
    public final boolean queueIdle() {
        EventBus.getDefault().post(new RequestCheckVersion());
        return false;
    }
}
