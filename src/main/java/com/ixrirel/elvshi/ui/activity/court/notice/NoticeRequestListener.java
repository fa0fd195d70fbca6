/*
 * Tracks two kinds of network requests for the notice screens, chosen by activityType. A type of 0
 * means the add form is loading a case, and any other value means the list screen is loading a
 * page of notices. The activity passed in must match the type, since each branch casts it. For the
 * add form, success fills the case summary and tags the related-case view with the Case that
 * AddValidationListener later reads. For the list, the page's notices are appended and loading
 * more is switched on or off.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.AppUtils;

import java.util.List;

public final class NoticeRequestListener extends  AgnettyFutureListener {

	public final int activityType;
	public final BaseActivity activity;

	public NoticeRequestListener(BaseActivity activity, int actType){
		super();
		activityType = actType;
		this.activity = activity;
	}

	@Override
	public void onStart(AgnettyResult agnettyresult) {
		switch (activityType) {
			case 0:
				((CourtNoticeAddActivity) activity).showProgress();
				break;
			default:
				((CourtNoticeListActivity) activity).showProgress();
				break;
		}
	}

	@Override
	public void onComplete(AgnettyResult agnettyresult) {
		switch (activityType) {
			case 0:
				((CourtNoticeAddActivity) activity).dismissProgress();
				AppResponse response = (AppResponse) agnettyresult.getAttach();
				if (response.Status == 0) {
					Case caseItem = response.resultsToObject(Case.class);
					TextView partyView = ((CourtNoticeAddActivity)activity).relatedCase;
					partyView.setText(caseItem.AyMake);
					partyView.setTag(caseItem);
					((CourtNoticeAddActivity)activity).caseNumber.setText(caseItem.CaseID);
					((CourtNoticeAddActivity)activity).clientName.setText(caseItem.TWtr);
					((CourtNoticeAddActivity)activity).partyName.setText(caseItem.LxRen);
					((CourtNoticeAddActivity)activity).defendantName.setText(caseItem.ZBLS);

				} else {
					((CourtNoticeAddActivity) activity).dismissProgress();
				}
				break;
			default:
				((CourtNoticeListActivity) activity).dismissProgress();
				CourtNoticeListActivity listActivity = (CourtNoticeListActivity) activity;
				// On page 1 the refresh header is stopped and its time updated; later pages leave
				// it alone.
				if (((CourtNoticeListActivity) activity).page == 1) {
					listActivity.listView.stopRefresh();
					listActivity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
				}
				AppResponse apiResponse = (AppResponse) agnettyresult.getAttach();
				if (apiResponse.Status == 0) {
					List<CourtNotice> itemList = apiResponse.resultsToList(CourtNotice.class);
					// Items are appended to what the list already holds, then the adapter redraws.
					listActivity.items.addAll(itemList);
					listActivity.adapter.notifyDataSetChanged();
					// A full page means more may remain: with a pageSize of 10, 10 items enable
					// loading more, while 7 disable it.
					if (itemList.size() >= listActivity.pageSize) {
						listActivity.listView.setPullLoadEnable(true);
					} else {
						listActivity.listView.setPullLoadEnable(false);
					}
				} else if (apiResponse.Status == 1) {
					listActivity.listView.setPullLoadEnable(false);
				}

				break;
		}
	}
	@Override
	public void onException(AgnettyResult agnettyresult) {
		// On failure only the progress indicator and, on page 1, the refresh header are reset;
		// load-more keeps its setting.
		switch (activityType) {
			case 0:
				((CourtNoticeAddActivity) activity).dismissProgress();
				break;
			default:
				((CourtNoticeListActivity) activity).dismissProgress();
				if (((CourtNoticeListActivity) activity).page == 1) {
					((CourtNoticeListActivity) activity).listView.stopRefresh();
				}
				break;
		}
	}
}
