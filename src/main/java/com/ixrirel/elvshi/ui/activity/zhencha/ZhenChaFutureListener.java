/*
 * Tracks network requests for four owners chosen by kind: the JianCha add activity, the ZhenCha
 * add activity, the list fragment and the search fragment. Each kind shows progress on start and
 * dismisses it on exception or completion. On completion with status 0, the two add kinds copy the
 * returned Case into their form fields and keep it as the xgaj tag. The two list kinds append the
 * returned page to their data and enable pull-to-load only when a full page came back.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import java.util.List;

public final class ZhenChaFutureListener extends AgnettyFutureListener {

	public final int kind;
	public final Object owner;

	public ZhenChaFutureListener(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onStart(AgnettyResult result) {
		switch (kind) {
		case 0:
			((JianChaAddActivity) owner).showProgress();
			break;
		case 1:
			((ZhenChaAddActivity) owner).showProgress();
			break;
		case 2:
			((ZhenChaListFragment) owner).activity.showProgress();
			break;
		default:
			((ZhenChaSearchFragment) owner).activity.showProgress();
			break;
		}
	}

	@Override
	public void onException(AgnettyResult result) {
		switch (kind) {
		case 0:
			((JianChaAddActivity) owner).dismissProgress();
			break;
		case 1:
			((ZhenChaAddActivity) owner).dismissProgress();
			break;
		case 2:
			((ZhenChaListFragment) owner).activity.dismissProgress();
			break;
		default:
			((ZhenChaSearchFragment) owner).activity.dismissProgress();
			break;
		}
	}

	@Override
	public void onComplete(AgnettyResult result) {
		switch (kind) {
		case 0:
			JianChaAddActivity activity = (JianChaAddActivity) owner;
			activity.dismissProgress();
			AppResponse resp4 = (AppResponse) result.getAttach();
			if (resp4.Status == 0) {
				Case result0 = resp4.resultsToObject(Case.class);
				activity.xgaj.setText(result0.AyMake);
				// The Case stored here is what FormValidationListener reads back to get the CaseId
				// when the form is submitted.
				activity.xgaj.setTag(result0);
				activity.caseNumber.setText(result0.CaseID);
				activity.principal.setText(result0.TWtr);
				activity.respondent.setText(result0.LxRen);
			}
			break;
		case 1:
			ZhenChaAddActivity addActivity = (ZhenChaAddActivity) owner;
			addActivity.dismissProgress();
			AppResponse resp3 = (AppResponse) result.getAttach();
			if (resp3.Status == 0) {
				Case result1 = resp3.resultsToObject(Case.class);
				addActivity.xgaj.setText(result1.AyMake);
				addActivity.xgaj.setTag(result1);
				// The case ID, TWtr and LxRen values go into the deadline, sourceUnit and
				// reportDate views respectively.
				addActivity.deadline.setText(result1.CaseID);
				addActivity.sourceUnit.setText(result1.TWtr);
				addActivity.reportDate.setText(result1.LxRen);
			}
			break;
		case 2:
			ZhenChaListFragment listFragment = (ZhenChaListFragment) owner;
			listFragment.activity.dismissProgress();
			AppResponse resp = (AppResponse) result.getAttach();
			int type = resp.Status;
			if (type == 0) {
				List<JianCha> results = (List<JianCha>) resp.resultsToList(JianCha.class);
				// Results are appended, not replaced; search clears items before page 1, so each
				// later page extends the same list.
				listFragment.items.addAll(results);
				listFragment.adapter.notifyDataSetChanged();
				// A full page means more may follow. With pageSize 10, a page of 10 results
				// enables loading the next one, while a page of 7 disables it.
				if (results.size() >= listFragment.pageSize) {
					listFragment.listView.setPullLoadEnable(true);
				} else {
					listFragment.listView.setPullLoadEnable(false);
				}
			} else if (type == 1) {
				listFragment.listView.setPullLoadEnable(false);
			}
			break;
		default:
			ZhenChaSearchFragment searchFragment = (ZhenChaSearchFragment) owner;
			searchFragment.activity.dismissProgress();
			AppResponse resp2 = (AppResponse) result.getAttach();
			type = resp2.Status;
			if (type == 0) {
				List<ZhenCha> searchResults = (List<ZhenCha>) resp2.resultsToList(ZhenCha.class);
				// The same paging rule as the list kind, applied to the search fragment's dataList
				// and pageSize.
				searchFragment.dataList.addAll(searchResults);
				searchFragment.adapter.notifyDataSetChanged();
				if (searchResults.size() >= searchFragment.pageSize) {
					searchFragment.listView.setPullLoadEnable(true);
				} else {
					searchFragment.listView.setPullLoadEnable(false);
				}
			} else if (type == 1) {
				searchFragment.listView.setPullLoadEnable(false);
			}
			break;
		}
	}

}
