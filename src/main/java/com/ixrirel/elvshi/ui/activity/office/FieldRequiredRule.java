/*
 * A Saripaar rule that checks a TextView in one of two modes chosen by type. Types 0 and 1 let a
 * DynamicFormField decide whether the view must carry a tag. Any other type lets a second view's
 * ProfessionItem tag decide whether the text must be non-empty. For types 0 and 1 the message is
 * whatever the last validation stored. For the TextView constructor the message is fixed when the
 * rule is built.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.DynamicFormField;
import com.ixrirel.elvshi.pojo.ProfessionItem;
import com.mobsandgeeks.saripaar.QuickRule;

public final class FieldRequiredRule extends QuickRule {
    /**
     * 0 and 1 select the form-field check and any other value selects the tag-view check; the
     * TextView constructor always uses 2.
     */
    public final int type;
    public String message;
    /**
     * Holds a DynamicFormField for types 0 and 1 and a View for other types; validate casts it by
     * type, so a mismatch throws ClassCastException.
     */
    public final Object field;

    public FieldRequiredRule(TextView field, String message) {
        this.type = 2;
        this.field = field;
        this.message = message;
    }

    public FieldRequiredRule(DynamicFormField field, int type) {
        this.type = type;
        this.field = field;
    }

    @Override
    public final String getMessage(Context context) {
        switch (type) {
            case 0:
                return message;
            case 1:
                return message;
            default:
                return message;
        }
    }

    @Override
    public final boolean isValid(Object o) {
        // The validated object must be a TextView, since every branch casts it before dispatching.
        switch (type) {
            case 0:
                return validate((TextView) o);
            case 1:
                return validate((TextView) o);
            default:
                return validate((TextView) o);
        }
    }

    @Override
    public final boolean isValid(View view) {
        switch (type) {
            case 0:
                return validate((TextView) view);
            case 1:
                return validate((TextView) view);
            default:
                return validate((TextView) view);
        }
    }

    /**
     * Must 0 makes the field optional; otherwise a non-null tag on the view counts as filled in.
     * For example, Must 1 with no tag returns false and sets message to the field's Name followed
     * by a fixed suffix.
     */
    private boolean validate(DynamicFormField field, TextView view) {
        switch (field.Must) {
            case 0:
                return true;
            default:
                if (view.getTag() != null)
                    message = "";
                else {
                    message = field.Name + "不能为空";
                    return false;
                }
                return true;
        }
    }

    // Text is only required when the profession item stored on the tag view is set
    private boolean validate(View tagView, TextView view) {
        // The tag view must hold a ProfessionItem tag; a missing tag throws NullPointerException
        // here.
        if (((ProfessionItem) tagView.getTag()).Tid == 0)
            return true;
        return !TextUtils.isEmpty(view.getText().toString());
    }

    private boolean validate(TextView view) {
        switch (type) {
            case 0:
                return validate((DynamicFormField) field, view);
            case 1:
                return validate((DynamicFormField) field, view);
            default:
                return validate((View) field, view);
        }
    }
}
