/*
 * Click handler for the audit search menu, with one mode per control. Mode 0 gathers the filter
 * values from the inputs and their tags and passes them to the presenter's search. Modes 1 to 4
 * open choice dialogs whose picks come back through OptionPickListener. Mode 5 and any higher mode
 * open a date picker for the start or end date, seeded from the field's current text. The chosen
 * values are stored in the fragment's inputs, so a later mode 0 click reads whatever the dialogs
 * left there.
 */
package app.audit;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.AuditCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import dialog.ChoiceDialog;
import app.util.misc.DateUtil;

import java.util.Calendar;
import java.util.Date;

public final class SearchClickListener implements View.OnClickListener{

    public final int mode ;
    public final AuditSearchFragment owner;

    public SearchClickListener(AuditSearchFragment owner, int mode) {
    	this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AaseActivity baseActivity;
        AuditCols[] array;
        YesNo[] yesNoOptions;
        AuditCols[] categoryOptions;
        int year;
        int month;
        int day;
        Calendar calendar;
        Date date;
        Calendar current;
        DatePickerDialog dpdialog;
        switch (mode) {
            case 0:
                owner.activity.hideKeyBord(view);
                owner.presenter.refresh();
                final String key = owner.keywordInput.getText().toString();
                // Expects the search type tag to hold a YesNo, as the reset in FormClickListener
                // and OptionPickListener mode 4 set it; the type is built from its id, for example
                // id 2 for the second entry.
                final String type = BillHelper.appendIntAndString(new StringBuilder(), ((YesNo) owner.searchTypeView.getTag()).id, "");
                final AuditCols cat1 = (AuditCols) owner.categoryInput.getTag();
                // An unselected category, subcategory or status tag is sent as an empty string.
                final String category1 = cat1 == null ? "" : cat1.ID;
                final AuditCols cat2 = (AuditCols) owner.subCategoryInput.getTag();
                final String category2 = cat2 == null ? "" : cat2.ID;
                final YesNo state = (YesNo) owner.statusInput.getTag();
                // Dates are sent as the raw field text, which is either yyyy-MM-dd or empty.
                final String startTime = owner.startDateInput.getText().toString();
                final String endTime = owner.endDateInput.getText().toString();

                owner.presenter.search(key, type, category1, category2, state == null ? "" : BillHelper.appendIntAndString(new StringBuilder(), state.id, ""), startTime, endTime);
                break;

            case 1:
                baseActivity = owner.activity;
                OptionPickListener optionListener = new OptionPickListener(owner, 4);
                yesNoOptions = SearchMenuFragment.searchTypes;
                new ChoiceDialog(baseActivity, "检索方式", yesNoOptions, optionListener).show();
                break;

            case 2:
                array = owner.categories;
                // Categories may still be unassigned, in which case the tap does nothing.
                if (array != null) {

                    baseActivity = owner.activity;
                    final OptionPickListener optionListener1 = new OptionPickListener(owner, 3);
                    categoryOptions = owner.categories;
                    new ChoiceDialog(baseActivity, "请选择", categoryOptions, optionListener1).show();
                }
                break;

            case 3:
                baseActivity = owner.activity;
                // subCategories is assigned in OptionPickListener mode 3, which also makes this
                // input visible.
                array = owner.subCategories;
                final OptionPickListener optionListener2 = new OptionPickListener(owner, 5);
                new ChoiceDialog(baseActivity, "请选择", array, optionListener2).show();
                break;

            case 4:
                baseActivity = owner.activity;
                yesNoOptions = owner.mProgressOptions;
                final OptionPickListener optionListener3 = new OptionPickListener(owner, 0);
                new ChoiceDialog(baseActivity, "审批状态", yesNoOptions, optionListener3).show();
                break;

            case 5:
                final String startDateText = owner.startDateInput.getText().toString();
                // An empty field seeds the picker with today; otherwise the text is parsed with
                // the same yyyy-MM-dd pattern that DateSetListener writes.
                date = (TextUtils.isEmpty(startDateText) ? new Date() : DateUtil.parse(startDateText, "yyyy-MM-dd"));

                current = Calendar.getInstance();
                current.setTime(date);
                year = current.get(Calendar.YEAR);

                // Calendar.MONTH is zero-based, matching what DatePickerDialog expects, so no
                // adjustment is needed.
                month = current.get(Calendar.MONTH);
                day = current.get(Calendar.DAY_OF_MONTH);

                calendar = current;
                // The same Calendar goes to the listener, which overwrites its year and builds the
                // picked date from it.
                DateSetListener dateSetListener1 = new DateSetListener(owner, calendar, 0);
                baseActivity = owner.activity;
                dpdialog = new DatePickerDialog(baseActivity, dateSetListener1, year, month, day);
                // The neutral button empties the start field through OptionPickListener mode 1.
                dpdialog.setButton(-3/*DialogInterface.BUTTON_NEUTRAL*/, "清除", new OptionPickListener(owner, 1));
                dpdialog.show();
                break;

            default:
                final String endDateText = owner.endDateInput.getText().toString();
                date = (TextUtils.isEmpty(endDateText) ? new Date() : DateUtil.parse(endDateText, "yyyy-MM-dd"));

                current = Calendar.getInstance();
                current.setTime(date);
                year = current.get(Calendar.YEAR);
                month = current.get(Calendar.MONTH);
                day = current.get(Calendar.DAY_OF_MONTH);

                calendar = current;
                final DateSetListener dateSetListener2 = new DateSetListener(owner, calendar, 1);
                baseActivity = owner.activity;
                dpdialog = new DatePickerDialog(baseActivity, dateSetListener2, year, month, day);
                // This mirrors mode 5 for the end date, and its clear button uses
                // OptionPickListener mode 2.
                dpdialog.setButton(-3/*DialogInterface.BUTTON_NEUTRAL*/, "清除", new OptionPickListener(owner, 2));
                dpdialog.show();
                break;
        }
    }
}
