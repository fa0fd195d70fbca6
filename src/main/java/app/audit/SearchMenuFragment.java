/*
 * Search menu fragment holding the filter inputs, option arrays and presenter that the search
 * listeners read and update. Its view is inflated once into contentView, and on later calls the
 * cached view is returned, detached from any old parent.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AuditCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import fragment.BaseFragment;

public class SearchMenuFragment extends BaseFragment {

    /**
     * Static and shared by all instances; index 0 is the default that the form reset selects, and
     * each id is what the search sends as the type.
     */
    public static final YesNo[] searchTypes =
            new YesNo[]{new YesNo(1, "申请人搜索"), new YesNo(2, "案号搜索"), new YesNo(3, "委托人搜索")};

    public AaseActivity activity;
    public View contentView;

    public AuditSearchCallback presenter;
    /**
     * Status choices with ids 0 to 2; the id of the selected item is sent as the status filter.
     */
    public YesNo[] mProgressOptions = new YesNo[]{new YesNo(0, "待审批"), new YesNo(1, "审批通过"), new YesNo(2, "审批不通过")};
    /**
     * While this is null, SearchClickListener opens no category dialog.
     */
    public AuditCols[] categories;
    public AuditCols[] subCategories;
    public int typeIndex = 3;

    public EditText keywordInput;
    public EditText searchTypeView;
    public EditText categoryInput;
    public EditText subCategoryInput;
    public EditText statusInput;
    public EditText startDateInput;
    public EditText endDateInput;
    public TextView searchTypeLabel;
    public TextView extraLabel;
    public TextView mProgressLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from any previous parent
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_official_right_menu, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

}
