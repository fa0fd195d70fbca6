/*
 * Wraps MainActivity so that view injection follows every setContentView call and three of its
 * work methods are handed to task runners. cacheBannerFile and initDatabase go to
 * BackgroundTaskRunner, and saveLauncherInfo goes to UiTaskRunner. The static super* methods let
 * those task objects run the parent's own versions. During the parent's onCreate, this activity's
 * viewInjector is installed as the shared SelectListenerHub instance.
 */
package com.ixrirel.elvshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.pojo.BannerInfo;

import java.util.HashMap;

import app.glide.ActivityInjectTask;
import app.glide.BannerDataTask;
import app.order.tabs.SelectListenerHub;
import app.task.BackgroundTaskRunner;
import app.task.UiTaskRunner;
import views.ViewFinder;

public final class MainActivity_ extends MainActivity implements ViewFinder {

    /**
     * Notified by every setContentView overload below, and used as the shared hub while onCreate
     * runs.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the layout is attached, so views can be found through
        // the layout at that point.
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyListeners(this);
    }

    public MainActivity_() {
        new HashMap<>();
    }

    // 供后台/主线程任务调用父类实现
    public static void superSaveLauncherInfo(MainActivity_ activity, BannerInfo bannerInfo) {
        activity.invokeSuperSaveLauncherInfo(bannerInfo);
    }

    public static void superInitDatabase(MainActivity_ activity) {
        activity.invokeSuperInitDatabase();
    }

    public static void superCacheBannerFile(MainActivity_ activity, BannerInfo bannerInfo) {
        activity.invokeSuperCacheBannerFile(bannerInfo);
    }

    @Override
    public final void cacheBannerFile(BannerInfo bannerInfo) {
        // The parent's blocking download is queued to BackgroundTaskRunner instead of running in
        // the caller's thread.
        BackgroundTaskRunner.execute(new BannerDataTask(this, bannerInfo, 0));
    }

    @Override
    public final void initDatabase() {
        BackgroundTaskRunner.execute(new ActivityInjectTask(this,  0));
    }

    @Override
    public final void saveLauncherInfo(BannerInfo bannerInfo) {
        // Posted through UiTaskRunner, so the save does not run on the caller's thread.
        UiTaskRunner.post(new android.support.v4.media.PostedCallbackRunnable(18, this,  bannerInfo));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 ends the countdown at once: pending tick messages are removed, the
        // counter is set to zero, and message 1 is sent without delay.
        if (requestCode == 2) {
            countdownHandler.removeMessages(1);
            countdownSeconds = 0;
            countdownHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's hub only for the duration of the parent's onCreate, then puts
        // the previous instance back.
        SelectListenerHub previousViewFinder = SelectListenerHub.instance;
        SelectListenerHub.instance = this.viewInjector;
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewFinder;
    }

    /**
     * These private bridges call the parent implementations that the overrides above replace.
     */
    private void invokeSuperSaveLauncherInfo(BannerInfo bannerInfo) {
        super.saveLauncherInfo(bannerInfo);
    }

    private void invokeSuperInitDatabase() {
        super.initDatabase();
    }

    private void invokeSuperCacheBannerFile(BannerInfo bannerInfo) {
        super.cacheBannerFile(bannerInfo);
    }

}
