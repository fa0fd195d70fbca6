/*
 * Shows the audit details of a case. onCreate takes ObjID and CaseId from the arguments,
 * onCreateView keeps the root view, and onViewCreated passes this fragment to its notifier.
 * bindViews looks up the eight detail text views, makes the case number clickable and calls
 * ready(). ready() sends Examine/GetCaseGdbzj for objId once per cached content view, and
 * AuditInfoListener with action 0 writes the returned Audit into those views.
 */
package app.audit;

import android.os.BaseBundle;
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
import views.ViewFinder;
import views.ViewBinder;

public final class CaseAuditInfoFragment extends AuditInfoFragment implements ViewFinder, ViewBinder {
    public View rootView;
    public final SelectListenerHub notifier = new SelectListenerHub();

    public CaseAuditInfoFragment() {
        new HashMap<>();
    }

    @Override
    public final View findView(int id) {
        View rootView = this.rootView;
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The previous SelectListenerHub.instance is put back after super.onCreate, so this
        // notifier is current only while the fragment registers.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = notifier;
        SelectListenerHub.addListener(this);
        BaseBundle arguments = getArguments();
        // Each key is read on its own; an absent one leaves its field as it was, which is null for
        // a new fragment.
        if (arguments != null) {
            if (arguments.containsKey("ObjID")) {
                objId = arguments.getString("ObjID");
            }
            if (arguments.containsKey("CaseId")) {
                caseId = arguments.getString("CaseId");
            }
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The base class returns its cached contentView, so rootView is that same view and the
        // inflate below only runs if null comes back.
        if ((rootView = super.onCreateView(inflater, group, bundle)) == null) {
            rootView = inflater.inflate(R.layout.fragment_yewu3_audit, group, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only rootView and the views bound in bindViews are cleared; contentView and its run-once
        // tag are left as they are by this class.
        rootView = null;
        caseIds = null;
        writer = null;
        applicant = null;
        auditTime = null;
        price = null;
        ysPrice = null;
        gdPrice = null;
        make = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        notifier.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        caseIds = (TextView) finder.findView(R.id.ah);
        writer = (TextView) finder.findView(R.id.wtr);
        applicant = (TextView) finder.findView(R.id.sqr);
        auditTime = (TextView) finder.findView(R.id.sqrq);
        price = (TextView) finder.findView(R.id.dlf);
        ysPrice = (TextView) finder.findView(R.id.sjdk);
        gdPrice = (TextView) finder.findView(R.id.gdbzj);
        make = (TextView) finder.findView(R.id.sqbz);
        // Only the case number view is clickable; the second argument, 17, is passed to ViewClickListener.
        if (caseIds != null) {
            caseIds.setOnClickListener(new ViewClickListener(this, 17));
        }
        // ready() is called after the eight views are bound, so the response handler finds them
        // set.
        ready();
    }

    void ready() {
        if(contentView.getTag() != null) {
            return;
        }
        // While contentView is reused, its marker stays, so the details are fetched once for the
        // cached layout rather than on each bindViews.
        contentView.setTag(new Object());

        // The host must be an AuditingActivity; AuditInfoListener uses it to show and hide
        // progress.
        activity = (AuditingActivity) getActivity();
        AppRequest request = new AppRequest.Build("Examine/GetCaseGdbzj")
                .addParam("ObjID", objId)
                .create();
        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(activity);
        builder.setData(request).setListener(new AuditInfoListener(this, 0))
                .execute();
    }
}
