/*
 * Holds the shared state of a form built at run time inside a fragment: the case, the selected
 * column group, the field descriptors, the form layout, the mid string and a Validator whose
 * outcome is read from formValid. The formFields and validator fields are filled outside this
 * class. onViewCreated keeps the root view as the container for the fields. Before a submit,
 * validateForm runs the validator, and addFormParams copies each field's tagged value into a
 * request builder.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.DynamicFieldValue;
import com.ixrirel.elvshi.pojo.DynamicFormField;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.util.misc.DateUtil;

public class BaseDynamicFormFragment extends Fragment {

    public static final int DEFAULT_MODE = 0;
    public Case caseInfo;
    public CaseCols caseCols;
    public FragmentActivity activity;
    public DynamicFormField[] formFields;
    public LinearLayout formLayout;
    public String mid;
    /**
     * validateForm returns this value as it stands right after validate(false) returns. Whatever
     * handles the validator's result must therefore write it synchronously, during that call.
     */
    public boolean formValid;
    public Validator validator;
    public final OfficeClickListener formListener;
    public BaseDynamicFormFragment() {
        // The listener is built with this fragment and mode 1, so it stays bound to this instance
        // for the fragment's whole life.
        formListener = new OfficeClickListener(this, 1);
    }

    /**
     * Each element must be a CaseFile or the cast throws. The FileName values are joined with
     * commas into the view's text, in list order.
     */
    public static void showFileNames(List list, TextView view) {
        int size = list.size();
        String[] arr = new String[size];

        for(int index = 0; index < size; ++index) {
            arr[index] = ((CaseFile)list.get(index)).FileName;
        }

        view.setText(DateUtil.join(",", arr));
    }

    public final void addFormParams(AppRequest.Build build) {
        DynamicFormField[] fields = this.formFields;
        if (fields != null) {
            for(DynamicFormField field : fields) {
               // A field's view carries its value as its tag. Only DynamicFieldValue tags are
               // sent, so fields whose tag is null or a file List add no parameter.
               Object tag = field.view.getTag();
                if (tag != null && tag instanceof DynamicFieldValue) {
                    build.addParam(field.ColumnName, ((DynamicFieldValue)tag).Values);
                }
            }
        }
    }
    public final boolean validateForm() {
        DynamicFormField[] fields = this.formFields;
        // With no fields, or with no validator set yet, the form counts as valid and the submit is
        // not blocked.
        if (fields != null && fields.length != 0) {
            if (this.validator == null) {
                return true;
            } else {
                this.validator.validate(false);
                StringBuilder builder = new StringBuilder();
                builder.append("formValidatorResult 表单校验结果:");
                builder.append(this.formValid);
               LogUtil.d(builder.toString());
                return this.formValid;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The fragment's root view must be a LinearLayout, or this cast throws. It becomes
        // formLayout, the container for the generated fields.
        this.formLayout = (LinearLayout)view;
    }
}
