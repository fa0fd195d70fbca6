/*
 * Wires up the tool WebView screen. onCreate reads the serialized tool entry from the intent, runs
 * base setup with this activity's hub installed as the shared instance, and then sets the layout.
 * bindViews titles the page with the tool's name and starts a widget copy task. It then checks the
 * widget files unpacked under the app's files directory against the version bundled as a raw
 * resource, keeping them when they are current and copying them again otherwise.
 */
package com.ixrirel.elvshi.ui.activity.webtools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.huawei.hms.locationSdk.ScreenTaskRunnable;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.LocalTaskFuture;
import com.ixrirel.elvshi.pojo.GridItem;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import files.FileUtils;

import app.util.misc.DateUtil;

import webbridge.WidgetCopyHandler;

public final class ToolWebViewActivity_ extends ToolWebViewActivity
        implements ViewFinder, ViewBinder {

    public final static int INIT_FLAG = 0;
    public final SelectListenerHub injector = new SelectListenerHub();


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public ToolWebViewActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The shared hub instance points at this activity's injector only while the listener is
        // registered and the base onCreate runs; the previous instance is restored before the
        // layout is set.
        final SelectListenerHub oldEventListenerHub_ = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // The tool entry is read before super.onCreate and before the layout is set, so it is
        // available when bindViews uses toolItem.name; without the extra, the field keeps its
        // current value.
        final Bundle extras_ = getIntent().getExtras();
        if (null!= extras_) {
            if (extras_.containsKey("toolItem")) {
                toolItem = ((GridItem) extras_.getSerializable("toolItem"));
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = oldEventListenerHub_;
        setContentView(R.layout.activity_tool_webview);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backView = (android.view.View) finder.findView(R.id.base_id_back);
        titleView = (android.widget.TextView) finder.findView(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.findView(R.id.base_right_btn);
        TextView txt_btn = (TextView) finder.findView(R.id.base_right_txt);
        rootLayout = (LinearLayout) finder.findView(R.id.rootLayout);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ActivityClickListener(this, 16));

        titleView.setText(toolItem.name);


        rootLayout.post(new ScreenTaskRunnable(this, 13));

        new LocalTaskFuture.Builder(this).setHandler(new WidgetCopyHandler(this, this, 1))
                .setListener(new ActivityResultListener(this, 8)).execute();

        widgetPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/widget";
        // With no version.json, the widget folder has never been unpacked, so the copy runs at
        // once without any comparison.
        if (!FileUtils.exists(widgetPath + "/version.json")) {
            new LocalTaskFuture.Builder(this).setHandler(new WidgetCopyHandler(this, this, 0)).execute();
        } else {
            String version = "";
            int result = -1;
            try {
                version = FileUtils.readRawText(getResources(), R.raw.widget_version).trim();
                StringBuilder fileVersion = FileUtils.readFileBuilder(widgetPath + "/version.json");
                String version1 = DateUtil.parseVersion(version);
                String version2 = DateUtil.parseVersion(fileVersion.toString());
                // If any read or parse throws, this assignment is skipped and result stays at its
                // initial -1, so the else branch below runs.
                result = DateUtil.compareVersions(version2, version1);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Zero or above means the installed copy is at least as new as the bundled one, so
            // nothing is copied and one latch count is released.
            if (result >= 0) {
                loadLatch.countDown();
            } else {
                // 版本较旧或读取失败，删除后重新生成
                FileUtils.deleteDirectory(widgetPath);
                new LocalTaskFuture.Builder(this).setHandler(new WidgetCopyHandler(this, this, 0)).execute();
            }
        }



    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Refreshes toolItem from a new intent in the same way as onCreate; an intent without the
        // extra leaves the current tool in place.
        super.setIntent(newIntent);
        final Bundle extras_ = getIntent().getExtras();
        if (null!= extras_) {
            if (extras_.containsKey("toolItem")) {
                toolItem = ((GridItem) extras_.getSerializable("toolItem"));
            }
        }
    }

}
