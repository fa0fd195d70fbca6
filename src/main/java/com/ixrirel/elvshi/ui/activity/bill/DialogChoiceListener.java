/*
 * Handles a choice in one of three single-choice dialogs on the bill form, storing the chosen
 * option object as the field's tag and its text as the field's text.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.content.DialogInterface;

public final class DialogChoiceListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * 0 puts a bill type into kpxm, 1 a taxpayer type into kplx, and any other value an invoice
     * type into fplx.
     */
    public final int kind;
    public final BillFormActivity form;

    public DialogChoiceListener(BillAddActivity_ billformactivity, int k)
    {
        kind = k;
        form = billformactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        switch (kind) {
        default:
            // i indexes the options array, so the dialog must list items in the same order as
            // invoiceTypes; the tag keeps the object while the text is only its toString.
            form.fplx.setTag(form.invoiceTypes[i]);
            form.fplx.setText(form.invoiceTypes[i].toString());
            break;

        case 0:
            form.kpxm.setTag(form.billTypes[i]);
            form.kpxm.setText(form.billTypes[i].toString());
            break;

        case 1:
            form.kplx.setTag(form.taxpayerTypes[i]);
            form.kplx.setText(form.taxpayerTypes[i].toString());
            // the extra taxpayer rows are only shown for type id 1
            int j = 8;
            if (form.taxpayerTypes[i].id == 1)
                j = 0;
            BillFormActivity.setRowVisibility(form.nsrsbh, j);
            BillFormActivity.setRowVisibility(form.attachmentInput, j);
            BillFormActivity.setRowVisibility(form.bankName, j);
            BillFormActivity.setRowVisibility(form.bankNums, j);
            BillFormActivity.setRowVisibility(form.regionAddress, j);
            BillFormActivity.setRowVisibility(form.regionPhone, j);
            break;
        }
    }
}
