/*
 * Concrete tab page of the order list: onCreate reads "position" from the arguments into
 * tabPosition, which drives both the list request and its cancel tag. While it registers itself,
 * onCreate swaps SelectListenerHub.instance for this fragment's own fragmentTracker and restores
 * the previous hub after super.onCreate. onViewCreated then passes this fragment to
 * fragmentTracker.notifyListeners. bindViews looks its widgets up through findViewById, which
 * searches rootView only between onCreateView and onDestroyView. The first bind of a view sets up
 * refresh colors, the footer, layout manager, adapter, refresh and scroll listeners, and the first
 * page load.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * 保函订单列表中的一页，position 决定请求的订单状态
 */
public final class BaohanListPageFragment extends BaohanListFragment2 implements ViewFinder, ViewBinder {
    public static final int DEFAULT_VALUE = 0;
    public final SelectListenerHub fragmentTracker = new SelectListenerHub();
    public View rootView;

    @Override
    public View findViewById(int id) {
        // Returns null once the view is destroyed, so callers looking up views after onDestroyView
        // get null.
        return rootView==null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static addListener call goes to whatever hub is current, so the swap points it at
        // this fragment's tracker. The swap also stays in place during super.onCreate, and the
        // previous hub comes back afterwards.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = fragmentTracker;

        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        if (arguments!=null) {
            if (arguments.containsKey("tabName")) {
                arguments.getString("tabName");
            }
            if (arguments.containsKey("position")) {
                tabPosition = arguments.getInt("position");
            }
        }

        super.onCreate(savedInstanceState);

        SelectListenerHub.instance = previous;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns its cached contentView; if it returns null, the view is inflated here
        // instead.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_baohan_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view fields are cleared; contentView is kept until onDestroy, so its tag still
        // marks it as set up when the view is shown again.
        rootView = null;
        swipeRefresh = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentTracker.notifyListeners(this);
    }


    public BaohanListPageFragment() {
        new HashMap<>();
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        swipeRefresh = (SwipeRefreshLayout) viewFinder.findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) viewFinder.findViewById(R.id.listView);

        // The tag marks a view as already set up. Because contentView is reused across view
        // recreations, later binds only refresh the swipeRefresh and recyclerView fields and do
        // not add a second adapter, decoration or listener set.
        if (contentView.getTag() == null) {
            // 同一个视图只初始化一次
            contentView.setTag(new Object());

            activity = getActivity();

            refreshLayout = swipeRefresh;
            refreshLayout.setColorSchemeColors(Color.parseColor("#FF4081"), Color.parseColor("#303F9F"));
            // 列表底部的加载提示
            footerView = View.inflate(activity, R.layout.common_list_footer, null);
            footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // 纵向列表
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            // 添加装饰类 - JifenOutItemDecoration
            recyclerView.addItemDecoration(new JifenOutItemDecoration(this));
            recyclerView.setLayoutManager(manager);

            adapter = new BaohanAdapter(this);
            recyclerView.setAdapter(adapter);

            // A second, separate ListLoadMoreHolder is created below and kept in refreshListener;
            // the swipe listener is not that stored instance.
            refreshLayout.setOnRefreshListener(new ListLoadMoreHolder(this));// 刷新监听

            refreshListener = new ListLoadMoreHolder(this);
            // 滚动监听
            recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

            // 加载首页数据
            loadNextPage();
        }

    }
}
