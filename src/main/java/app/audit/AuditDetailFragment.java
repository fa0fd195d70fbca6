package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.i2_2;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import java.util.HashMap;

/**
 * Audit detail screen. It reads ObjID and CaseId from its arguments and loads the record from
 * "Examine/GetCaseFyjm" once per cached view.
 */
public final class AuditDetailFragment extends AuditBaseFragment implements cb.a_2, cb.b_2 {

    public static final int defaultMode = 0;

    public View rootView;
    public final q8.h_2 presenter = new q8.h_2();

    public AuditDetailFragment() {
        new HashMap<>();
    }

    @Override
    public final View n(int id) {
        // Returns null before the view exists and after onDestroyView, so lookups through p only
        // work between those two points.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static q8.h_2.c is pointed at this fragment's presenter only for the length of
        // onCreate. The earlier value is put back at the end, so nesting does not lose it.
        q8.h_2 previous = q8.h_2.c;
        q8.h_2.c = presenter;
        q8.h_2.b(this);

        // Arguments are read before super.onCreate. Keys that are missing leave the fields
        // untouched.
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("ObjID")) {
                objId = args.getString("ObjID");
            }
            if (args.containsKey("CaseId")) {
                caseId = args.getString("CaseId");
            }
        }
        super.onCreate(savedInstanceState);
        q8.h_2.c = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yewu1_audit, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView(){
        // Only the view references are dropped here. objId, caseId and audit stay for when the
        // view is created again.
        super.onDestroyView();
        this.rootView = null;
        this.caseNumberView = null;
        this.entrustorView = null;
        this.reductionAmountView = null;
        this.principalView = null;
        this.applicantView = null;
        this.applyDateView = null;
        this.submitterView = null;
        this.reasonView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.a(this);
    }

    @Override
    public final void p(cb.a_2 finder) {
        this.caseNumberView = (TextView) finder.n(R.id.ah);
        this.entrustorView = (TextView) finder.n(R.id.yslsf);
        this.reductionAmountView = (TextView) finder.n(R.id.jmje);
        this.principalView = (TextView) finder.n(R.id.wtr);
        this.applicantView = (TextView) finder.n(R.id.sqr);
        this.applyDateView = (TextView) finder.n(R.id.sqrq);
        this.submitterView = (TextView) finder.n(R.id.tjr);
        this.reasonView = (TextView) finder.n(R.id.jmsy);
        // The layout may lack this id, so the listener is attached only when the view was found.
        if (!(caseNumberView == null)) {
            this.caseNumberView.setOnClickListener(new i2_2(this, 16));
        }
        // Load the data only once per cached view
        if (cachedView.getTag() == null) {
            // The tag is set before the request goes out. A view recreated from the cache then
            // skips the request, even if the first load failed.
            cachedView.setTag(new Object());
            // The host must be an AuditingActivity, or this cast throws ClassCastException.
            activity = (AuditingActivity) getActivity();

            AppRequest request = new AppRequest.Build("Examine/GetCaseFyjm").addParam("ObjID", objId).create();
            new HttpJsonFuture.Builder(activity).setData(request).setListener(new AuditDetailListener(this,defaultMode)).execute();

        }

    }
}
