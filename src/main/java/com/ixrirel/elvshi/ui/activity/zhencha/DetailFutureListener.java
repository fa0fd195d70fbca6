/*
 * Reacts to the lifecycle of a network request made from the detail activity. Every kind shows
 * progress on start and dismisses it on exception or completion. On completion, kind 0 fills the
 * case fields from the response and keeps the Case object as the caseName view's tag. Other kinds
 * close the activity with RESULT_OK when the request succeeded.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class DetailFutureListener extends AgnettyFutureListener {

	public final JianChaDetailActivity activity;
	public final int kind;

	public DetailFutureListener(JianChaDetailActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onStart(AgnettyResult result) {
		switch (kind) {
		case 0:
			activity.showProgress();
			break;
		default:
			activity.showProgress();
			break;
		}
	}

	@Override
	public void onException(AgnettyResult result) {
		switch (kind) {
		case 0:
			activity.dismissProgress();
			break;
		default:
			activity.dismissProgress();
			break;
		}
	}

	@Override
	public void onComplete(AgnettyResult result) {
		JianChaDetailActivity activity2 = activity;
		switch (kind) {
		case 0:
			activity2.dismissProgress();
			AppResponse resp2 = (AppResponse) result.getAttach();
			// Status 0 is the only success branch; any other status leaves the fields unchanged
			// once progress is dismissed.
			if (resp2.Status == 0) {
				Case result2 = resp2.resultsToObject(Case.class);
				activity2.caseName.setText(result2.CaseID);
				// The tag keeps the whole Case, so later code can read the full record back from
				// the view rather than only its displayed ID.
				activity2.caseName.setTag(result2);
				activity2.caseReason.setText(result2.AyMake);
				activity2.principal.setText(result2.TWtr);
				activity2.respondent.setText(result2.LxRen);
			}
			break;
		default:
			activity2.dismissProgress();
			AppResponse resp = (AppResponse) result.getAttach();
			if (resp.Status == 0) {
				activity2.setResult(Activity.RESULT_OK);
				activity2.finish();
			}
			break;
		}
	}

}
