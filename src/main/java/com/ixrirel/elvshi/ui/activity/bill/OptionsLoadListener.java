/*
 * Receives the server's option lists for the filter drawer: mode 0 stores item types in kpTypes,
 * and any other mode stores case types in caseColumns. Only a response with Status 0 is stored;
 * otherwise the array keeps its previous value. If no load has succeeded, that value is null, and
 * the matching filter field then opens no dialog.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class OptionsLoadListener extends AgnettyFutureListener {
	
	public final BillFilterFragment owner;
	public final int mode;
	
	@Override
	public final void onComplete(AgnettyResult result) {
	    switch (mode) {
        case 0:
            // The result's attachment must be an AppResponse, or the cast throws.
            AppResponse response1 = (AppResponse) result.getAttach();
            if (response1.Status == 0)
                owner.kpTypes = response1.resultsToArray(KpType.class);
            break;

        default:
            AppResponse response2 = (AppResponse) result.getAttach();
            if (response2.Status == 0)
                owner.caseColumns = response2.resultsToArray(CaseCols.class);
            break;
        }
	}
	
	public OptionsLoadListener(BillFilterFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}
}
