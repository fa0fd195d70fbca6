/*
 * Handles taps in the lawyer price page's dialogs: action 0 closes the page once leaving is
 * confirmed, and any other value writes the chosen fee type into the price option dialog's mode
 * field.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.DialogInterface;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.YesNo;

public final class LawyerPriceDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 表示确认离开并关闭页面
     * 其它 表示选择收费类型后回填
     */
    public final int action;
    public final Office_lawyerPrice price;

    public LawyerPriceDialogListener(Office_lawyerPrice p, int type) {
        action = type;
        price = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            default:
                final TextView modeInput = PriceOptionDialog.getModeInput(price.priceOptionDialog);
                final YesNo[] priceTypes = Office_lawyerPrice.priceTypes;
                // which is the tapped item's index into priceTypes, so the dialog's list must be
                // in the same order; the label is set as text and the YesNo itself as the view's
                // tag.
                modeInput.setText(priceTypes[which].toString());
                PriceOptionDialog.getModeInput(price.priceOptionDialog).setTag(priceTypes[which]);
                break;
            case 0:
                price.finish();
                break;
        }

    }

}
