/*
 * Base fragment for the audit record screen that inflates its layout once, keeps it in contentView
 * and returns that same view on later creations.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import fragment.BaseFragment;

public class AuditRecordFragment extends BaseFragment {

    public String objId2;
    public LinearLayout container;

    public AuditingActivity activity2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflate parent here is the container parameter, which shadows the container field;
        // the field is left for subclasses to bind.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_audit_record, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
}
