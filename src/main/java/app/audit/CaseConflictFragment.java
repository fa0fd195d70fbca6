/*
 * Shows conflict information for one case. It reads CaseId and CaseIdTxt from its arguments, binds
 * three text views through its own SelectListenerHub, and on the first bind of the cached content
 * view fires two requests for the same case. One goes to the conflict endpoint and one to the case
 * detail endpoint, and both are handled by AuditConflictListener with kinds 0 and 1. The text
 * views are looked up again on each bind and cleared in onDestroyView, while the two requests are
 * sent only once per content view.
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

public final class CaseConflictFragment extends CaseAuditBaseFragment implements ViewFinder, ViewBinder {
    public static final int defaultFlag = (0);
    /**
     * Own hub instance, made the static current one only during onCreate.
     */
    public final SelectListenerHub injector = new SelectListenerHub();
    public View rootView;

    public CaseConflictFragment() {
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
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys leave the fields null; a null caseIdText then shows as the text "null"
            // in the label, because StringBuilder.append writes null that way.
            if (args.containsKey("CaseId")) {
                caseId = args.getString("CaseId");
            }
            if (args.containsKey("CaseIdTxt")) {
                caseIdText = args.getString("CaseIdTxt");
            }
        }
        super.onCreate(bundle);
        // Puts back the hub that was current before, keeping the swap limited to this call.
        SelectListenerHub.instance = prev;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // rootView is the superclass's cached contentView; the inflate branch only runs if that
        // came back null.
        rootView = super.onCreateView(inflater, container, bundle);
        View view = rootView;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_case_audit, container, false);
        }
        rootView = view;
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // These views are found again in bindViews when a new view is created.
        caseNoView = null;
        statusView = null;
        remarkView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        caseNoView = (TextView) finder.findViewById(R.id.text1);
        statusView = (TextView) finder.findViewById(R.id.text2);
        remarkView = (TextView) finder.findViewById(R.id.text3);
        // The click listener is set on every bind, outside the once-only block below, and only
        // when the layout provides text1.
        if (caseNoView != null) {
            caseNoView.setOnClickListener(new ViewClickListener(this, 12));
        }
        // Load the data only once per cached view
        if (contentView.getTag() == null) {
            contentView.setTag(new Object());
            // activity must be assigned before the futures are built, since both builders take it.
            activity = (AuditingActivity) getActivity();
            StringBuilder sb = new StringBuilder();
            // The label uses caseIdText from the arguments rather than a server response, so it
            // appears before either request returns.
            sb.append("\u6848\u3000\u3000\u53f7\uff1a"); sb.append(caseIdText);
            caseNoView.setText(sb.toString());
            // Both requests send the same CaseId; their responses are told apart by the kind
            // passed to AuditConflictListener, 0 here and 1 for the detail request.
            AppRequest appRequest = new AppRequest.Build("Examine/GetCaseChongTu").addParam("CaseId", caseId).create();
            new HttpJsonFuture.Builder(activity).setData(appRequest).setListener(new AuditConflictListener(this, 0)).execute();
            AppRequest appRequest2 = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", caseId).create();
            new HttpJsonFuture.Builder(activity).setData(appRequest2).setListener(new AuditConflictListener(this, 1)).execute();
        }
    }
}
