/*
 * Tracks the detail screen's network requests, showing progress while one runs. Type 0 handles
 * loading the notice's case. On success it fills the case summary views and tags the related-case
 * view with the Case for later taps. Any other type handles a request whose success closes the
 * screen with RESULT_OK, so a caller that started it for a result sees success.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.app.Activity;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class DetailRequestListener extends AgnettyFutureListener {

	public final int type;
	public final CourtNoticeDetailActivity activity;

	public DetailRequestListener(CourtNoticeDetailActivity activity, int type){
		super();
		this.type = type;
		this.activity = activity;
	}

	
	@Override
	public void onStart(AgnettyResult agnettyresult) {
		switch (type){
			case 0:
				this.activity.showProgress();
				break;
			default:
				this.activity.showProgress();
				break;
		}
	}

	@Override
	public void onComplete(AgnettyResult agnettyresult) {
		switch (type){
			case 0:
				this.activity.dismissProgress();
				AppResponse response = (AppResponse) agnettyresult.getAttach();
				// Status 0 is the success code; on any other status the views keep their old
				// values and only the progress indicator is hidden.
				if (response.Status == 0) {
					Case caseItem = response.resultsToObject(Case.class);
					TextView partyView = this.activity.relatedCaseView;
					partyView.setText(caseItem.AyMake);
					partyView.setTag(caseItem);
					this.activity.caseNumberView.setText(caseItem.CaseID);
					this.activity.clientNameView.setText(caseItem.TWtr);
					this.activity.partyNameView.setText(caseItem.LxRen);
					this.activity.defendantNameView.setText(caseItem.ZBLS);

				} else {
					this.activity.dismissProgress();
				}
				break;
			default:
				this.activity.dismissProgress();
				response = (AppResponse) agnettyresult.getAttach();
				// Only success finishes the screen; a failed status leaves the user on it.
				if (response.Status==0){
					this.activity.setResult(Activity.RESULT_OK);
					this.activity.finish();
				}
				break;
		}
	}

	@Override
	public void onException(AgnettyResult agnettyresult) {
		// Exceptions only hide progress; no message is shown.
		switch (type){
			case 0:
				this.activity.dismissProgress();
				break;
			default:
				this.activity.dismissProgress();
				break;
		}
	}
}
