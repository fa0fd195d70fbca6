/*
 * Lists cooperation tasks page by page and filters them by region, case type and sort order.
 * search sends those fields and the page to "Join/ProList" through HttpJsonFuture, and
 * CooperationListFutureListener handles the response. A page of 0 marks the list as stale.
 * onResume reloads a stale list, and a new-message event reloads at once or, while paused, marks
 * the list stale.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.event.NewMessageEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.ViewTypeListAdapter;
import fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class CooperationTaskListFragment extends BaseFragment {


	public HomeActivity activity;
	/**
	 * Region ids are sent as the Province, City and Capital parameters.
	 */
	public int provinceId;
	public int cityId;
	public int capitalId;


	public final int pageSize = 10;

	/**
	 * 0 means the list needs reloading; reload sets it to 1. Starting at 0 makes the first
	 * onResume load data.
	 */
	public int page = 0;
	public int colsId;

	public int orderTypeId;

	/**
	 * Entry ids are sent as Cols; index 0, id 0, is the default.
	 */
	public final YesNo[] colsTypes = {
			new YesNo(0, "不限案源类型"),
			new YesNo(1, "民商诉讼"),
			new YesNo(2, "刑事诉讼"),
			new YesNo(3, "调查"),
			new YesNo(4, "执行"),
			new YesNo(5, "非诉讼")
			};
	public final YesNo[] orderTypes = {
			new YesNo(0, "智能排序"),
			new YesNo(1, "金额由高到低"),
			new YesNo(2, "金额由低到高"),
			new YesNo(3, "时间由近至远"),
			new YesNo(4, "时间由远至近")
	};
	public TextView addressView;
	public TextView colsTypeView;
	public TextView orderTypeView;


	public XListView pullListView;
	public XListView listView;
	public ViewTypeListAdapter adapter;
	public ArrayList items;

	/**
	 * Starts true so that events before the first onResume only mark the list as stale.
	 */
	public boolean paused = true;
	public boolean pendingRefresh = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_cooperation_task_list, container, false);
		}
		// The cached view may still be attached to an old container from an earlier view creation.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		return contentView;
	}

	@Override
	public final void onDestroy() {
		activity = null;
		contentView = null;
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(NewMessageEvent event_) {
		// While paused, only mark the list for reloading on the next resume
		if (paused) {
			// For example, an event while paused sets page to 0, and the next onResume sees 0 and
			// reloads.
			page = 0;
		} else {
			reload();
		}
	}

	@Override
	public final void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// The list is reloaded when the fragment is shown again, but only if pendingRefresh is
			// set.
			if (pendingRefresh) {
				reload();
				pendingRefresh = false;
			}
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
		if (page == 0) {
			reload();
		}
	}

	public final void reload() {
		// items must already exist (the subclass creates it in bindViews), or clear throws
		// NullPointerException.
		page = 1;
		items.clear();
		search();
	}

	public final void search() {
		// page goes into the log label and the Pages parameter, each filter id becomes a
		// parameter, and Type is always "0"; activity must be non-null.
		AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), this.page, "Join/ProList");
		build = BillHelper.addParamWithSuffix(new StringBuilder(), this.cityId, "", build, "City");
		build = BillHelper.addParamWithSuffix(new StringBuilder(), this.capitalId, "", build, "Capital");
		build = BillHelper.addParamWithSuffix(new StringBuilder(), this.provinceId, "", build, "Province");
		build = BillHelper.addParamWithSuffix(new StringBuilder(), this.colsId, "", build, "Cols");
		build = BillHelper.addParamWithSuffix(new StringBuilder(), this.orderTypeId, "", build, "OrderType")
				.addParam("Type", "0");
		new HttpJsonFuture.Builder(this.activity).setData(android.support.v4.media.SharedHelpers.e(new StringBuilder(), this.page, "", build, "Pages")).setListener(new CooperationListFutureListener(this, 0)).execute();
	}
}
