/*
 * Enables or disables the submit button of whichever login card is showing, based only on whether
 * the edited text is empty. afterTextChanged reads the activity's loginMode on every edit to pick
 * the button.
 */
package com.ixrirel.elvshi.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class ButtonStateWatcher implements TextWatcher {
    public final LoginActivity_ activity;
    public final int mode;

    public ButtonStateWatcher(LoginActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Both mode values run the same steps. Length 0 disables the button, and length 1 or more
        // enables it.
        switch (mode) {
            case 0: {
                // The button is chosen at each edit, so one watcher follows a card swap: loginMode
                // 0 picks submitBtn, and any other value picks submitBtn2.
                Button btn = (activity.loginMode == 0 ? activity.submitBtn : activity.submitBtn2);
                boolean enabled = editable.length() > 0;
                btn.setEnabled(enabled);
                return;
            }
            default: {
                Button btn = (activity.loginMode == 0 ? activity.submitBtn : activity.submitBtn2);
                boolean enabled = editable.length() > 0;
                btn.setEnabled(enabled);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int param, int j, int param2) {}

    @Override
    public final void onTextChanged(CharSequence charsequence, int param, int j, int param2) {}
}
