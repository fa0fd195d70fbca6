/*
 * Click handler for Office41_5Activity_ in which mode picks the action: a date picker for fwsj,
 * choosing related files, running the validator, or toggling the extra layout. Each branch reads
 * and writes the activity's public views directly.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.util.misc.DateUtil;

public final class Office41_5ClickListener implements View.OnClickListener
{
    /**
     * Values 0 to 2 select fixed actions; any other value toggles moreLayout and needs the clicked
     * view to be a TextView.
     */
    public final int mode;// mode代表不同的实现方式
    public final Office41_5Activity_ activity;
    
    public Office41_5ClickListener(Office41_5Activity_ activity, int num)
    {
        mode = num;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                String dateStr = AaseActivity.getTextString(activity.fwsj);
                Calendar calendar = Calendar.getInstance();
                // An empty fwsj opens the picker at today; otherwise its text must be in
                // yyyy-MM-dd form to be parsed.
                if (TextUtils.isEmpty(dateStr))
                {
                    calendar.setTime(new Date());
                }
                else
                {
                    calendar.setTime(DateUtil.parseDate(dateStr, "yyyy-MM-dd"));
                }
                
                // Arguments 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, which is what DatePickerDialog expects.
                DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerListener(activity, calendar, 9), calendar.get(1),
                        calendar.get(2), calendar.get(5));
                dialog.show();
                break;
            case 1:
                // The current selection is read from the xgwj tag and is null before any files are
                // chosen. It is passed on so the chooser starts from it, and request code 2 routes
                // the answer to the activity's onActivityResult.
                ArrayList xgwjsOld = (ArrayList) activity.xgwj.getTag();
                Intent intent = new Intent(activity, ChooseFilesActivity_.class).putExtra("Mid", activity.caseId).putExtra("files", xgwjsOld);
                activity.startActivityForResult(intent, 2);
                break;
            case 2:
                // The validation outcome goes to whatever listener the activity registered on
                // validator.
                activity.validator.validate();
                break;
            default:
                TextView textView = (TextView) v;
                // 判断拓展栏的显示状态
                if (activity.moreLayout.getVisibility() == View.GONE)
                {
                    activity.moreLayout.setVisibility(View.VISIBLE);
                    textView.setText("收起");
                }
                else
                {
                    activity.moreLayout.setVisibility(View.GONE);
                    textView.setText("展开");
                }
                
                break;
        }
    }
}
