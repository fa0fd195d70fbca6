package app.casedetail2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

public class SearchFormFragment extends Fragment {

    /**
     * Labels and codes of the keyword search types. Entry 0 is the default that the clear button
     * restores.
     */
    public final static YesNo[] searchTypes;
    public final static YesNo[] auditStates;
    public final static YesNo[] choiceOptions = new YesNo[10];

    static {
        searchTypes = new YesNo[]{new YesNo(3, "委托人/当事人"),
                new YesNo(5, "对方当事人搜索"),
                new YesNo(1, "案号搜索"),
                new YesNo(6, "案由搜索"),
                new YesNo(2, "承办律师搜索"),
                new YesNo(7, "受理法院搜索")
        };
        // Index 0 is the unapproved state and index 1 the approved one; the dialog position picks
        // the entry directly.
        auditStates = new YesNo[]{new YesNo(0, "未审批"), new YesNo(1, "已审批")};
    }

    /**
     * Filled per instance before the type-of-case picker opens; the dialog position indexes it.
     */
    public CaseCols[] colsOptions;
    public View rootView;
    public TextView captionView;
    public TextView titleView;

    public EditText nameInput;
    //关键字类型
    public EditText typeInput;
    //案件性质搜索
    public EditText colsInput;
    public EditText auditInput;
    public EditText stateInput;

    //当前Activity实例
    public AaseActivity activity;
    /**
     * Supplies the drawer that the close button shuts.
     */
    public DrawerHost hostHelper;
}
