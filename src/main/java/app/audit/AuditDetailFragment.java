/*
 * Detail fragment that binds the audit views and requests the case data once per cached view.
 * onCreate reads the ObjID and CaseId arguments and registers the fragment with its own
 * view-change notifier, and onCreateView stores the root view. onViewCreated then fires the
 * notifier, which calls back onViewChanged with this fragment as the view finder. onViewChanged
 * looks up the TextViews, attaches a click handler and, on the first pass only, posts an
 * Examine/GetCaseFyjm request whose reply goes to AuditRequestListener.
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
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AuditDetailFragment extends AuditBaseFragment implements HasViews, OnViewChangedListener {

    public static final int defaultMode = 0;

    public View rootView;
    public final OnViewChangedNotifier presenter = new OnViewChangedNotifier();

    public AuditDetailFragment() {
        new HashMap<>();
    }

    @Override
    public final View internalFindViewById(int id) {
        // Returns null until onCreateView has set rootView and again after onDestroyView clears
        // it, so lookups are valid only between those two calls.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static current OnViewChangedNotifier is pointed at this fragment's presenter only for the length of
        // onCreate. The earlier value is put back at the end, so nesting does not lose it.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(presenter);
        // Adds this fragment to the notifier made current on the line above, which is this
        // fragment's presenter.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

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
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The base returns the cached contentView, and rootView keeps that same reference so that
        // internalFindViewById searches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yewu1_audit, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        // Only view references are dropped; contentView, objId, caseId and audit survive, so a
        // rebuilt view is rebound to the same cached widgets.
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
        // Must run after onCreateView has set rootView, because onViewChanged finds its views
        // through internalFindViewById.
        presenter.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        this.caseNumberView = (TextView) finder.internalFindViewById(R.id.ah);
        this.entrustorView = (TextView) finder.internalFindViewById(R.id.yslsf);
        this.reductionAmountView = (TextView) finder.internalFindViewById(R.id.jmje);
        this.principalView = (TextView) finder.internalFindViewById(R.id.wtr);
        this.applicantView = (TextView) finder.internalFindViewById(R.id.sqr);
        this.applyDateView = (TextView) finder.internalFindViewById(R.id.sqrq);
        this.submitterView = (TextView) finder.internalFindViewById(R.id.tjr);
        this.reasonView = (TextView) finder.internalFindViewById(R.id.jmsy);
        if (!(caseNumberView == null)) {
            // Only the case number view gets a click handler, and only when the lookup found it.
            this.caseNumberView.setOnClickListener(new ViewClickListener(this, 16));
        }
        // Load the data only once per cached view
        if (contentView.getTag() == null) {
            // The tag acts as a marker: once it is set, later view recreations reuse the loaded
            // content and send no new request.
            contentView.setTag(new Object());
            // The activity is captured here, on the first pass, and handed to the request builder
            // below.
            activity = (AuditingActivity) getActivity();

            AppRequest request = new AppRequest.Build("Examine/GetCaseFyjm").addParam("ObjID", objId).create();
            new HttpJsonFuture.Builder(activity).setData(request).setListener(new AuditRequestListener(this,defaultMode)).execute();

        }

    }
}
