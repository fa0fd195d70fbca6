/*
 * Base fragment for a paged project list: loadProjects sends the current filters and page to the
 * server, and TaskListFutureListener type 0 receives the reply. Reloads are driven by EventBus
 * events and lifecycle flags: page 0 marks a reload owed to a paused screen and onResume pays it,
 * while pendingRefresh marks one owed to a hidden fragment and onHiddenChanged pays it. The items
 * list and adapter are assigned in XtProjectListFragment.bindViews and must exist before an event
 * or resume arrives.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter2.MultiTypeListAdapter;
import fragment.BaseFragment;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtCols;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.event.NewMessageEvent;
import com.ixrirel.elvshi.pojo.event.XtProjectEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XtProjectListBaseFragment extends BaseFragment {

	public XListView listView;
	public XListView pullListView;

	public ArrayList<XtProject> items;
	public MultiTypeListAdapter adapter;
	public LinearLayout menuLayout;
	public TextView colsTypeText;
	public TextView orderTypeText;
	public TextView searchTxt;
	public View searchLayout;
	public EditText searchEdit;
	public BaseActivity activity;
	/** The same activity, under the name the row click handler reads. */
	public BaseActivity context;

	public String searchType;
	public String state;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so the fragment receives events for its
		// whole life, even while hidden or paused.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached and reused when the view is recreated; it is detached from
		// its old parent first, because a view that still has a parent cannot be added to another.
		if (null == contentView) {
			contentView = inflater.inflate(R.layout.fragment_xt_project_list, container, false);
		}
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (null != parent) {
			parent.removeView(contentView);
		}
		return contentView;
	}

	public final int pageSize = 10;

	public String title = "";
	public XtCols[] colsArray = new XtCols[] { new XtCols(0, "项目类型")};
	public final YesNo[] orderTypeArray = new YesNo[] { new YesNo(1, "按创建时间排序"), new YesNo(2, "按截止日期排序")};

	public int bigCols; // 选择的项目类型

	public int timeType = 1;// 选择的时间类型

	/**
	 * 0 means nothing is loaded yet or a reload is owed; pages sent to the server start at 1.
	 */
	public int page = 0;

	@Override
	public final void onDestroy() {
		activity = null;
		contentView = null;
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(NewMessageEvent event) {
		// No thread mode is given, so this runs on the posting thread; while paused it only sets
		// page to 0 so that onResume reloads.
		if (paused) {
			page = 0; // 界面已隐藏，先标记下
		} else {
			page = 1;
			items.clear();
			loadProjects();
		}
	}

	/**
	 * 底层界面执行了任务操作，通过事件来更新界面数据
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(XtProjectEvent event) {
		switch (event.type) {
			case 1:// 刷新列表
				if (isVisible()) {
					refresh(); // 界面处于显示状态
				} else {
					pendingRefresh = true; // 界面处理隐藏，标记下
				}
				break;
			case 2://更新项目信息完成，刷新项目信息
				// Replaces the first row whose ID matches the edited project and redraws; if
				// nothing matches, the list is left as it is.
				for (int i = 0, count = items.size(); i < count; i++) {
					XtProject item = items.get(i);
					if (item.ID == event.item.ID) {
						items.set(i, event.item);
						adapter.notifyDataSetChanged();
						break;
					}
				}
				break;
			case 3://删除项目
				// Removal goes through the iterator so the list can shrink while it is walked;
				// only the first match is removed.
				Iterator<XtProject> iter = items.iterator();
				while (iter.hasNext()) {
					XtProject item = iter.next();
					if (item.ID == event.item.ID) {
						iter.remove();//列表移除

						adapter.notifyDataSetChanged();
						break;
					}
				}
		}
	}

	public final void refresh() {
		page = 1;
		items.clear();
		loadProjects();
	}

	public boolean paused = true;
	public boolean pendingRefresh = false;

	@Override
	public final void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads once on becoming visible, then clears the flag so later shows do not reload
		// again.
		if (!hidden && pendingRefresh) {
			refresh();
			pendingRefresh = false;
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		paused = false;

		// Page is 0 on the first resume and after a message event that arrived while paused, so
		// both cases load page 1 from scratch.
		if (page == 0) {
			page = 1;
			items.clear();
			loadProjects();
		}
	}

	/**
	 * 根据查询条件重新加载范围内最新项目数据
	 */
	public final void loadProjects() {
		AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "XtProject/GetProjectList")
			.addParam("Title", title)
			.addParam("SearchType", searchType + "")
			.addParam("State", state);

		// BigCols, TimeType and Pages are added as a chain, each builder feeding the next; Pages
		// carries the page field, which is 1 for a fresh load.
		AppRequest.Build colsBuild = BillHelper.addParamWithSuffix(new StringBuilder(), bigCols, "", build, "BigCols");
		AppRequest.Build timeBuild = BillHelper.addParamWithSuffix(new StringBuilder(), timeType, "", colsBuild, "TimeType");
		AppRequest data = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", timeBuild, "Pages");

		new HttpJsonFuture.Builder(activity).setData(data).setListener(new TaskListFutureListener(this, 0)).execute();
	}
}
