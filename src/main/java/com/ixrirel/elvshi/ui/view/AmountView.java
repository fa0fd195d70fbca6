/*
 * A quantity picker that inflates a text field between decrease and increase buttons and holds the
 * public amount. Button clicks change amount and write it into the field. Any text change, whether
 * typed or set by code, is parsed back into amount in afterTextChanged, which rewrites values
 * above buy_limit. Sizes come from styled attributes read once in the constructor.
 */
package com.ixrirel.elvshi.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;

import listener.AmountChangeListener;

import app.glide.ResourceIds;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    public final EditText etAmount;

    /**
     * Starts at 1; clicks keep it within 0..buy_limit.
     */
    public int amount = 1;
    public int buy_limit = 100;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        Button btnDecrease = (Button) findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        
        etAmount.addTextChangedListener(this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, ResourceIds.ATTRS_GROUP_B);
        // Index 1 is the button width, defaulting to -2, the value of LayoutParams.WRAP_CONTENT,
        // and index 3 is the field width, 80 px by default; a text size of 0 means none was given,
        // so the inflated size is kept.
        int buttonW = ta.getDimensionPixelSize(1, -2);
        int textW = ta.getDimensionPixelSize(3, 80);
        float textSize = ta.getDimensionPixelSize(2, 0);
        float buttonTextSize = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
        LinearLayout.LayoutParams params = new LayoutParams(buttonW, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);
        if (buttonTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }

        params = new LayoutParams(textW, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(params);
        if (textSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setOnAmountChangeListener(AmountChangeListener onAmountChangeListener) {
    }


    @Override
    public final void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnDecrease) {
            // Decrease stops at 0 and increase at buy_limit; each setText runs afterTextChanged,
            // which parses the same value back.
            if (amount > 0) {
                amount--;
                etAmount.setText(amount + "");
            }
        } else if (i == R.id.btnIncrease) {
            if (amount < buy_limit) {
                amount++;
                etAmount.setText(amount + "");
            }
        }
        etAmount.clearFocus();
    }

    public int getAmount() {
        return amount;
    }

    public void setGoods_storage(int buy_limit) {
        this.buy_limit = buy_limit;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Empty text leaves amount unchanged, so clearing the field keeps the last number.
        if (s.toString().isEmpty()) {
            return;
        }
        // With buy_limit 100, typing 150 sets amount to 150, then setText("100") re-enters this
        // method, parses 100 and stops because 100 is not above the limit.
        amount = Integer.valueOf(s.toString()).intValue();
        if (amount>buy_limit){
            String text = buy_limit+"";
            etAmount.setText(text);
        }

    }

    public Editable getText(){
        return etAmount.getText();
    }

}
