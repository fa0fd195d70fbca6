/*
 * Shows one tab of paged orders: loadNextPage asks "policy/List.ashx" for page pageIndex+1 and
 * passes that page number to a BaohanListResponseListener, tagging the request with this tab's
 * position. loadState records the paging state, and the static show* helpers set it together with
 * the footer spinner and text. The fragment registers on the default EventBus in onCreate and
 * unregisters in onDestroy. An OrderInfo event patches a matching row's Stat at once. An
 * OrderOperationEvent only sets dataChanged, and the next onResume reloads from page 1, cancelling
 * a request that is still running for this tab first.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.agnetty.core.AgnettyManager;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.OrderInfo;
import com.ixrirel.elvshi.pojo.baohan.event.OrderOperationEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import fragment.BaseFragment;

public class BaohanListFragment2 extends BaseFragment {
    public static final int INITIAL_VALUE = 0;

    public RecyclerView recyclerView;

    public FragmentActivity activity;
    public SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshLayout refreshLayout;
    public BaohanAdapter adapter;
    /**
     * Mutated in place and never replaced; onEvent scans it by ID to patch rows.
     */
    public final ArrayList<OrderInfo> orders = new ArrayList<>();

    /**
     * Last page loaded; setting it to 0 makes the next loadNextPage fetch page 1.
     */
    public int pageIndex = 0;
    public ImageTextViewHolder footerHolder;
    public View footerView;

    public int tabPosition;

    // 0 可继续加载，1 正在加载，2 加载失败，-1 没有更多
    public int loadState = 0;
    public boolean autoLoad = true;

    public ListLoadMoreHolder refreshListener;
    /**
     * Set by OrderOperationEvent and cleared by onResume, so several events while the fragment is
     * paused lead to a single reload.
     */
    public boolean dataChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(OrderInfo o) {
        // Linear scan by ID: only the first match takes the new Stat, and an event for an order
        // not in the list changes nothing and skips the adapter refresh.
        for (int i = 0, size = orders.size(); i < size; i++) {
            OrderInfo order = orders.get(i);
            if (order.ID == o.ID) {
                order.Stat = o.Stat;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe
    public void onEvent(OrderOperationEvent event) {
        dataChanged = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        // The inflated view is cached in contentView until onDestroy, so a recreated view
        // hierarchy reuses it and keeps its list state.
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_baohan_list, container, false);
        // A View can have only one parent, so the cached view is detached from its old container
        // before it is returned; otherwise adding it again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null)
            parent.removeView(contentView);
        return contentView;
    }

    @Override
    public final void onDestroy() {
        activity = null;
        contentView = null;
        // Unregistering here pairs with the registration in onCreate, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (dataChanged) {
            dataChanged = false;
            // State 1 means a page request is in flight; it is cancelled under the same tag
            // loadNextPage set, before the reload from page 1 starts.
            if (loadState == 1)
                AgnettyManager.getInstance(activity).cancelFutureByTag("baohan_list_" + tabPosition);
            pageIndex = 0;
            loadNextPage();
        }
    }

    public final void loadNextPage() {
        showLoadingFooter();
        // For example, pageIndex 2 gives targetPage 3, sent as Pages="3" and handed to the
        // listener so the response knows which page it holds.
        final int targetPage = pageIndex + 1;
        AppRequest.Build b = new AppRequest.Build("policy/List.ashx")
                .addParam("Pages", "" + targetPage);
        AppRequest r = SharedHelpers.e(
                new StringBuilder(), tabPosition, "", b, "Stat");
        new HttpBaohanFuture.Builder(activity)
                // 每个标签页使用独立的 tag，便于单独取消
                .setTag("baohan_list_" + tabPosition)
                .setData(r)
                .setListener(new BaohanListResponseListener(this, targetPage, 0))
                .execute();
    }

    /**
     * 底部显示正在加载
     */
    public final void showLoadingFooter() {
        // Set before the holder check, so the state is correct even before the footer has been
        // bound.
        loadState = 1;
        if (footerHolder != null) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_round_rotate);
            animation.setInterpolator(new LinearInterpolator());
            footerHolder.imageView.startAnimation(animation);

            footerHolder.imageView.setVisibility(View.VISIBLE);
            footerHolder.textView.setText("\u6b63\u5728\u52a0\u8f7d...");
            // Drops the retry click handler that showLoadFailed may have installed, so tapping the
            // footer during a load does nothing.
            footerHolder.textView.setOnClickListener(null);
        }
    }

    /**
     * 底部显示没有更多
     */
    public static void showNoMore(final BaohanListFragment2 fragment) {
        fragment.loadState = -1;
        if (fragment.footerHolder != null) {
            fragment.footerHolder.imageView.clearAnimation();
            fragment.footerHolder.imageView.setVisibility(View.GONE);
            fragment.footerHolder.textView.setText(R.string.no_more);
        }
    }

    /**
     * 底部显示加载提示
     */
    public static void showLoading(final BaohanListFragment2 fragment) {
        // Unlike showLoadingFooter, this stops the spinner but keeps the icon visible and leaves
        // any click listener in place.
        fragment.loadState = 0;
        if (fragment.footerHolder != null) {
            fragment.footerHolder.imageView.clearAnimation();
            fragment.footerHolder.imageView.setVisibility(View.VISIBLE);
            fragment.footerHolder.textView.setText("\u6b63\u5728\u52a0\u8f7d...");
        }
    }

    /**
     * 底部显示加载失败，点击可重新加载
     */
    public static void showLoadFailed(final BaohanListFragment2 fragment) {
        fragment.loadState = 2;
        if (fragment.footerHolder != null) {
            fragment.footerHolder.imageView.clearAnimation();
            fragment.footerHolder.imageView.setVisibility(View.GONE);
            fragment.footerHolder.textView.setText("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u65b0\u52a0\u8f7d\uff01");
            // A retry restarts from page 1 instead of repeating only the page that failed.
            fragment.footerHolder.textView.setOnClickListener(v -> {
                fragment.pageIndex = 0;
                fragment.loadNextPage();
            });
        }
    }
}
