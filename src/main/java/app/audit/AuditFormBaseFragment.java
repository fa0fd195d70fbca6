/*
 * Base fragment for the archive form screen. It inflates its layout once into the inherited
 * contentView and returns that cached view on later calls, detached from any old parent. Its
 * public fields hold the host activity, the request ids, the read-only flag, the loaded Audit and
 * the form widgets that AuditFormFragment binds and AuditResponseListener fills.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import fragment.BaseFragment;

public class AuditFormBaseFragment extends BaseFragment implements AuditFormView {

    public AuditingActivity activity;

    public String objId;
    public String caseId;

    /**
     * Set from the ReadOnly argument; when true, the archive number row is hidden.
     */
    public boolean readOnly;

    /**
     * Null until a load succeeds; CaseClickListener checks it before opening the file.
     */
    public Audit audit;

    public TextView caseNumberView;
    public TextView principalView;
    public TextView applicantView;
    public TextView applyDateView;
    public TextView archiveDateView;
    public TextView archiveMethodView;
    public TextView stageView;
    public TextView archiveFileView;
    public TextView archiveNoteView;
    public EditText archiveNumberInput;
    public View archiveNumberLayout;
    public View archiveNumberLine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from any previous parent
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_yewu2_audit, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }
}
