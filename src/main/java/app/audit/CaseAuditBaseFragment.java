/*
 * Shared base for case-audit screens. It holds the case identifiers, the hosting activity, three
 * summary text views and the loaded case. It builds its content view from fragment_case_audit only
 * once per instance and detaches a reused view from its old parent before returning it. Subclasses
 * can then mark that cached view with a tag to run first-time loading only once.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import fragment.BaseFragment;

public class CaseAuditBaseFragment extends BaseFragment {

    public String caseId;
    public String caseIdText;

    public AuditingActivity activity;
    public TextView caseNoView;
    public TextView statusView;
    public TextView remarkView;
    public Case caseInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_case_audit, container, false);
        }
        //noinspection ConstantConditions
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
}
