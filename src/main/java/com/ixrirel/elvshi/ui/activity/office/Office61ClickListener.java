/*
 * Dispatches clicks on Office61Activity's views by kind. Kind 0 closes the screen and kind 1 runs
 * the search. Kind 2 returns from the result view to the search form, undoing the switch that
 * OfficeResponseListener kind 4 makes after a successful search. Any other kind opens
 * Office41_1Activity_ with the current selectedCaseCols.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.view.View;

public final class Office61ClickListener implements View.OnClickListener {
    
    public final Office61Activity activity;
    
    public final int kind;
    
    public Office61ClickListener(Office61Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                int closeType = Office61Activity.DEFAULT_TYPE;
                this.activity.finish();
                break;
            case 1:
                int searchType = Office61Activity.DEFAULT_TYPE;
                this.activity.search();
                break;
            case 2:
                this.activity.searchLayout.setVisibility(View.VISIBLE);
                this.activity.resultLayout.setVisibility(View.GONE);
                break;
            default:
                int pickType = Office61Activity.DEFAULT_TYPE;
                // The chosen columns go out as the "selectedCaseCols" extra. The picked result
                // returns through Office61Activity's onActivityResult with request code 1, which
                // its handler must match.
                Intent dinfo = new Intent(this.activity, Office41_1Activity_.class);
                dinfo.putExtra("selectedCaseCols", this.activity.selectedCaseCols);
                Object caseinfo = compat.AppConstants.LOCK;
                this.activity.startActivityForResult(dinfo, 1, null);
        }
    }
}
