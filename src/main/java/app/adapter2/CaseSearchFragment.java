/*
 * Holds the state of a case-search filter form: the static option tables that choice dialogs show,
 * and the input views whose tags hold the chosen options.
 */
package app.adapter2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

public class CaseSearchFragment extends Fragment {

    /**
     * Entries are in display order, not id order (ids 1, 3, 5, 6, 2, 7), so code should read back
     * an entry's id rather than its index.
     */
    public static final YesNo[] searchTypes = {
            new YesNo(1, "案号搜索"), new YesNo(3, "委托人/当事人"), new YesNo(5, "对方当事人搜索")
            , new YesNo(6, "案由搜索"), new YesNo(2, "承办律师搜索"), new YesNo(7, "受理法院搜索")};

    public static final YesNo[] reviewStates = {new YesNo(0, "未审批"), new YesNo(1, "已审批")};

    /**
     * Ten slots that stay null until they are assigned.
     */
    public static final YesNo[] years = new YesNo[10];

    public AaseActivity activity;
    public DrawerHost presenter;
    public CaseCols[] caseTypes;

    public EditText keywordInput;
    public EditText caseTypeInput;
    public EditText searchTypeInput;
    public EditText yearInput;
    public EditText statusInput;
    public TextView summaryView;
    public TextView countView;
    public View rootView;
}
