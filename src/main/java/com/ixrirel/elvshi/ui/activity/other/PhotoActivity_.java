/*
 * Plugs PhotoActivity into the AndroidAnnotations view-injection cycle. onCreate reads the photos
 * array and start index from the extras, then loads the photo layout. Each setContentView overload
 * fires notifyViewChanged on injector, which calls onViewChanged to bind the pager and indicator
 * and then afterView.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoActivity_ extends PhotoActivity
        implements HasViews, OnViewChangedListener {

    public final static int DEFAULT_INDEX = 0;
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public PhotoActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes injector the current notifier so the next line registers this activity on it; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs first because afterView reads photoUrls.length and startIndex as soon as the layout
        // is set.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_photo);
    }

    public final void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Each key is read only when present. Without "index", startIndex keeps its previous
        // value, which is 0 for a new activity.
        if (extras_!= null) {
            if (extras_.containsKey("photos")) {
                this.photoUrls = ((String[]) extras_.getStringArray("photos"));
            }
            if (extras_.containsKey("index")) {
                this.startIndex = ((int) extras_.getInt("index"));
            }
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads both extras from a replacement intent. The pager and dots are not rebuilt, as
        // afterView runs only from onViewChanged.
        readIntentExtras();
    }

    // 布局加载后查找控件并初始化界面
    @Override
    public final void onViewChanged(HasViews sourceView) {
        this.viewPager = ((ViewPager) sourceView.internalFindViewById(R.id.photoViewPage));
        this.indicator = ((MagicIndicator) sourceView.internalFindViewById(R.id.magicIndicator));

        afterView();
    }

}
