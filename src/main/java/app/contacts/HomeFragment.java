/*
 * Home page fragment with a looping banner pager and a grid of entries filtered by the user's
 * role. Banners arrive through applyBanners, which BannerWebListener calls; it falls back to two
 * built-in images and resizes the dot indicator to match. Role data arrives as a UserRoleEvent on
 * the EventBus, registered in onCreate and unregistered in onDestroy. A role rebuilds visibleItems
 * from gridItems, while a failure offers a retry dialog. onResume and onPause start and stop
 * banner auto-play.
 */
package app.contacts;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fragment.BaseFragment;
import app.pager.InfinitePagerAdapter;
import app.ui.BannerPagerAdapter;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.BannerInfo;
import com.ixrirel.elvshi.pojo.GridItem;
import com.ixrirel.elvshi.pojo.UserRole;
import com.ixrirel.elvshi.pojo.event.UserRoleEvent;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanAdapter;
import com.ixrirel.elvshi.ui.view.loopview.LoopPageIndicator;
import com.ixrirel.elvshi.ui.view.loopview.LoopViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {
    public static final int INITIAL_STATE;
    public TextView textView;
    public ImageView imageView;
    public View contentView;
    public View errorView;
    public View loadingView;
    public LoopViewPager bannerPager;
    public LoopPageIndicator bannerIndicator;
    public RecyclerView gridRecycler;
    public BaohanAdapter gridAdapter;
    public HomeActivity activity;
    /**
     * After applyBanners this list is never empty.
     */
    public List banners;
    public UserRole userRole;
    /**
     * The full set of entries. refreshGridItems copies those that pass the role check into
     * visibleItems.
     */
    public List gridItems = new ArrayList();
    public final ArrayList visibleItems = new ArrayList();

    static {
        INITIAL_STATE = 0;
    }

    public static void applyBanners(HomeFragment homeFragment, List list) {
        // A null list, which comes from a failed request, becomes a new empty list so the fallback
        // below applies.
        if (list == null) {
            list = new ArrayList();
        }
        homeFragment.banners = list;
        if (list.isEmpty()) {
            homeFragment.banners.add(new BannerInfo(R.mipmap.bannear1));
            homeFragment.banners.add(new BannerInfo(R.mipmap.bannear2));
        }
        InfinitePagerAdapter infinitePagerAdapter = new InfinitePagerAdapter(new BannerPagerAdapter(homeFragment.activity, homeFragment.banners));
        LoopViewPager loopViewPager = homeFragment.bannerPager;
        loopViewPager.setInfinateAdapter(infinitePagerAdapter);
        // The page listener receives the real banner count, not the looping adapter's count.
        homeFragment.bannerPager.setOnPageChangeListener(new androidx.appcompat.app.PagedListRefreshListener(homeFragment, homeFragment.banners.size()));
        LoopPageIndicator loopPageIndicator = homeFragment.bannerIndicator;
        int size = homeFragment.banners.size();
        // a single banner shows no dots
        if (size == 1) {
            size = 0;
        }
        // Dots are added or removed only when size differs from dotCount. For example, going from
        // 2 banners to 5 adds 3 ImageViews, and going from 5 to 1 (size 0) removes all 5 from the
        // end.
        if (size != loopPageIndicator.dotCount) {
            if (loopPageIndicator.getChildCount() < size) {
                for (int childCount = loopPageIndicator.getChildCount(); childCount < size; childCount++) {
                    // -2 is WRAP_CONTENT for both dimensions, and the margins are in pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.leftMargin = 3;
                    layoutParams.rightMargin = 3;
                    loopPageIndicator.addView(new ImageView(loopPageIndicator.context), layoutParams);
                }
            } else if (loopPageIndicator.getChildCount() > size) {
                for (int childCount2 = loopPageIndicator.getChildCount(); childCount2 > size; childCount2--) {
                    loopPageIndicator.removeViewAt(childCount2 - 1);
                }
            }
        }
        loopPageIndicator.dotCount = size;
        loopPageIndicator.normalDotRes = R.mipmap.indicator_dot_normal;
        loopPageIndicator.focusDotRes = R.mipmap.indicator_dot_focus;
        loopPageIndicator.selectDot(0);
    }

    public final void refreshGridItems() {
        this.visibleItems.clear();
        for (GridItem gridItem : (List<GridItem>) this.gridItems) {
            int i = gridItem.pid;
            // Items with pid 0 or below are always shown, while a positive pid must pass
            // checkRole. userRole must be set first, which onEvent does before calling this
            // method.
            if (i <= 0 || this.userRole.checkRole(i)) {
                this.visibleItems.add(gridItem);
            }
        }
        this.gridAdapter.notifyDataSetChanged();
    }

    /**
     * The positive button retries the role load (DialogClickListener 0). The negative button shows
     * the error view (DialogClickListener 1).
     */
    public final void showRetryDialog() {
        new AlertDialog.Builder(this.activity).setMessage("数据加载失败，是否重试?").setPositiveButton("好的", new DialogClickListener(this, 0)).setNegativeButton("算了", new DialogClickListener(this, 1)).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated. It is detached from any
        // old parent first, because Android refuses to add a view that already has a parent.
        View viewF = super.contentView;
        if (viewF == null) {
            viewF = inflater.inflate(R.layout.fragment_new_page3, container, false);
            super.contentView = viewF;
        }
        ViewGroup viewGroup = (ViewGroup) viewF.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(viewF);
        }
        return viewF;
    }

    @Override
    public final void onDestroy() {
        this.activity = null;
        super.contentView = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UserRoleEvent event) {
        // Progress is dismissed for every event, whatever its outcome.
        this.activity.dismissProgress();
        UserRole role = AppGlobal.mUser.mRole;
        if (role != null) {
            this.userRole = role;
            refreshGridItems();
        } else if (event.state == -1) {
            showRetryDialog();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        LoopViewPager loopViewPager = this.bannerPager;
        // autoPlay is static, so pausing here turns auto-play off for every LoopViewPager. Pending
        // play messages are also dropped.
        LoopViewPager.autoPlay = false;
        loopViewPager.playHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LoopViewPager loopViewPager = this.bannerPager;
        LoopViewPager.autoPlay = true;
        // Restarts auto-play by queuing message 0 after playInterval.
        loopViewPager.playHandler.sendEmptyMessageDelayed(0, loopViewPager.playInterval);
    }
}
