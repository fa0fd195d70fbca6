/*
 * Shows the audit record list for one object id. onCreate reads ObjID into objId2, onCreateView
 * keeps the root view, and onViewCreated passes this fragment to its SelectListenerHub notifier.
 * bindViews reads views through findView, looks up the list container and calls look(), which
 * sends the Examine/GetCaseAuditList request once per cached content view. The response goes to a
 * ResponseCallback built with this fragment and 9.
 */
package app.audit;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import java.util.HashMap;

import app.glide.ResponseCallback;
import app.order.tabs.SelectListenerHub;
import views.ViewFinder;
import views.ViewBinder;

public final class AuditRecordListFragment extends AuditRecordFragment implements ViewFinder, ViewBinder {
    public View rootView;
    public final SelectListenerHub notifier = new SelectListenerHub();

    public AuditRecordListFragment() {
        new HashMap<>();
    }

    @Override
    public final View findView(int id) {
        // findView answers null before onCreateView and after onDestroyView, since it searches
        // only rootView.
        View rootView = this.rootView;
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Same hub swap as onCreate elsewhere in this package: the previous
        // SelectListenerHub.instance is put back after super.onCreate.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = notifier;
        SelectListenerHub.addListener(this);
        BaseBundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("ObjID")) {
            objId2 = arguments.getString("ObjID");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // super returns its cached contentView, which is never null there, so rootView and
        // contentView are the same view and the inflate below is only a fallback.
        if ((rootView = super.onCreateView(inflater, group, bundle)) == null) {
            rootView = inflater.inflate(R.layout.fragment_audit_record, group, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        container = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        notifier.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        container = (LinearLayout) finder.findView(R.id.container_layout);
        look();
    }

    void look() {
        //避免重复ready
        if (contentView.getTag() != null) {
            return;
        }
        // While contentView is reused, its tag stays set and the request is not sent again.
        contentView.setTag(new Object());

        // The cast throws ClassCastException unless the host is an AuditingActivity.
        activity2 = (AuditingActivity) getActivity();
        //检索
        AppRequest request = new AppRequest.Build("Examine/GetCaseAuditList")
                .addParam("ObjID", objId2)
                .create();
        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(activity2);
        builder.setData(request).setListener(new ResponseCallback(this, 9))
                .execute();
    }
}
