/*
 * Binds one JProduct to a price row and writes the user's edits back into it. The row's itemView
 * tag holds the product currently shown, and both listeners do nothing while it is null. Toggling
 * the switch rebinds the row, which sets IsHave and enables or clears the price field. Typing
 * stores the raw text in inputPrice and clears priceError.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.JProduct;

public final class ProductPriceViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, TextWatcher {
    public final TextView titleLabel;
    public final EditText priceInput;
    public final SwitchButton switchButton;
    public final TextView unitLabel;

    public ProductPriceViewHolder(View view) {
        super(view);
        titleLabel = (TextView) view.findViewById(R.id.typeLabel);
        priceInput = (EditText) view.findViewById(R.id.typeInput);
        switchButton = (SwitchButton) view.findViewById(R.id.typeSwitch);
        unitLabel = (TextView) view.findViewById(R.id.typeUnit);
        switchButton.setOnCheckedChangeListener(this);
        priceInput.addTextChangedListener(this);
    }

    public void bindProduct(JProduct product, boolean isOn) {
        // The watcher is detached while the field is filled in code, so setText does not overwrite
        // inputPrice or clear priceError.
        priceInput.removeTextChangedListener(this);
        if (isOn) {
            product.IsHave = 1;
            priceInput.setHint("请输入金额");
            unitLabel.setText(product.Dw);
            if (product.inputPrice == null) {
                // Seeded only the first time the row is switched on, with Price rounded to no
                // decimals; for example, 150.6 becomes "151".
                product.inputPrice = String.format("%.0f", product.Price);
            }
            priceInput.setText(product.inputPrice);
            // Puts the caret after the existing amount so typing appends to it.
            priceInput.setSelection(product.inputPrice.length());
            priceInput.setEnabled(true);
            if (product.priceError == null) {
                priceInput.setError(null);
            } else {
                priceInput.setError(product.priceError);
                priceInput.requestFocus();
                // The error is shown once and then cleared, so a later rebind does not show it
                // again.
                product.priceError = null;
            }
        } else {
            // inputPrice is kept, so switching back on restores the amount typed earlier instead
            // of the seeded price.
            product.IsHave = 0;
            priceInput.setText("");
            priceInput.setHint("不提供该项服务");
            priceInput.setEnabled(false);
            priceInput.setError(null);
            unitLabel.setText("");
        }
        priceInput.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        JProduct data = (JProduct) itemView.getTag();
        if (data != null) {
            data.inputPrice = s.toString();
            data.priceError = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        JProduct data = (JProduct) itemView.getTag();
        // Also returns during adapter binding, when the tag is cleared on purpose.
        if (data == null) return;
        bindProduct(data, isChecked);
    }
}
