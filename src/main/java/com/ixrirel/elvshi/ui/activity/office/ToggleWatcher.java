/*
 * Text watcher that reacts to content changes in one of the office activities. Modes 0 to 3 each
 * cast activity to Office41_1Activity_ through Office41_4Activity_. They show riskFeeView and
 * riskFeeExtraView only when the whole text equals "风险代理收费", and hide both otherwise. Any other
 * mode calls updateRequiredRules(false) on Office_addCustomActivity_. Only onTextChanged acts,
 * since the before and after callbacks are empty.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public final class ToggleWatcher implements TextWatcher {
    public final int mode;
    /**
     * Declared as BaseActivity but cast to a subclass chosen by mode, so a wrong pairing throws
     * ClassCastException on the first change.
     */
    public final BaseActivity activity;

    public ToggleWatcher(BaseActivity activity, TextView tv, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                Office41_1Activity office = (Office41_1Activity_) activity;
                // the extra rows only apply to the risk agency fee
                if ("风险代理收费".equals(s.toString())) {
                    office.riskFeeView.setVisibility(View.VISIBLE);
                    office.riskFeeExtraView.setVisibility(View.VISIBLE);
                } else {
                    office.riskFeeView.setVisibility(View.GONE);
                    office.riskFeeExtraView.setVisibility(View.GONE);
                }
                break;
            }
            // Modes 1 to 3 repeat mode 0's toggle on Office41_2Activity_, Office41_3Activity_ and
            // Office41_4Activity_ respectively.
            case 1: {
                Office41_2Activity office = (Office41_2Activity_) activity;
                if ("风险代理收费".equals(s.toString())) {
                    office.riskFeeView.setVisibility(View.VISIBLE);
                    office.riskFeeExtraView.setVisibility(View.VISIBLE);
                } else {
                    office.riskFeeView.setVisibility(View.GONE);
                    office.riskFeeExtraView.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                Office41_3Activity office = (Office41_3Activity_) activity;
                if ("风险代理收费".equals(s.toString())) {
                    office.riskFeeView.setVisibility(View.VISIBLE);
                    office.riskFeeExtraView.setVisibility(View.VISIBLE);
                } else {
                    office.riskFeeView.setVisibility(View.GONE);
                    office.riskFeeExtraView.setVisibility(View.GONE);
                }
                break;
            }
            case 3: {
                Office41_4Activity office = (Office41_4Activity_) activity;
                if ("风险代理收费".equals(s.toString())) {
                    office.riskFeeView.setVisibility(View.VISIBLE);
                    office.riskFeeExtraView.setVisibility(View.VISIBLE);
                } else {
                    office.riskFeeView.setVisibility(View.GONE);
                    office.riskFeeExtraView.setVisibility(View.GONE);
                }
                break;
            }
            // Runs on every text change and passes false each time, unlike the submit tap in
            // OfficeFieldClickListener, which passes true before validating.
            default:
                ((Office_addCustomActivity_) activity).updateRequiredRules(false);
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
