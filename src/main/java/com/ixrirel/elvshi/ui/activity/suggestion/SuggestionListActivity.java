/*
 * Paged list of suggestions. initViews sets up the list, adapter and pull-to-refresh listener,
 * then loads page 1. loadPage posts the list request and passes the reply, with its page number,
 * to BaohanListResponseListener.
 */
package com.ixrirel.elvshi.ui.activity.suggestion;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanListResponseListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.ui.caseclick.RecordListAdapter;

public class SuggestionListActivity extends BaseActivity {
	public static final int DEFAULT_TYPE = 0;

	public View backButton;
	public TextView titleView;
	public XListView listView;
	public View emptyView;

	public ArrayList<Suggestion> items;
	public RecordListAdapter adapter;
	public final int pageSize = 10;
	public int currentPage = 0;

	protected void initViews() {
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ActivityClickListener(this, 15));

		titleView.setText("建议与投诉");

		// The empty view is shown while the adapter has no rows.
		listView.setEmptyView(emptyView);
		items = new ArrayList<Suggestion>();
		adapter = new RecordListAdapter(SuggestionListActivity.this, 4);
		listView.setAdapter(adapter);

		listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 22));

		listView.setAutoLoadEnable(true);

		// currentPage starts at 0, so this first request asks for page 1.
		loadPage(currentPage + 1);
	}

	public final void loadPage(int page) {
		// Progress is shown before each request; Pages is the 1-based page number sent to the
		// server.
		showProgress();
		AppRequest.Build builder = new AppRequest.Build("Suggest/GetSuggestList");
		builder.addParam("Pages", "" + page);
		
		AppRequest request = builder.create();
		new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new BaohanListResponseListener(this, page, 1))
				.execute();
	}


	/**
	 * Static twin of the reply screen's label helper: grey label with full-width colon, then the
	 * value.
	 */
	public static void setLabelValue(SuggestionListActivity activity,
			TextView textView, String label, String value) {
		textView.setText(Html.fromHtml("<font color='#999999'>" + label
				+ "：</font>" + value));		
	}
}
