package app.adapter2;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.YesNo;

/**
 * A pick in the all-cases search drawer: 0 the search type, 1 the case type, 2 the year, any other
 * code the intake state. The text shows the pick and the tag keeps it.
 */
public final class PickerCallback implements DialogInterface.OnClickListener {

    public final CaseSearchFragment fragment;
    public final int code;

    public PickerCallback(CaseSearchFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CaseSearchFragment f = fragment;
        switch (code) {
            case 0: {
                YesNo item = CaseSearchFragment.searchTypes[which];
                f.searchTypeInput.setText(item.toString());
                f.searchTypeInput.setTag(item);
                break;
            }
            case 1: {
                CaseCols item = f.caseTypes[which];
                f.caseTypeInput.setText(item.toString());
                f.caseTypeInput.setTag(item);
                break;
            }
            case 2: {
                YesNo item = CaseSearchFragment.years[which];
                f.yearInput.setText(item.toString());
                f.yearInput.setTag(item);
                break;
            }
            default: {
                YesNo item = CaseSearchFragment.reviewStates[which];
                f.statusInput.setText(item.toString());
                f.statusInput.setTag(item);
                break;
            }
        }
    }
}
