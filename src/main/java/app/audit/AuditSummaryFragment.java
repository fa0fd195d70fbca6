/*
 * Base fragment that inflates the audit summary layout once and exposes the text views, Audit and
 * ids that AuditSummaryListener fills in.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import fragment.BaseFragment;

public class AuditSummaryFragment extends BaseFragment {

    public Audit audit;

    public TextView writer, applicant, auditTime, price,
            tsTime, description, title;

    //上一个界面传递过来的对象
    public String objId;
    public String caseId;

    public AuditingActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_yewu4_audit, container, false);
        }
        // Returning the same cached view requires removing it from any earlier parent first,
        // because a View with a parent cannot be attached again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if(parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
}
