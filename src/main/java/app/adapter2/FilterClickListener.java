/*
 * Handles clicks on the search drawer's controls, and position picks the action. Position 0
 * submits the filter, while 1 to 3 and every other value open a choice dialog for one field.
 * Submitting first hides the keyboard and closes the drawers. It then reads the option object held
 * in each input's tag, turns the ids into strings and passes five strings to the presenter.
 */
package app.adapter2;

import android.view.View;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.allcase.MenuRightFragment_;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import dialog.ChoiceDialog;

public final class FilterClickListener implements android.view.View.OnClickListener {

    public final int position;

    public final MenuRightFragment_ fragment;

    public FilterClickListener(final MenuRightFragment_ fragment, final int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MenuRightFragment_ frag = this.fragment;
        switch (this.position) {
            case 0:
                frag.activity.hideKeyBord(frag.keywordInput);
                frag.presenter.getDrawerLayout().closeDrawers();
                String keyword = frag.keywordInput.getText().toString();
                // The search-type tag is cast and dereferenced with no null check, so it must be
                // set before position 0 is clicked. The case-type, year and status tags instead
                // turn null into an empty string.
                int type = ((YesNo) frag.searchTypeInput.getTag()).id;
                String searchType = BillHelper.appendIntAndString(new StringBuilder(), type, "");
                CaseCols cc = (CaseCols) frag.caseTypeInput.getTag();
                String caseType = cc == null ? "" : cc.ID;
                YesNo yNo = (YesNo) frag.yearInput.getTag();
                String year = yNo == null ? "" : BillHelper.appendIntAndString(new StringBuilder(), yNo.id, "");
                yNo = (YesNo) frag.statusInput.getTag();
                String status = yNo == null ? "" : BillHelper.appendIntAndString(new StringBuilder(),
                        yNo.id, "");
                frag.presenter.setTabs(keyword, searchType, caseType, year, status);
                break;
            case 1:
                new ChoiceDialog(frag.activity, "检索方式", CaseSearchFragment.searchTypes, new PickerCallback(frag, 0)).show();
                break;
            case 2:
                // While case types are still null, no dialog opens and the click does nothing.
                if (frag.caseTypes != null)
                    new ChoiceDialog(frag.activity, "案件类型", frag.caseTypes, new PickerCallback(frag, 1)).show();
                break;
            case 3:
                new ChoiceDialog(frag.activity, "选择年份", CaseSearchFragment.years, new PickerCallback(frag, 2)).show();
                break;
            // Catches position 4 and any other value not handled above.
            default:
                new ChoiceDialog(frag.activity, "收案状态", CaseSearchFragment.reviewStates, new PickerCallback(frag, 3)).show();
                break;
        }
    }
}
