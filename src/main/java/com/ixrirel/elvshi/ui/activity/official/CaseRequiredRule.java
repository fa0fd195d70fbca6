/*
 * Saripaar rule for the case field of OfficialManualFragment, which works together with
 * applyColumn because that method rewrites the same field's hint whenever the chosen column
 * changes.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.QuickRule;

public final class CaseRequiredRule extends QuickRule<EditText> {

    public final OfficialManualFragment manualFragment;

    public CaseRequiredRule(OfficialManualFragment fragment) {
        super();
        manualFragment = fragment;
    }

    // The case is only required when the hint does not mark it as optional
    @Override
    public final boolean isValid(EditText value) {
        OfficialManualFragment f = manualFragment;
        // The value argument is not read; the rule always checks the fragment's xgaj, so empty
        // text with hint 请选择案件 fails, while the same empty text with 请选择案件(选填) passes.
        CharSequence hint = f.xgaj.getHint();
        String string = hint.toString();
        CharSequence text = f.xgaj.getText();
        String valueString = text.toString();
        return string.contains("选填") || !TextUtils.isEmpty(valueString);
    }

    @Override
    public final String getMessage(Context context) {
        return "案件不能为空";
    }
}
