/*
 * Archive form fragment that reads its arguments, binds the form widgets and loads the case data
 * once per cached view. onCreate stores ObjID, CaseId and ReadOnly and registers the fragment with
 * its own notifier. onViewCreated fires that notifier, which calls onViewChanged with this
 * fragment as the view finder over rootView. onViewChanged wires two CaseClickListener modes,
 * hides the archive number row in read-only mode and posts an Examine/GetCaseJa request, whose
 * reply AuditResponseListener writes into the widgets and the audit field.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuditFormFragment extends AuditFormBaseFragment implements HasViews, OnViewChangedListener {

    public static final int defaultMode = 0;

    public View rootView;
    public final OnViewChangedNotifier presenter = new OnViewChangedNotifier();

    public AuditFormFragment() {
        new HashMap<>();
    }

    @Override
    public final View internalFindViewById(int id) {
        // Returns null while rootView is unset, that is, before onCreateView or after
        // onDestroyView.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static current OnViewChangedNotifier is pointed at this fragment's presenter only during onCreate, and
        // the earlier value is restored afterwards.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(presenter);
        // Adds this fragment to presenter, which is the current notifier at this point;
        // onViewCreated later triggers it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("ObjID")) {
                objId = args.getString("ObjID");
            }
            if (args.containsKey("CaseId")) {
                caseId = args.getString("CaseId");
            }
            if (args.containsKey("ReadOnly")) {
                // A missing key leaves readOnly false, so the form is editable by default.
                readOnly = args.getBoolean("ReadOnly");
            }
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // rootView and the inherited contentView refer to the same cached view; the fallback
        // inflate covers a null return.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yewu2_audit, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        // Only view references are dropped; contentView and its tag stay, so a recreated view
        // skips reloading and keeps the text already set on it.
        this.rootView = null;
        this.caseNumberView = null;
        this.principalView = null;
        this.applicantView = null;
        this.applyDateView = null;
        this.archiveDateView = null;
        this.archiveMethodView = null;
        this.stageView = null;
        this.archiveFileView = null;
        this.archiveNoteView = null;
        this.archiveNumberInput = null;
        this.archiveNumberLayout = null;
        this.archiveNumberLine = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This calls onViewChanged on every view creation, so the widget fields are rebound each
        // time even though loading happens only once.
        presenter.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        this.caseNumberView = (TextView) finder.internalFindViewById(R.id.ah);
        this.principalView = (TextView) finder.internalFindViewById(R.id.wtr);
        this.applicantView = (TextView) finder.internalFindViewById(R.id.sqr);
        this.applyDateView = (TextView) finder.internalFindViewById(R.id.sqrq);
        this.archiveDateView = (TextView) finder.internalFindViewById(R.id.jarq);
        this.archiveMethodView = (TextView) finder.internalFindViewById(R.id.jafs);
        this.stageView = (TextView) finder.internalFindViewById(R.id.ssjd);
        this.archiveFileView = (TextView) finder.internalFindViewById(R.id.jawj);
        this.archiveNoteView = (TextView) finder.internalFindViewById(R.id.jasm);
        this.archiveNumberInput = (EditText) finder.internalFindViewById(R.id.dagdh);
        this.archiveNumberLayout = finder.internalFindViewById(R.id.dagdh_layout);
        this.archiveNumberLine = finder.internalFindViewById(R.id.dagdh_line);
        if (!(caseNumberView == null)) {
            // Mode 0 requests the case details by caseId, and mode 1 opens the archive file from
            // the loaded audit.
            this.caseNumberView.setOnClickListener(new CaseClickListener(this, 0));
        }
        if (!(archiveFileView == null)) {
            this.archiveFileView.setOnClickListener(new CaseClickListener(this, 1));
        }
        // Load the data only once per cached view
        if (contentView.getTag() == null) {
            // The marker tag is set before the request so that later onViewChanged calls on the
            // same cached view never send it again.
            contentView.setTag(new Object());
            activity = (AuditingActivity) getActivity();

            if (readOnly) {
                // Both the archive number row and its line are hidden, and readOnly is checked
                // only on this first pass.
                archiveNumberLayout.setVisibility(View.GONE);
                archiveNumberLine.setVisibility(View.GONE);
            }

            AppRequest request = new AppRequest.Build("Examine/GetCaseJa").addParam("ObjID", objId).create();
            // Mode 0 makes AuditResponseListener fill the form fields and store the parsed Audit
            // on this fragment.
            new HttpJsonFuture.Builder(activity).setData(request).setListener(new AuditResponseListener(this,defaultMode)).execute();

        }

    }
}
