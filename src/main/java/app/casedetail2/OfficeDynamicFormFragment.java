/*
 * Shows the dynamic column form for a case. It wires itself into the view-notification helper
 * during onCreate, and requests the case's columns once its view exists. The case comes from the
 * "caseItem" fragment argument. When onViewCreated fires, the helper calls back onViewChanged,
 * which builds a "Case/GetCaseColumn" request and hands the reply to a ResultDispatchListener in
 * mode 9. rootView is valid only between onCreateView and onDestroyView.
 */
package app.casedetail2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfficeDynamicFormFragment extends BaseCaseFragment implements HasViews, OnViewChangedListener {

    public final static int defaultMode = 0;
    public final OnViewChangedNotifier formHelper = new OnViewChangedNotifier();
    public View rootView;

    public OfficeDynamicFormFragment() {
        new HashMap<>();
    }

    @Override
    public View internalFindViewById(int resId) {
        // Returns null once the view is destroyed, so lookups after onDestroyView find nothing
        // instead of reaching a stale view.
        return rootView == null ? null : rootView.findViewById(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // current OnViewChangedNotifier is pointed at this fragment's helper only while b(this) and super.onCreate run,
        // then restored for whoever held it before.
        final OnViewChangedNotifier oldHelper = OnViewChangedNotifier.replaceNotifier(formHelper);

        Bundle args = getArguments();
        // Without the argument, caseItem keeps whatever it held, and the request is later sent
        // without case parameters.
        if (args != null && args.containsKey("caseItem")) {
            caseItem = (Case) args.getSerializable("caseItem");
        }

        // Registration happens while formHelper is the current notifier, so this fragment is bound
        // to formHelper and not to the restored one.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(oldHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the form layout only if the superclass supplied no view. That layout's root
        // must be a LinearLayout, because BaseCaseFragment casts it.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_office_dynamic_form, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base class has stored the LinearLayout container, so onViewChanged sees a
        // ready view.
        formHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // The activity must be assigned before the request is built, because the future builder
        // below takes it as its context.
        activity = getActivity();

        AppRequest.Build builder = new AppRequest.Build("Case/GetCaseColumn");
        // Both parameters depend on caseItem; with no case, the request goes out with only its
        // path.
        if (caseItem != null)
            builder = BillHelper.addParamWithSuffix(new StringBuilder(), caseItem.Cols, "", builder, "Cols");
        if (caseItem != null)
            builder.addParam("CaseId", caseItem.ID);

        AppRequest request = builder.create();
        new HttpJsonFuture.Builder(activity)
                .setData(request)
                .setListener(new ResultDispatchListener(this, 9))
                .execute();
    }
}
