package com.ixrirel.elvshi.ui.validation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.QuickRule;

/**
 * A rule added in code to a field that becomes required at run time: the text, trimmed, must not
 * be empty. Fails with the message given.
 */
public class NotEmptyQuickRule extends QuickRule<TextView> {
    private final String message;

    public NotEmptyQuickRule(String message) {
        this.message = message;
    }

    @Override
    public boolean isValid(TextView view) {
        CharSequence text = view.getText();
        return text != null && !TextUtils.isEmpty(text.toString().trim());
    }

    @Override
    public String getMessage(Context context) {
        return message;
    }
}
