/*
 * Edit form for a project. It wires the base form's fields to the inflated layout, fills them from
 * an XtProject passed as the "xtItem" argument, and requests the project type list. onCreate
 * installs its own view-change notifier while the base onCreate runs and registers itself on it.
 * onViewCreated then fires onViewChanged, which looks up each field, attaches FormClickListener
 * types 0 to 4, and on the first pass sets up the validator, prefills the fields and starts the
 * type list request. A case picked in case selection comes back through onActivityResult.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import address.AddressPickerHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProjectEditFragment extends ProjectBaseFragment implements HasViews, OnViewChangedListener {
    /**
     * Separate from the base class's contentView. internalFindViewById searches this one, so
     * onCreateView must set it before onViewChanged runs.
     */
    public View contentView;
    public final OnViewChangedNotifier selectListenerHub = new OnViewChangedNotifier();

    public ProjectEditFragment() {
        new HashMap();
    }

    @Override
    public final View internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so field lookups at those
        // times yield null.
        if (this.contentView == null) {
            return null;
        }
        return this.contentView.findViewById(id);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked Case is stored in the tag so that getData can send
        // its CaseID.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Case caseItem = (Case) data.getSerializableExtra("caseItem");
            caseIdText.setText(caseItem.CaseID);
            caseIdText.setTag(caseItem);

            // The case's other details overwrite the customer and case text fields, even where the
            // user has already edited them.
            customerNameText.setText(caseItem.WtrName);
            customerIdentityText.setText(caseItem.TSsdw);
            plaintiffText.setText(caseItem.DfTxt);
            caseCauseText.setText(caseItem.AyMake);
            caseTargetText.setText(caseItem.Ssbd);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping in selectListenerHub around super.onCreate makes registerOnViewChangedListener
        // attach this fragment to it. The previous notifier is put back afterwards.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(selectListenerHub);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("xtItem")) {
            // project stays null for a new project, and onViewChanged then skips the prefill.
            project = (XtProject) arguments.getSerializable("xtItem");
        }

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base method returns its cached or newly inflated view, so the fallback inflate below
        // runs only if it returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_project_base, container, false);
        }
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clears the view references after super.onDestroyView; onViewChanged assigns them again
        // the next time the view is created.
        contentView = null;

        projectName = null;
        projectType = null;
        addressText = null;
        beginTime = null;
        endTime = null;
        caseIdText = null;
        customerNameText = null;
        customerIdentityText = null;
        plaintiffText = null;
        caseCauseText = null;
        caseTargetText = null;
        descriptionText = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that contentView is set.
        selectListenerHub.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews views) {
        projectName = ((EditText) views.internalFindViewById(R.id.projectName));
        projectType = ((EditText) views.internalFindViewById(R.id.projectType));
        addressText = ((EditText) views.internalFindViewById(R.id.address));
        beginTime = ((EditText) views.internalFindViewById(R.id.beginTime));
        endTime = ((EditText) views.internalFindViewById(R.id.endTime));
        caseIdText = ((EditText) views.internalFindViewById(R.id.xgaj));
        customerNameText = ((EditText) views.internalFindViewById(R.id.custmerName));
        customerIdentityText = ((EditText) views.internalFindViewById(R.id.custmerIdentity));
        plaintiffText = ((EditText) views.internalFindViewById(R.id.dfdsr));
        caseCauseText = ((EditText) views.internalFindViewById(R.id.ay));
        caseTargetText = ((EditText) views.internalFindViewById(R.id.caseTarget));
        descriptionText = ((EditText) views.internalFindViewById(R.id.remarks));

        // Each type code matches a branch in FormClickListener.onClick.
        if (projectType != null)
            projectType.setOnClickListener(new FormClickListener(this, 0));
        if (addressText != null)
            addressText.setOnClickListener(new FormClickListener(this, 1));
        if (beginTime != null)
            beginTime.setOnClickListener(new FormClickListener(this, 2));
        if (endTime != null)
            endTime.setOnClickListener(new FormClickListener(this, 3));
        if (caseIdText != null) {
            caseIdText.setOnClickListener(new FormClickListener(this, 4));
        }
        // The tag on the cached view marks it as set up. Validator setup, prefill and the type
        // request therefore run once per inflated view, even when the base class hands the same
        // view back again.
        if (contentView.getTag() == null) {
            activity = ((BaseActivity) getActivity());
            contentView.setTag(activity);

            validator = new Validator(this);
            // EndTimeValidationRule is added to endTime on top of its @NotEmpty annotation.
            validator.put(endTime, new EndTimeValidationRule(this));
            // IMMEDIATE mode stops at the first field that fails, in @Order sequence.
            validator.setValidationMode(Validator.Mode.IMMEDIATE);
            validator.setValidationListener(new FormValidationListener(this));

            if (project != null) {
                projectName.setText(project.Title);
                projectType.setText(project.BigTypeStr + " " + project.SmallTypeStr);
                // This is the same {big, small} id layout that FormClickListener reads to
                // preselect the picker and that getData sends.
                projectType.setTag(new int[]{project.BigType, project.SmallType});

                // The region ids go into the tag so that getData can send them, and the same array
                // is passed to fillNames. The field text comes from the project's name strings,
                // not from this array.
                DiQu[] testting = {new DiQu(), new DiQu(),  new DiQu()};
                testting[0].id = project.Province;
                testting[1].id = project.City;
                testting[2].id = project.Area;

                addressText.setTag(testting);
                AddressPickerHelper.getInstance(activity).fillNames(testting);
                addressText.setText(project.ProvinceStr + " " + project.CityStr + " " + project.AreaStr);

                beginTime.setText(project.BeginTime);
                endTime.setText(project.EndTime);

                // Stores a bare Case holding only the CaseID, which is all that getData reads from
                // the tag.
                if (!TextUtils.isEmpty(project.CaseIDTxt)) {
                    caseIdText.setText(project.CaseIDTxt);

                    Case linkedCase = new Case();
                    linkedCase.CaseID = project.CaseIDTxt;
                    caseIdText.setTag(linkedCase);
                }

                customerNameText.setText(project.Customer);
                customerIdentityText.setText(project.CustomerIdentity);
                plaintiffText.setText(project.Dfdsr);
                caseCauseText.setText(project.CaseCause);
                caseTargetText.setText(project.CaseTarget);
                descriptionText.setText(project.Descript);
            }

            AppRequest request = BillHelper.createRequest("XtProject/GetProjectTypeList");
            (new HttpJsonFuture.Builder(activity)).setData(request).setListener(new ActivityResultListener(this, 22)).execute();
        }

    }

    /**
     * Results of XtProject/GetProjectTypeList: the type tree (XtProjectCols with Children) that the
     * type picker shows. Until it has loaded, typeList stays null and the picker does not open.
     */
    public final void onTypeListComplete(AgnettyResult result) {
        AppResponse response = (AppResponse) result.getAttach();
        // A non-zero Status leaves typeList unchanged, which is null on the first load.
        if (response.Status == 0) {
            typeList = response.resultsToList(XtProjectCols.class);
        }
    }
}
