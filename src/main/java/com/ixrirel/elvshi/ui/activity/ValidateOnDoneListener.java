/*
 * Runs the login screen's validator when the keyboard's Done action fires, or when a hardware
 * Enter key is released. Both mode values behave the same.
 */
package com.ixrirel.elvshi.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class ValidateOnDoneListener implements TextView.OnEditorActionListener {
    public final LoginActivity_ activity;
    public final int mode;

    public ValidateOnDoneListener(LoginActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int mode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                // event may be null for keyboard actions, so it is checked before getAction. For
                // Enter only ACTION_UP counts, so one key press validates once rather than twice.
                if (mode == EditorInfo.IME_ACTION_DONE ||
                        mode == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_UP
                ) {
                    activity.validator.validate();
                }
                // Returning true marks every editor action as handled, including those that did
                // not validate, so the system's default handling for them is skipped.
                return true;
            }
            default: {
                if (mode == EditorInfo.IME_ACTION_DONE ||
                        mode == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_UP
                ) {
                    activity.validator.validate();
                }
                return true;
            }
        }
    }
}
