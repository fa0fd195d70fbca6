/*
 * Full-screen photo viewer. afterView puts the photos into a ViewPager, builds one grey dot per
 * entry of photoUrls in a CircleNavigator, links the indicator to page changes and opens at
 * startIndex. onPhotoTap ends the screen.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import host.IndicatorHost;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import app.order.tabs.PageChangeListener;
import app.task.ActivityResultDispatcher;
import app.ui.caseclick.PhotoPagerAdapter;

public class PhotoActivity extends BaseActivity implements IndicatorHost {

    public ViewPager viewPager;

    public MagicIndicator indicator;

    public String[] photoUrls;

    public int startIndex;

    // 初始化图片翻页和圆点指示器
    void afterView() {
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(adapter);

        CircleNavigator circleNavigator = new CircleNavigator(this);
        // With follow-touch off, the navigator does not track drag offsets between pages.
        circleNavigator.setFollowTouch(false);
        // photoUrls must be set before afterView runs. For example, three photos with index 2 draw
        // three dots and open on the third page.
        circleNavigator.setCircleCount(photoUrls.length);
        circleNavigator.setCircleColor(Color.GRAY);
        circleNavigator.setCircleClickListener(new ActivityResultDispatcher(this, 18));
        circleNavigator.notifyDataSetChanged();
        circleNavigator.invalidate();

        indicator.setNavigator(circleNavigator);
        viewPager.addOnPageChangeListener(new PageChangeListener(indicator,1));
        // Called after the listener is added, so the jump to startIndex also reaches it; ViewPager
        // clamps an index beyond its adapter's range.
        viewPager.setCurrentItem(startIndex);

    }

    /** A tap on a photo closes the viewer. */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }
}
