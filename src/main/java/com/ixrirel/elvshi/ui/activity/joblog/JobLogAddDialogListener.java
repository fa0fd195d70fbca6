/*
 * Handles item picks in JobLogAddActivity dialogs, and the type code fixed at construction decides
 * which array the clicked index i is read from. Type 0 puts the chosen log category into rznb,
 * type 1 puts the chosen open-status option into gkzt, and any other type passes the chosen log
 * type to selectLogType.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.DialogInterface;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.YesNo;

public final class JobLogAddDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final JobLogAddActivity activity;
    public final int type;

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        int j = type;
        JobLogAddActivity joblogaddactivity = activity;
        switch (j)
        {
        case 0:
            // Setting the tag as well as the text keeps the chosen object itself on the view, not
            // only its label.
            joblogaddactivity.rznb.setText(joblogaddactivity.logCategories[i].toString());
            joblogaddactivity.rznb.setTag(joblogaddactivity.logCategories[i]);
            return;
        case 1:
        {
            TextView textview = joblogaddactivity.gkzt;
            YesNo[] ayesno = joblogaddactivity.openStatOptions;
            textview.setText(ayesno[i].toString());
            joblogaddactivity.gkzt.setTag(ayesno[i]);
            return;
        }
        default:
            // i must be a valid index into logTypes, so the dialog's items must follow the order
            // of that array.
            joblogaddactivity.selectLogType(joblogaddactivity.logTypes[i]);
            return;
        }
    }

    public JobLogAddDialogListener(JobLogAddActivity_ joblogaddactivity, int i)
    {
        type = i;
        activity = joblogaddactivity;
    }
}
