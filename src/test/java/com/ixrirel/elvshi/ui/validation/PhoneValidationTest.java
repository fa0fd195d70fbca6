/*
 * Checks the Phone and OptionalPhone rules through a real saripaar Validator. validate builds a
 * fresh activity and form, attaches both EditTexts, registers the two annotations and runs
 * validation, with the form as its own listener. Tests read succeeded or errors right after
 * validate returns. Phone refuses empty or malformed input, while OptionalPhone lets empty input
 * pass.
 */
package com.ixrirel.elvshi.ui.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The phone rules that the login and the forms register with saripaar, run as the forms run them. */
@RunWith(RobolectricTestRunner.class)
public class PhoneValidationTest {

    /**
     * Both the annotated target and the validation listener. The callbacks fill succeeded or
     * errors for the test to read.
     */
    public static class Form implements Validator.ValidationListener {
        @Phone(message = "手机号格式错误")
        EditText phone;
        @OptionalPhone(message = "法官电话格式不正确")
        EditText judgePhone;
        final List<String> errors = new ArrayList<>();
        boolean succeeded;

        @Override
        public void onValidationSucceeded() {
            succeeded = true;
        }

        @Override
        public void onValidationFailed(List<ValidationError> list) {
            for (ValidationError e : list) {
                // getCollatedErrorMessage joins the messages of every rule the view failed. Each
                // view here carries one rule, so each failing view adds one message.
                errors.add(e.getCollatedErrorMessage(e.getView().getContext()));
            }
        }
    }

    private Form validate(String phone, String judgePhone) {
        // The EditTexts need an activity context, and setContentView below attaches them to a
        // window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both annotations are registered before the Validator is built.
        Validator.registerAnnotation(Phone.class);
        Validator.registerAnnotation(OptionalPhone.class);
        Form form = new Form();
        form.phone = new EditText(activity);
        form.phone.setText(phone);
        form.judgePhone = new EditText(activity);
        form.judgePhone.setText(judgePhone);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(form.phone);
        layout.addView(form.judgePhone);
        activity.setContentView(layout);
        Validator validator = new Validator(form);
        validator.setValidationListener(form);
        validator.validate();
        return form;
    }

    @Test
    public void mobileAndLandlineNumbersPass() {
        // A dashed landline number passes the optional rule, and so does an empty one.
        assertTrue(validate("13800138000", "010-62345678").succeeded);
        assertTrue(validate("13800138000", "").succeeded);
    }

    @Test
    public void badOrEmptyRequiredPhoneIsRefusedWithItsMessage() {
        // Ten digits fail, and so does an empty required field; the optional field, being empty,
        // adds no error.
        assertEquals(List.of("手机号格式错误"), validate("1380013800", "").errors);
        assertEquals(List.of("手机号格式错误"), validate("", "").errors);
        // When both fields fail, the expected list gives the required phone's message first.
        assertEquals(List.of("手机号格式错误", "法官电话格式不正确"), validate("23800138000", "12345").errors);
    }
}
