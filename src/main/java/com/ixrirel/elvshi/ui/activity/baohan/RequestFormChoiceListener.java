/*
 * Handles a pick in one of RequestFormActivity's choice dialogs. The choice code given at
 * construction selects the option array and the field to fill, and which indexes that array.
 * Choices 1, 2, 5 and the default also store the chosen object as the field's tag so the form can
 * read it back later; the others only set text. Choosing a column with choice 2 replaces
 * ratioOptions, which choice 5 then reads.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.baohan.BaohanCols;

public final class RequestFormChoiceListener implements DialogInterface.OnClickListener {
    public final int choice;
    public final RequestFormActivity form;

    public RequestFormChoiceListener(RequestFormActivity_ form,int choice) {
        this.choice = choice;
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.choice){
            case 0:{
                // Only the label is set here, so the chosen YesNo object is not kept.
                YesNo item = form.caseTypeOptions[which];
                form.type_value.setText(item.text);
                return;
            }
            case 1:{
                YesNo item = form.speedOptions[which];
                form.speedValue.setText(item.text);
                form.speedValue.setTag(item);
                return;
            }
            case 2:{
                BaohanCols item = form.colsOptions[which];
                form.cols_value.setTag(item);
                form.cols_value.setText(item.name);

                // The column's fl array becomes the ratio list and its first entry is selected at
                // once, so an empty fl would throw ArrayIndexOutOfBoundsException.
                form.ratioOptions = item.fl;

                form.sbbl_value.setTag(form.ratioOptions[0]);
                form.sbbl_value.setText(form.ratioOptions[0].Title);
                return;
            }
            case 3:{
                String item = form.stageOptions[which];
                form.jd_value.setText(item);
                break;
            }
            case 4:{
                String item = form.invoiceTypeOptions[which];
                form.billTypeValue.setText(item);
                break;
            }
            case 5:{
                KpType item = form.ratioOptions[which];
                form.sbbl_value.setTag(item);
                form.sbbl_value.setText(item.Title);
                break;
            }
            case 6:{
                String item = form.deliveryOptions[which];
                form.wlValue.setText(item);
                break;
            }
            default:{
                // Any choice code other than 0 through 6 picks a pay type.
                YesNo item = form.payTypeOptions[which];
                form.payTypeValue.setText(item.text);
                form.payTypeValue.setTag(item);
                break;
            }
        }
    }
}
