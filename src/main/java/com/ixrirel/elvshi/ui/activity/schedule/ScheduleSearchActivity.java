/*
 * Paged search over schedules, grouped for a pinned-header expandable list. search stores the five
 * conditions, empties groups and children, and reloads from page 1. loadResults sends the
 * conditions and pageNo to Job/GetJobList and hands the reply to ScheduleResultListener. Tapping a
 * child opens ScheduleDetailActivity_ for that Schedule with request 1.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.contacts.ui.RecordListAdapter;
import header.OnHeaderUpdateListener;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderXExpandableListView;

import java.util.ArrayList;

public class ScheduleSearchActivity extends BaseActivity implements DrawerSearchHost,
		ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, OnHeaderUpdateListener {
	public static final int DEFAULT_MODE = 0;

	public DrawerLayout drawerLayout;
	/**
	 * groups and children are created in the subclass's bindViews, and search clears them, so
	 * search needs bindViews to have run.
	 */
	public ArrayList groups;
 	public ArrayList children;
	public int pageNo;
	public View backButton;
	public TextView titleText;
	public ImageView rightButton;
	public PinnedHeaderXExpandableListView resultList;
	public RecordListAdapter resultAdapter;
	public final int pageSize = 10;
    public String title = "";
	public String v1 = "";
    public String v2 = "";
    public String begTime = "";
    public String endTime = "";
	
	/**
	 * pageNo must be set before this call. The page number and the key Pages are passed together
	 * with the build to produce the final request.
	 */
	public final void loadResults(){	
		AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), pageNo,
				"Job/GetJobList")
		.addParam("Title",this.title)
		.addParam("V1",this.v1)
		.addParam("V2",this.v2)
		.addParam("BegTime",this.begTime)
		.addParam("EndTime",this.endTime);
		AppRequest req = android.support.v4.media.SharedHelpers.e(new StringBuilder(), pageNo, "", build, "Pages");
		
		new HttpJsonFuture.Builder(this)
			.setData(req)
			.setListener(new ScheduleResultListener(this, 1))
			.execute();
	}
	
	@Override
	public final void search(String... strs) {
		// 传入完整的5个条件时才更新搜索条件
		if(strs.length==5){
			this.title = strs[0];
			this.v1 = strs[1];
			this.v2 = strs[2];
			this.begTime = strs[3];
			this.endTime = strs[4]; 
		}
		groups.clear();
        children.clear();
		// Notifying after the clear removes the old rows before the new page arrives.
		resultAdapter.notifyDataSetChanged();
        pageNo = 1;
        loadResults();
	}

	@Override
	public final DrawerLayout getDrawerLayout() {
		return drawerLayout;
	}

	@Override
	public final View getPinnedHeader() {
		View headView = getLayoutInflater().inflate(R.layout.group_schedule_list, null);
		// The header is inflated without a parent, so list layout params are set here to make it
		// span the width.
		headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		return headView;
	}

	@Override
	public final void updatePinnedHeader(View headView, int firstVisibleGroupPos) {
		LogUtil.d("updatePinnedHeader firstVisibleGroupPos:"+firstVisibleGroupPos);
		// A negative position means no group is visible, so the header is hidden.
		if(firstVisibleGroupPos<0){
			headView.setVisibility(View.GONE);
			return;
		}

		String groupData = (String)resultAdapter.getGroup(firstVisibleGroupPos);
		// The header root is used as a TextView. With a null title, its visibility and text stay
		// as they were.
		if (groupData != null) {
			headView.setVisibility(View.VISIBLE);
			((TextView)headView).setText(groupData);
		}
	}
	
	@Override
	public final void onBackPressed() {
		if (drawerLayout.isDrawerOpen(GravityCompat.END))
			drawerLayout.closeDrawers();
		else
			super.onBackPressed();
	}

	@Override
	public final boolean onChildClick(ExpandableListView v, View view, int groupPosition, int pos, long id) {
		Schedule item = (Schedule) resultAdapter.getChild(groupPosition, pos);
		Intent intent = new Intent(this,ScheduleDetailActivity_.class);
		intent.putExtra("scheduleItem", item);
		startActivityForResult(intent, 1);
		// Returning true marks the click as handled.
		return true;
	}

	@Override
	public final boolean onGroupClick(ExpandableListView v, View view, int groupPosition, long id) {
		// Consuming every group click keeps groups from collapsing or expanding on tap.
		return true;
	}
}
