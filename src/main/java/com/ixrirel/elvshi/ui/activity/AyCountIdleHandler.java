/*
 * Once the home screen's message queue first goes idle, it sends the Join/GetAyCount request and
 * hands the reply to a ResponseCallback built with the same HomeActivity and code 4.
 */
package com.ixrirel.elvshi.ui.activity;

import android.os.MessageQueue;

import app.glide.ResponseCallback;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

public final class AyCountIdleHandler implements MessageQueue.IdleHandler {
    public final HomeActivity activity;

    public AyCountIdleHandler(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    public final boolean queueIdle() {
        HomeActivity homeActivity = this.activity;
        new HttpJsonFuture.Builder(homeActivity).setData(new AppRequest.Build("Join/GetAyCount").create()).setListener(new ResponseCallback(homeActivity, 4)).execute();
        // Returning false removes this handler from the queue, so the request goes out on the
        // first idle pass only.
        return false;
    }
}
