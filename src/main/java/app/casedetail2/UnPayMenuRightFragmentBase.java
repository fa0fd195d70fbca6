/*
 * Holds the static option arrays and the view fields shared by the filter listeners. ChoiceDialog
 * shows an array, and ChoiceDialogListener maps the picked position back into that same array, so
 * each array's order is the mapping from position to value.
 */
package app.casedetail2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity;

public class UnPayMenuRightFragmentBase extends Fragment {

    static {
        // approval-state options are built but never kept
        new YesNo(0, "未审批");
        new YesNo(1, "已审批");
    }
    public static final YesNo[] paymentStatuses = {new YesNo(0, "未付款"), new YesNo(1, "已付款")};
    public static final YesNo[] invoiceStatuses = {new YesNo(0, "未开票"), new YesNo(1, "已开票")};
    /**
     * Ids do not follow display order: position 2 gives id 1 and position 4 gives id 2, and the id
     * is what the search listener passes on.
     */
    public static final YesNo[] searchTypes = {
            new YesNo(3, "委托人/当事人"),
            new YesNo(5, "对方当事人搜索"),
            new YesNo(1, "案号搜索"),
            new YesNo(6, "案由搜索"),
            new YesNo(2, "承办律师搜索"),
            new YesNo(7, "受理法院搜索")
    };
    public static final YesNo[] years = new YesNo[6];

    /**
     * The tag of each of these fields carries the YesNo picked for it.
     */
    public EditText yearField;
    public EditText searchTypeField;
    public EditText invoiceField;
    public EditText paymentField;
    public EditText keywordField;

    public View rootView;
    public TextView titleView;
    public UnPayCaseListActivity activity;
}
