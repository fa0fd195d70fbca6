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

/**
 * Audit archive form. It reads ObjID, CaseId and ReadOnly from its arguments and loads the record
 * from "Examine/GetCaseJa" once per cached view.
 */
public final class AuditFormFragment extends AuditFormBaseFragment implements cb.a_2, cb.b_2 {

    public static final int defaultMode = 0;

    public View rootView;
    public final q8.h_2 presenter = new q8.h_2();

    public AuditFormFragment() {
        new HashMap<>();
    }

    @Override
    public final View n(int id) {
        // Returns null before the view exists and after onDestroyView, so p must run in between.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static q8.h_2.c is pointed at this fragment's presenter only during onCreate, and
        // the earlier value is restored afterwards.
        q8.h_2 previous = q8.h_2.c;
        q8.h_2.c = presenter;
        q8.h_2.b(this);

        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("ObjID")) {
                objId = args.getString("ObjID");
            }
            if (args.containsKey("CaseId")) {
                caseId = args.getString("CaseId");
            }
            // If ReadOnly is absent, readOnly stays false and the archive number row remains
            // editable.
            if (args.containsKey("ReadOnly")) {
                readOnly = args.getBoolean("ReadOnly");
            }
        }
        // Arguments are read before super.onCreate. Keys that are missing leave the fields
        // untouched.
        super.onCreate(savedInstanceState);
        q8.h_2.c = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yewu2_audit, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView(){
        // Only the view references are dropped here. Arguments and the loaded audit stay for when
        // the view is created again.
        super.onDestroyView();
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
        presenter.a(this);
    }

    @Override
    public final void p(cb.a_2 finder) {
        this.caseNumberView = (TextView) finder.n(R.id.ah);
        this.principalView = (TextView) finder.n(R.id.wtr);
        this.applicantView = (TextView) finder.n(R.id.sqr);
        this.applyDateView = (TextView) finder.n(R.id.sqrq);
        this.archiveDateView = (TextView) finder.n(R.id.jarq);
        this.archiveMethodView = (TextView) finder.n(R.id.jafs);
        this.stageView = (TextView) finder.n(R.id.ssjd);
        this.archiveFileView = (TextView) finder.n(R.id.jawj);
        this.archiveNoteView = (TextView) finder.n(R.id.jasm);
        this.archiveNumberInput = (EditText) finder.n(R.id.dagdh);
        this.archiveNumberLayout = finder.n(R.id.dagdh_layout);
        this.archiveNumberLine = finder.n(R.id.dagdh_line);
        // Each listener is attached only when its id was found in the layout.
        if (!(caseNumberView == null)) {
            this.caseNumberView.setOnClickListener(new CaseClickListener(this, 0));
        }
        if (!(archiveFileView == null)) {
            this.archiveFileView.setOnClickListener(new CaseClickListener(this, 1));
        }
        // Load the data only once per cached view
        if (cachedView.getTag() == null) {
            // The tag is set before the request. A view recreated from the cache keeps its filled
            // fields and is not loaded again, even after a failed load.
            cachedView.setTag(new Object());
            // The host must be an AuditingActivity, or this cast throws ClassCastException.
            activity = (AuditingActivity) getActivity();

            // Hiding is done only on first load. Visibility then persists on the cached view, so a
            // later readOnly change has no effect.
            if (readOnly) {
                archiveNumberLayout.setVisibility(View.GONE);
                archiveNumberLine.setVisibility(View.GONE);
            }

            AppRequest request = new AppRequest.Build("Examine/GetCaseJa").addParam("ObjID", objId).create();
            // Mode 0 fills this form's fields and audit, or shows the server message on failure.
            new HttpJsonFuture.Builder(activity).setData(request).setListener(new AuditResponseListener(this,defaultMode)).execute();

        }

    }
}
