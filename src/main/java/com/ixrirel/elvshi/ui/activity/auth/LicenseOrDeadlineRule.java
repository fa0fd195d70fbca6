/*
 * Implements a validation rule with two behaviours chosen by ruleType. Type 0 checks a
 * 17-character practice licence number in an EditText. Any other type checks that an entered
 * deadline lies between the project's begin and end times, read from a TaskEditBaseFragment passed
 * as target. isValid(EditText) records the failure reason in errorMessage and getMessage returns
 * it, so the message only describes the latest isValid call on the same instance. The View and
 * Object overloads both cast to EditText and delegate.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskEditBaseFragment;
import com.mobsandgeeks.saripaar.QuickRule;

import java.util.Calendar;
import java.util.Date;

import app.util.misc.DateUtil;

/**
 * rule type
 * 0-执业证号校验规则
 *
 * 1-截止时间须在项目开始时间与项目截止时间之间
 */
public final class LicenseOrDeadlineRule extends QuickRule {
    public final Object target;
    public final int ruleType;
    /**
     * Written by every isValid call that fails; it is left unchanged when the check passes.
     */
    public String errorMessage;

    public LicenseOrDeadlineRule(Object target, int type) {
        super();
        this.ruleType = type;
        this.target = target;
    }

    @Override
    public final String getMessage(Context context) {
        switch (ruleType) {
            case 0:
                return errorMessage;
            default:
                return errorMessage;
        }
    }

    @Override
    public final boolean isValid(View view) {
        switch (ruleType) {
            case 0:
                return isValid((EditText) view);
            default:
                return isValid((EditText) view);
        }
    }

    @Override
    public final boolean isValid(Object o) {
        switch (ruleType) {
            case 0:
                return isValid((EditText) o);
            default:
                return isValid((EditText) o);
        }
    }

    public final boolean isValid(EditText editText) {
        boolean isValid = false;
        switch (ruleType) {
            case 0:
                String value = editText.getText().toString();
                if (TextUtils.isEmpty(value))
                    errorMessage = "请输入执业证号";
                else if (value.length() != 17)
                    errorMessage = "请输入17位执业证号";
                else {
                    // Set before the year test, so a year that does not parse or is out of range
                    // reports a format error. If parsing throws, the exception is swallowed and
                    // isValid stays false.
                    errorMessage = "执业证号格式不正确";
                    // 第6~9位代表年
                    String year = value.substring(5, 9);
                    try {
                        // Characters at indices 5 to 8 must form a year Y0 with current year - 100
                        // < Y0 <= current year. A year exactly 100 years back is rejected, and so
                        // is any future year.
                        int iYear = Integer.parseInt(year);
                        int Y = Calendar.getInstance().get(Calendar.YEAR);
                        isValid = iYear > (Y - 100) && iYear <= Y;
                    } catch (Exception ignored) {
                    }
                }
                break;
            default:
                String valueEnd = editText.getText().toString();
                // An empty deadline is accepted, so this rule doesn't make the field required.
                if (StringUtil.isEmpty(valueEnd))
                    return true;
                TaskEditBaseFragment fragment = (TaskEditBaseFragment) target;
                Date begin = DateUtil.parseDate(fragment.project.BeginTime, "yyyy-MM-dd HH:mm:ss");
                // Project times carry seconds while the entered deadline has only minutes, so the
                // two are parsed with different patterns.
                Date end = DateUtil.parseDate(valueEnd, "yyyy-MM-dd HH:mm");
                // before and after are strict, so a deadline equal to the project begin or end
                // time passes.
                if (end.before(begin))
                    errorMessage = "截止时间应大于项目开始时间";
                else {
                    Date allowEnd = DateUtil.parseDate(fragment.project.EndTime, "yyyy-MM-dd HH:mm:ss");
                    if (end.after(allowEnd))
                        errorMessage = "截止时间应小于项目截止时间";
                    else
                        return true;
                }
                break;
        }
        return isValid;
    }
}
