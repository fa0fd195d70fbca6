/*
 * Base fragment for the audit detail screen. It inflates its layout once into the inherited
 * contentView and returns that same cached view on every later onCreateView. The public fields
 * hold the host activity, the request ids, the loaded Audit and the TextViews that a subclass
 * binds and fills.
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

public class AuditBaseFragment extends BaseFragment {

    public AuditingActivity activity;

    public String objId;
    public String caseId;

    public Audit audit;

    public TextView caseNumberView;
    public TextView entrustorView;
    public TextView reductionAmountView;
    public TextView principalView;
    public TextView applicantView;
    public TextView applyDateView;
    public TextView submitterView;
    public TextView reasonView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from any previous parent
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_yewu1_audit, container, false);
        }
        // A View can have only one parent, so a cached view still attached to an earlier container
        // must be detached before it is returned, or adding it again would throw.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }
}
