/*
 * Handles the replies to the finance-add screen's HTTP requests, chosen by type. Type 0 loads the
 * category tree, type 1 the pay methods, type 2 the per-lawyer price rows, and any other value the
 * commit. Only type 2 and the commit show progress in onStart and hide it on completion or
 * exception; types 0 and 1 load silently. The arrays and tags set here are what the click, select
 * and validation listeners read later.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import java.util.List;

public final class FinanceAddFutureListener extends AgnettyFutureListener {
	public final FinanceAdd2Activity activity;
	public final int type;

	public FinanceAddFutureListener(FinanceAdd2Activity finance, int i) {
		type = i;
		activity = finance;
	}

	@Override
	public final void onComplete(AgnettyResult result) {
		switch (type) {
		case 0:
			final AppResponse response = (AppResponse) result.getAttach();
			// On status 0, the first category and its first child become the defaults.
			if (response.Status == 0) {
				activity.primaryColumns = response
						.resultsToArray(FinanceCols.class);
				activity.sznb.setText(activity.primaryColumns[0].toString());
				// The secondary list comes from the first category's Children. Its text and tag
				// are set only when that list is non-empty.
				activity.secondaryColumns = activity.primaryColumns[0].Children;
				if (activity.secondaryColumns != null && activity.secondaryColumns.length > 0) {
					activity.secondCategoryEdit
							.setText(activity.secondaryColumns[0].toString());
					// The commit casts this tag to FinanceCols and sends its ID.
					activity.secondCategoryEdit
							.setTag(activity.secondaryColumns[0]);
				}
			}
			break;
		case 1:
			final AppResponse response1 = (AppResponse) result.getAttach();
			if (response1.Status == 0) {
				activity.payColumns = response1.resultsToArray(PayCols.class);
				activity.zffs.setText(activity.payColumns[0].toString());
				// The commit reads this tag as PayCols and sends its Tid.
				activity.zffs.setTag(activity.payColumns[0]);
			}
			break;
		case 2: {
			activity.dismissProgress();
			final AppResponse response2 = (AppResponse) result.getAttach();
			if (response2.Status == 0) {
				List<CaseLawyerPrice> list = response2
						.resultsToList(CaseLawyerPrice.class);
				// attach the results in the layout
				while (activity.lawyerTable.getChildCount() > 1) {
					activity.lawyerTable.removeViewAt(1);
				}
				// The array is rebuilt to one field per returned row. The click listener checks
				// these fields and the validation listener packs them.
				activity.editFields = new EditText[list.size()];
				for (int i = 0; i < list.size(); i++) {
					CaseLawyerPrice obj = list.get(i);
					View view = View.inflate(activity, R.layout.item_finance_add, null);
					TextView btn = (TextView) view.findViewById(R.id.text1);
					activity.editFields[i] = (EditText) view.findViewById(R.id.text2);
					activity.editFields[i].setFocusable(true);
					// The tag carries the row's CaseLawyerPrice, so the commit can read its
					// LawyerId.
					activity.editFields[i].setTag(obj);
					TextView infoText = (TextView) view.findViewById(R.id.text3);

					activity.lawyerTable.addView(view);
					btn.setText(obj.LawyerName);
					activity.editFields[i].setText(obj.GetPrice);
					infoText.setText(obj.formatLawyerPrice() );
				}

			}
		}
			break;
		default: // commit
			activity.dismissProgress();
			final AppResponse response3 = (AppResponse) result.getAttach();
			// Only status 0 finishes with RESULT_OK, which makes the list screen reload. On
			// any other status the form stays open.
			if (response3.Status == 0) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}
	}

	@Override
	public final void onException(AgnettyResult result) {
		// The exception paths mirror onStart: only type 2 and the commit hide the progress they
		// showed.
		switch (type) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			activity.dismissProgress();
			break;
		default: // commit
			activity.dismissProgress();
		}
	}

	@Override
	public final void onStart(AgnettyResult result) {
		switch (type) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			activity.showProgress();
			break;
		default: // commit
			activity.showProgress();
		}
	}
}
