/*
 * Holds the paging and filter state of a lawyer search list and sends the "Join/PersonList"
 * request with the current filters. A page value of 0 means the list needs a fresh load. onResume
 * turns that into a first-page load. A NewMessageEvent reloads at once while the fragment is
 * resumed, and otherwise only sets page to 0 so the next resume reloads. The response is passed to
 * ResultDispatchListener in mode 3.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.event.NewMessageEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class LawyerListFragment extends BaseFragment {
    public XListView listView;
    public TextView addressText;
    public TextView zynxText;
    public TextView zylyText;
    /**
     * In the subclass this refers to the same widget as listView.
     */
    public XListView pullListView;
    public ArrayList items;
    public ViewTypeListAdapter adapter;
    public HomeActivity activity;

    /**
     * Zero means not loaded or stale; otherwise it is the 1-based page last requested.
     */
    public int page;
    public final int pageSize = 10;

    /**
     * Area filter ids, where 0 sends no restriction at that level.
     */
    public int capitalId;
    public int provinceId;
    public int cityId;

    /**
     * The selected id is sent as zyYear; entry 0, with id 0, is the no-limit default.
     */
    public final YesNo[] workYearOptions = new YesNo[]{
            new YesNo(0, "不限执业年限"), new YesNo(1, "0-5年"),
            new YesNo(2, "6-10年"), new YesNo(3, "11-20年"),
            new YesNo(4, "20年以上"),
    };
    public int yearId;

    /**
     * The ids are not contiguous, so the list index differs from the id sent as ZhuanYe; for
     * example index 2 sends 8.
     */
    public final YesNo[] specialtyOptions = new YesNo[]{
            new YesNo(0, "不限专业领域"),
            new YesNo(1, "劳动人事"),
            new YesNo(8, "公司法务"),
            new YesNo(15, "合同纠纷"),
            new YesNo(39, "债权债务"),
            new YesNo(47, "婚姻家事"),
            new YesNo(57, "建筑房产"),
            new YesNo(74, "损害赔偿"),
            new YesNo(87, "知识产权"),
            new YesNo(97, "金融保险"),
            new YesNo(105, "医疗纠纷"),
            new YesNo(112, "刑事辩护"),
            new YesNo(116, "行政诉讼"),
            new YesNo(124, "涉外法务"),
    };
    public int specialtyId;

    /**
     * Starts true, so an event that arrives before the first resume only marks the list stale.
     */
    public boolean paused = true;

    public LawyerListFragment() {
        page = 0;
    }

    @Subscribe
    public void onEvent(NewMessageEvent event) {
        if (paused) {
            // The reload is deferred to onResume instead of loading while the fragment is not
            // visible.
            page = 0;
        } else {
            page = 1;
            items.clear();
            loadPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;

        // The constructor sets page to 0, so the first resume always loads. Later resumes load
        // only if an event marked the list stale while paused.
        if (page == 0) {
            page = 1;
            items.clear();

            loadPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Used by every filter change, so any new filter always starts from page 1 with an empty list.
     */
    public void reload() {
        page = 1;
        items.clear();

        loadPage();
    }

    /**
     * Reads all filter fields at call time, so callers must set them before calling.
     */
    public void loadPage() {
        // Each step appends the int filter value as a string request parameter.
        AppRequest.Build requestBuild = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page,
                "Join/PersonList");
        requestBuild = BillHelper.addParamWithSuffix(new StringBuilder(), cityId, "", requestBuild, "City");
        requestBuild = BillHelper.addParamWithSuffix(new StringBuilder(), capitalId, "", requestBuild, "Capital");
        requestBuild = BillHelper.addParamWithSuffix(new StringBuilder(), provinceId, "", requestBuild, "Province");
        requestBuild = BillHelper.addParamWithSuffix(new StringBuilder(), specialtyId, "", requestBuild, "ZhuanYe");
        requestBuild = BillHelper.addParamWithSuffix(new StringBuilder(), yearId, "", requestBuild, "zyYear")
                .addParam("IsLm", "0");
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", requestBuild, "Pages");
        // The response is handled by ResultDispatchListener with mode 3.
        new HttpJsonFuture.Builder(activity).setData(request)
                .setListener(new ResultDispatchListener(LawyerListFragment.this, 3)).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is inflated once and reused when the view is recreated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_cooperation_lawyer_list, container, false);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A view may have only one parent, and Android throws if the container adds a view that is
        // still attached elsewhere, so the cached view is detached first.
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        // Clearing contentView makes a later creation inflate a fresh layout, which also lets the
        // subclass's first-setup tag check run again.
        activity = null;
        contentView = null;

        super.onDestroy();
    }
}
