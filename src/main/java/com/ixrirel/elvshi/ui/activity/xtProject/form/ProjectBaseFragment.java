/*
 * Holds the fields of the project form, builds the request map from them and keeps one inflated
 * view across view recreation. The subclass assigns the EditText fields and the validator once the
 * view exists. getData then validates and, only when valid is true, copies the field texts into a
 * map. It also copies the ids held in the type, address and case field tags, each under the key
 * used in the request.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import fragment.BaseFragment;

import java.util.HashMap;
import java.util.List;

public class ProjectBaseFragment extends BaseFragment implements FormDataProvider {
    public Validator validator;
    /**
     * getData reads this right after validate() and returns null unless it is true at that point.
     */
    public boolean valid;

    public XtProject project;
    public BaseActivity activity;

    public List typeList;

    @NotEmpty(message = "不能为空")
    @Order(1)
    EditText projectName;

    @NotEmpty(message = "项目类型不能为空")
    @Order(2)
    EditText projectType;

    public EditText addressText;

    @NotEmpty(message = "开始时间不能为空")
    @Order(2)
    EditText beginTime;

    @NotEmpty(message = "截止时间不能为空")
    @Order(3)
    EditText endTime;

    public EditText caseIdText;

    public EditText customerNameText;

    public EditText customerIdentityText;

    public EditText plaintiffText;

    public EditText caseCauseText;

    public EditText caseTargetText;

    public EditText descriptionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused. If it is still attached to an old parent it is
        // detached first, because a view that already has a parent cannot be returned again.
        if(contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_project_base, container, false);
        }

        ViewGroup parent = (ViewGroup)contentView.getParent();
        if(parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public final HashMap getData() {
        validator.validate();
        if(!valid) {
            return null;
        }

        HashMap map = new HashMap();
        map.put("Title", projectName.getText().toString());

        // The type tag is a two-element int array. Example: tag {3, 12} gives BigType "3" and
        // SmallType "12".
        int[] typeInfo = (int[])projectType.getTag();
        map.put("BigType", ""+typeInfo[0]);
        map.put("SmallType", ""+typeInfo[1]);
        map.put("BeginTime", beginTime.getText().toString());
        map.put("EndTime", endTime.getText().toString());

        // The address is optional: with no tag the three region keys are left out. Otherwise the
        // tag holds province, city and area in that order.
        DiQu[] diqus = (DiQu[])addressText.getTag();
        if(diqus != null) {
            map.put("Province", ""+diqus[0].id);
            map.put("City", ""+diqus[1].id);
            map.put("Area", ""+diqus[2].id);
        }

        // Only the picked case's CaseID is sent; text typed into the field is not.
        Case aCase = (Case) caseIdText.getTag();
        if(aCase != null) {
            map.put("CaseIDTxt", aCase.CaseID);
        }
        map.put("Customer", customerNameText.getText().toString());
        map.put("CustomerIdentity", customerIdentityText.getText().toString());
        map.put("Dfdsr", plaintiffText.getText().toString());
        map.put("CaseCause", caseCauseText.getText().toString());
        map.put("CaseTarget", caseTargetText.getText().toString());

        map.put("Descript", descriptionText.getText().toString());

        return map;
    }

    @Override
    public final boolean canSubmit() {
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Dropping the activity and the cached view makes the next onCreateView inflate a fresh
        // layout.
        activity = null;
        contentView = null;

        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
