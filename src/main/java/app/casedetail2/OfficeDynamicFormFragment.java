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

import cb.a_2;
import cb.b_2;
import app.order.tabs.h_2;

public final class OfficeDynamicFormFragment extends BaseCaseFragment implements a_2, b_2 {

    public final static int defaultMode = 0;
    public final h_2 formHelper = new h_2();
    public View rootView;

    public OfficeDynamicFormFragment() {
        new HashMap<>();
    }

    @Override
    public View n(int resId) {
        // Returns null before onCreateView and after onDestroyView, since rootView is unset then.
        return rootView == null ? null : rootView.findViewById(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // h_2.c is pointed at this fragment's helper only while b(this) and super.onCreate run,
        // then restored for whoever held it before.
        final h_2 oldHelper = h_2.c;
        h_2.c = formHelper;

        Bundle args = getArguments();
        if (args != null && args.containsKey("caseItem")) {
            caseItem = (Case) args.getSerializable("caseItem");
        }

        h_2.b(this);
        super.onCreate(savedInstanceState);

        h_2.c = oldHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the form layout only when the superclass supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_office_dynamic_form, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so n() returns null once the view is destroyed.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super, so container already holds the root view when the helper starts.
        formHelper.a(this);
    }

    @Override
    public void p(a_2 viewFinder) {
        activity = getActivity();

        AppRequest.Build builder = new AppRequest.Build("Case/GetCaseColumn");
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
