/*
 * Dispatches clicks in the filter drawer by the value of three. Value 0 runs the search: it reads
 * each field's text or tag, copies the values into the parent activity's filter strings, resets
 * paging and calls doSearch. Values 1 through 5 open a ChoiceDialog over one option array, and the
 * pick is written back by FilterSelectListener, or by DialogClickListener for billing status.
 * Value 6 and any other value open the date picker on the clicked field.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;

import dialog.ChoiceDialog;

public final class FilterFieldClickListener implements View.OnClickListener {
	
	public final MenuRightFragment_ owner;
	public final int three;
	
	@Override
	public final void onClick(View view) {
    switch (three) {

        case 0: {
            owner.parentActivity.hideKeyBord(owner.keywordInput);
            owner.parentActivity.drawerLayout.closeDrawers();

            String title = owner.keywordInput.getText().toString();
            // The search-type tag must hold a YesNo, since a null tag throws here;
            // FilterClickListener's reset sets it to the first option.
            StringBuilder searchTypeBuilder = new StringBuilder().append(((YesNo) owner.searchTypeInput.getTag()).id);
            String searchType = searchTypeBuilder.toString();
            YesNo stauts = (YesNo) owner.hasBillingInput.getTag();
            // No selection gives an empty Stat; id 1 gives "y" and any other id, such as 0 in
            // billStatusOptions, gives "n".
            String stat = (stauts == null) ? "" :
                ((stauts.id == 1) ? "y" : "n");

            YesNo billType = (YesNo) owner.billTypeInput.getTag();
            // A field with no selection gives an empty string, so doSearch still sends that
            // parameter, but blank.
            String type = (billType == null) ? "" : new StringBuilder().append(billType.id).toString();

            KpType kpType = (KpType) owner.kpTypeInput.getTag();
            String billType2 = (kpType == null) ? "" : kpType.Tid;

            CaseCols caseCols = (CaseCols) owner.caseColInput.getTag();
            String billCols = (caseCols == null) ? "" : caseCols.ID;

            String startTime = owner.startDateInput.getText().toString();
            String endTime = owner.endDateInput.getText().toString();
            // The order of args fixes which activity field each value goes into below.
            String[] args = { title, searchType, stat, type, billType2, billCols, startTime, endTime };

            ListActivityBase activity = owner.parentActivity;
            activity.searchTitle = args[0];
            activity.searchType = args[1];
            activity.stat = args[2];
            activity.billCols = args[3];
            activity.billType = args[4];
            activity.caseCol = args[5];
            activity.startTime = args[6];
            activity.endTime = args[7];
            // Paging restarts at page 1, and the old rows are cleared and the adapter notified
            // before the request, so new results don't follow the previous filter's rows.
            activity.pageIndex = 1;
            activity.bills.clear();
            activity.adapter.notifyDataSetChanged();
            activity.doSearch();
            break;
        }

        case 1: {
            ListActivityBase listActivity = owner.parentActivity;
            // Mode 3 falls to FilterSelectListener's default branch, which writes the search-type
            // field.
            FilterSelectListener listener = new FilterSelectListener(owner, 3);
            new ChoiceDialog(listActivity, "检索方式", owner.searchTypeOptions, listener).show();
            break;
        }

        case 2: {
            ListActivityBase listActivity = owner.parentActivity;
            // DialogClickListener receives the clicked view as the field to update.
            DialogClickListener listener = new DialogClickListener(1, owner, (TextView) view);
            new ChoiceDialog(listActivity, "开票状态", owner.billStatusOptions, listener).show();
            break;
        }

        case 3: {
            ListActivityBase listActivity = owner.parentActivity;
            FilterSelectListener listener = new FilterSelectListener(owner, 2);
            new ChoiceDialog(listActivity, "发票类型", owner.invoiceTypeOptions, listener).show();
            break;
        }

        case 4: {
            // kpTypes stays null until OptionsLoadListener in mode 0 stores a successful response,
            // so before that, or after a failed load, the tap does nothing.
            if (owner.kpTypes != null) {
                ListActivityBase listActivity = owner.parentActivity;
                FilterSelectListener listener = new FilterSelectListener(owner, 0);
                new ChoiceDialog(listActivity, "开票项目", owner.kpTypes, listener).show();
            }
            break;
        }

        case 5: {
            // caseColumns is filled by OptionsLoadListener's non-zero mode and works the same way
            // as kpTypes above.
            if (owner.caseColumns != null) {
                ListActivityBase listActivity = owner.parentActivity;
                FilterSelectListener listener = new FilterSelectListener(owner, 1);
                new ChoiceDialog(listActivity, "案件类型", owner.caseColumns, listener).show();
            }
            break;
        }

        case 6: {
            // The clicked view must be an EditText or the cast throws; its text gives the starting
            // date, and it is passed to the picker's listener.
            owner.showDatePicker((EditText) view);
            break;
        }

        default: {
            owner.showDatePicker((EditText) view);
            break;
        }
    }
	}
	
	public FilterFieldClickListener(MenuRightFragment_ owner, int three) {
		this.three = three;
		this.owner = owner;
	}
}
