/*
 * Calls the add screen's recalculate() after a watched field's text changes. All three modes
 * behave the same way: they skip empty text and swallow any exception from recalculate, so a
 * failure there never leaves afterTextChanged. The watched TextView passed to the constructor is
 * not kept.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

public final class JobLogTextWatcher implements TextWatcher {
    public final int mode;
    public final JobLogAddActivity_ activity;


    public JobLogTextWatcher(JobLogAddActivity_ activity, TextView watched, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                // Clearing a field to empty does not trigger a recalculation.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        this.activity.recalculate();
                    } catch (Exception ignored) {
                    }
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(s)) {
                    try {
                        this.activity.recalculate();
                    } catch (Exception ignored) {
                    }
                }
                break;
            default:
                if (!TextUtils.isEmpty(s)) {
                    try {
                        this.activity.recalculate();
                    } catch (Exception ignored) {
                    }
                }
        }

    }
}
