/*
 * Shows one audit's details on top of AuditSummaryFragment. It reads ObjID and CaseId from its
 * arguments and binds seven text views from fragment_yewu4_audit through its own
 * SelectListenerHub. On the first bind of the cached content view it sends one request for objId,
 * handled by AuditSummaryListener with kind 0. The views are looked up again on each bind and
 * dropped in onDestroyView, while the fetch runs only once because contentView keeps its tag.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class TransferAuditFragment extends AuditSummaryFragment implements ViewFinder, ViewBinder {
    public static final int defaultCode = (0);
    public View rootView;
    /**
     * Own hub, made the static current instance only while onCreate runs.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    public TransferAuditFragment() {
        new HashMap<>();
    }

    @Override
    public final View findViewById(int i) {
        return rootView == null ? null : rootView.findViewById(i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Make this fragment's notifier current while it registers for view binding
        SelectListenerHub prev = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys leave the fields unchanged; objId is what the request below sends as
            // ObjID.
            if (arguments.containsKey("ObjID")) {
                objId = arguments.getString("ObjID");
            }
            if (arguments.containsKey("CaseId")) {
                caseId = arguments.getString("CaseId");
            }
        }
        super.onCreate(bundle);
        // Restores the previously current hub so this swap does not leak past onCreate.
        SelectListenerHub.instance = prev;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView takes whatever view the superclass returns; inflation here only happens when
        // that is null.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_yewu4_audit, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // These are the view fields inherited from AuditSummaryFragment; clearing them drops
        // references to the destroyed views until bindViews finds them again.
        title = null;
        writer = null;
        applicant = null;
        auditTime = null;
        price = null;
        tsTime = null;
        description = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        // All seven views are looked up again on each bind because onDestroyView nulls them.
        title = (TextView) viewFinder.findViewById(R.id.ah);
        writer = (TextView) viewFinder.findViewById(R.id.wtr);
        applicant = (TextView) viewFinder.findViewById(R.id.sqr);
        auditTime = (TextView) viewFinder.findViewById(R.id.sqrq);
        price = (TextView) viewFinder.findViewById(R.id.yslsf);
        tsTime = (TextView) viewFinder.findViewById(R.id.tfrq);
        description = (TextView) viewFinder.findViewById(R.id.tfsy);
        // Only the first view gets a click listener, and only when the layout contains it.
        if (title != null) {
            title.setOnClickListener(new ViewClickListener(this, 18));
        }
        // Load the data only once per cached view
        if (contentView.getTag() == null) {
            contentView.setTag(new Object());
            // activity is needed by the future builder below and is assigned only on the first
            // bind.
            activity = (AuditingActivity) getActivity();
            // The response for this ObjID is delivered to AuditSummaryListener with kind 0.
            AppRequest appRequest = new AppRequest.Build("Examine/GetCaseTfsq").addParam("ObjID", objId).create();
            new HttpJsonFuture.Builder(activity).setData(appRequest).setListener(new AuditSummaryListener(this, 0)).execute();
        }
    }
}
