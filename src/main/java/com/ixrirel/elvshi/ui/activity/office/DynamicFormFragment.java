/*
 * Loads the columns of one case form from the server and feeds file-picker results back into the
 * form's fields. onCreate reads the selected column group, the case and Mid from the arguments,
 * and registers the fragment with its own SelectListenerHub. onViewCreated then notifies that hub,
 * passing this fragment as the ViewFinder. bindViews creates the Validator and posts a
 * Case/GetCaseColumn request; its reply goes to an OfficeResponseListener in mode 2. Picked files
 * come back through onActivityResult and are kept as the tag of the matching field's view.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import views.ViewBinder;
import views.ViewFinder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.DynamicFormField;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.order.tabs.SelectListenerHub;

public final class DynamicFormFragment extends BaseDynamicFormFragment implements ViewFinder, ViewBinder {

    public static final int INITIAL_STATE = 0;
    /**
     * This hub belongs to the fragment. It is set as SelectListenerHub.instance only while
     * onCreate runs, so addListener registers into it.
     */
    public final SelectListenerHub lifecycleHelper = new SelectListenerHub();

    /**
     * Null before onCreateView and after onDestroyView; during those times findViewById returns
     * null.
     */
    public View rootView;
    public DynamicFormFragment() {
        new HashMap();
    }

    @Override
    public final View findViewById(int viewId) {
        View root = this.rootView;
        return root == null ? null : root.findViewById(viewId);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 55 and 555 are two file pickers. Code 55 fills the first field matching predicate
        // 1, and 555 fills the first matching predicate 2. Only RESULT_OK is handled, so a
        // cancel leaves the field unchanged.
        if (requestCode != 55) {
            if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
                List files = (List) data.getSerializableExtra("files");
                TextView fileView = ((DynamicFormField) Arrays.stream(this.formFields).filter(new OfficeFilterPredicate(2)).findFirst().orElse((DynamicFormField) null)).view;
                // The file List is stored as the view's tag. addFormParams sends only
                // DynamicFieldValue tags, so these files are not added as a form parameter.
                fileView.setTag(files);
                BaseDynamicFormFragment.showFileNames(files, fileView);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            List files = (List) data.getSerializableExtra("files");
            TextView fileView = ((DynamicFormField) Arrays.stream(this.formFields).filter(new OfficeFilterPredicate(1)).findFirst().orElse((DynamicFormField) null)).view;
            fileView.setTag(files);
            BaseDynamicFormFragment.showFileNames(files, fileView);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The global hub is swapped for this fragment's own and restored after super.onCreate.
        // That way registration during this call goes only into this fragment's hub and does not
        // leak into another.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = this.lifecycleHelper;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Each argument is optional. A missing key leaves the field as it was, which is null
            // on a new fragment.
            if (arguments.containsKey("selectedCaseCols")) {
                this.caseCols = (CaseCols) arguments.getSerializable("selectedCaseCols");
            }

            if (arguments.containsKey("caseItem")) {
                this.caseInfo = (Case) arguments.getSerializable("caseItem");
            }

            if (arguments.containsKey("Mid")) {
                this.mid = arguments.getString("Mid");
            }
        }

        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the superclass takes priority. Otherwise the form layout is inflated
        // without attaching, because the fragment manager adds it to container itself.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_office_dynamic_form, container, false);
        }

        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hub is notified only once the view exists, so its listeners can look up views
        // through findViewById.
        this.lifecycleHelper.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder views) {
        this.activity = this.getActivity();
        this.validator = new Validator(this);
        // caseCols must have come from the selectedCaseCols argument, because its Fid is read here
        // without a null check. CaseId is added only when a caseItem argument was given.
        AppRequest.Build build = (new AppRequest.Build("Case/GetCaseColumn")).addParam("Cols", this.caseCols.Fid);
        Case currentCase = this.caseInfo;
        if (currentCase != null) {
            build.addParam("CaseId", currentCase.ID);
        }

        // The request runs through HttpJsonFuture on the host activity, and its result goes to
        // OfficeResponseListener in mode 2.
        AppRequest request = build.create();
        (new HttpJsonFuture.Builder(this.activity)).setData(request).setListener(new OfficeResponseListener(this, 2)).execute();
    }
}
