package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.GridItem;
import com.ixrirel.elvshi.pojo.UserRole;
import com.ixrirel.elvshi.pojo.event.UserRoleEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanAdapter;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaClickListener2;
import com.ixrirel.elvshi.ui.view.loopview.LoopPageIndicator;
import com.ixrirel.elvshi.ui.view.loopview.LoopViewPager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.contacts.BannerWebListener;
import app.contacts.HomeFragment;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * The "办公" tab: HomeFragment with its views bound from fragment_new_page3, the office grid
 * filled, the banners requested and the user's role applied. Each grid entry's pid is its id, so
 * the role (UserRole.checkRole) decides which entries show; BaohanAdapter (mode 1) opens the
 * screen an entry's id names.
 */
public final class OfficeFragment extends HomeFragment implements ViewFinder, ViewBinder {
    /** id, name (the title the target screen shows) and icon of each office grid entry. */
    private static final Object[][] GRID = {
            {1, "利益冲突检索", "office_grid_1"},
            {2, "案件登记", "office_grid_2"},
            {3, "法院/法庭提醒", "office_grid_3"},
            {4, "侦查/检察", "office_grid_4"},
            {5, "案件管理", "office_grid_5"},
            {6, "工作日志", "office_grid_6"},
            {7, "待审批", "office_grid_7"},
            {8, "公告通知", "office_grid_8"},
            {9, "日历", "office_grid_9"},
            {10, "待收款案件", "office_grid_10"},
            {11, "律所收支", "office_grid_11"},
            {12, "客户", "office_grid_12"},
            {13, "签到", "office_grid_13"},
            {14, "司法通讯录", "office_grid_14"},
            {15, "全所案件", "office_grid_15"},
            {16, "建议与投诉", "office_grid_16"},
            {17, "我的申请", "office_grid_17"},
            {18, "用印申请", "office_grid_18"},
            {19, "用印记录", "office_grid_19"},
            {20, "知识库", "office_grid_20"},
            {21, "项目协同", "office_grid_21"},
            {22, "全所工作日志", "office_grid_22"},
            {23, "保函", "office_grid_23"},
            {24, "已审批", "office_grid_24"},
            {25, "电子签章", "office_grid_25"},
            {26, "申请发票", "office_grid_26"},
            {27, "我的发票", "office_grid_27"},
            {28, "开具发票", "office_grid_28"},
            {29, "视频会议", "office_grid_29"},
    };

    public View rootView;
    public final SelectListenerHub binder = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's hub receives the registrations made while the superclass is created.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = binder;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyListeners(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public final View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        textView = (TextView) finder.findViewById(R.id.base_id_title);
        contentView = finder.findViewById(R.id.contentView);
        bannerPager = (LoopViewPager) finder.findViewById(R.id.bannerPager);
        bannerIndicator = (LoopPageIndicator) finder.findViewById(R.id.bannerIndicator);
        gridRecycler = (RecyclerView) finder.findViewById(R.id.gridRecycler);
        errorView = finder.findViewById(R.id.errorView);
        loadingView = finder.findViewById(R.id.loadingView);
        // Tapping the error view loads the role again.
        errorView.setOnClickListener(new ZhenChaClickListener2(this, 5));
        // The root view is kept across tab switches: grid, banners and role are set up once for
        // it, marked by its tag.
        if (rootView.getTag() != null) {
            return;
        }
        activity = (HomeActivity) getActivity();
        rootView.setTag(activity);
        gridItems = createGridItems();
        gridAdapter = new BaohanAdapter(this, 1);
        gridRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
        gridRecycler.setAdapter(gridAdapter);
        loadBanners();
        UserRole role = AppGlobal.mUser.mRole;
        if (role != null) {
            userRole = role;
            refreshGridItems();
        } else {
            // The reply arrives as a UserRoleEvent; a load already running is simply awaited.
            AppGlobal.mUser.loadUserRole(activity);
            if (AppGlobal.mUser.isOnLoadUserRole()) {
                activity.showProgress();
            }
        }
    }

    /** Banners of the firm; BannerWebListener kind 0 shows them, or the built-in two. */
    public final void loadBanners() {
        AppRequest request = new AppRequest.Build("Home/GetBannerList").create();
        new HttpJsonFuture.Builder(activity).setData(request).setListener(new BannerWebListener(this, 0)).execute();
    }

    /**
     * Besides filtering the grid (HomeFragment), a role that arrived brings the grid back after a
     * retry from the error view; either way the loading view goes.
     */
    @Subscribe
    @Override
    public final void onEvent(UserRoleEvent event) {
        super.onEvent(event);
        loadingView.setVisibility(View.GONE);
        if (AppGlobal.mUser.mRole != null) {
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private static List<GridItem> createGridItems() {
        List<GridItem> items = new ArrayList<>();
        for (Object[] entry : GRID) {
            GridItem item = new GridItem();
            item.id = (Integer) entry[0];
            item.name = (String) entry[1];
            item.image = (String) entry[2];
            item.pid = item.id;
            items.add(item);
        }
        return items;
    }
}
