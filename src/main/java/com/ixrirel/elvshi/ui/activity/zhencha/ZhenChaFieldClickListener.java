/*
 * Handles taps on the fields of ZhenChaAddActivity, with the field number choosing what opens.
 * Each date field reads its current text, parses it as yyyy-MM-dd or uses today when empty, and
 * seeds a DatePickerDialog with that year, month and day. The dialog gets a ZhenChaDateSetListener
 * whose index targets the same view, so the picker opens on the tapped field's date and writes
 * back into that field. Region fields open ChoiceDialogs over the activity's provinces, cities and
 * districts with a ZhenChaPickerClickListener that narrows the next level. Other numbers launch
 * case selection, open the unit chooser or run validation.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;

import java.util.Calendar;
import java.util.Date;

import dialog.ChoiceDialog;
import app.util.misc.DateUtil;

public final class ZhenChaFieldClickListener
        implements View.OnClickListener
{
    public final ZhenChaAddActivity_ activity;

    /**
     * Tap target number: 0 to 12 have their own case, and any other value is handled like the
     * respondent date field.
     */
    public final int field;

    public ZhenChaFieldClickListener(ZhenChaAddActivity_ ZhenChaAddActivity, int i)
    {
        field = i;
        activity = ZhenChaAddActivity;
    }

    @Override
    public final void onClick(View view)
    {
        Date date;
        Calendar calendar;
        switch(field)
        {
            case 3:
            {
                activity.getClass();
                // Launches case selection for a result with request code 1, sent back to the add
                // activity.
                SelectCaseActivity_.createLauncher(activity).startForResult(1);
                return;
            }


            case 1:
            {
                String mode  = "yyyy-MM-dd";
                // An empty field starts the picker at today; otherwise the text is parsed with the
                // same yyyy-MM-dd pattern ZhenChaDateSetListener writes, so a date entered through
                // the picker reads back unchanged.
                String s5 = AaseActivity.getTextString(activity.evidence);
                if(TextUtils.isEmpty(s5)) {
                    date = new Date();
                } else {
                    Date date2 = DateUtil.parse(s5, mode);
                    date = date2;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, which is what DatePickerDialog expects.
                int i1 = calendar.get(1);
                int k = calendar.get(2);
                int l = calendar.get(5);
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 6), i1, k, l);
                datePickerDialog2.show();
                return;
            }


            case 2:
            {
                String mode = "yyyy-MM-dd";
                String s5 = AaseActivity.getTextString(activity.location);
                if(TextUtils.isEmpty(s5)) {
                    date = new Date();
                } else {
                    Date date3 = DateUtil.parse(s5, mode);
                    date = date3;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                int i2 = calendar.get(1);
                int i3 = calendar.get(2);
                int i4 = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 2), i2, i3, i4);
                datePickerDialog.show();
                return;
            }


            case 8:
            {
                // Lists the static unitNames; picker index 3 takes the picker's default branch,
                // which copies the chosen name into caseTitle.
                activity.getClass();
                (new ChoiceDialog(activity, "选择办案机关", activity.unitNames,
                        new ZhenChaPickerClickListener(activity, 3))).show();
                return;
            }

            case 10:
            {
                String mode = "yyyy-MM-dd";
                String s7 = AaseActivity.getTextString(activity.remark);
                if(TextUtils.isEmpty(s7)) {
                    date = new Date();
                } else {
                    Date date4 = DateUtil.parse(s7, mode);
                    date = date4;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                int j5 = calendar.get(1);
                int k5 = calendar.get(2);
                int l5 = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 3), j5, k5, l5);
                datePickerDialog.show();
                return;
            }


            case 9:
            {
                String mode = "yyyy-MM-dd";
                String s6 = AaseActivity.getTextString(activity.scEndDate);
                if(TextUtils.isEmpty(s6)) {

                    date = new Date();
                } else {
                    Date date5 = DateUtil.parse(s6, mode);
                    date = date5;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                int k2 = calendar.get(1);
                int k3 = calendar.get(2);
                int k4 = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 7), k2, k3, k4);
                datePickerDialog.show();
                return;
            }


            // Catches every number without its own case, including any above 12, and edits
            // respondent through index 0.
            default:
            {
                String mode = "yyyy-MM-dd";
                String s4 = AaseActivity.getTextString(activity.respondent);
                if(TextUtils.isEmpty(s4)) {
                    date =new Date();
                } else {
                    Date date1 = DateUtil.parse(s4, mode);
                    date = date1;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                int j = calendar.get(1);
                int l1 = calendar.get(2);
                int i5 = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 0), j, l1, i5);
                datePickerDialog.show();

                return;
            }


            case 11:
            {
                String mode = "yyyy-MM-dd";
                String s3 = AaseActivity.getTextString(activity.caseNumber);
                if(TextUtils.isEmpty(s3)) {
                    date = new  Date();
                } else {
                    Date date6 = DateUtil.parse(s3, mode);
                    date = date6;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                int l3 = calendar.get(1);
                int l34 = calendar.get(2);
                int l4 = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 1), l3, l34, l4);
                datePickerDialog.show();
                return;
            }


            case 12:
            {
                String mode = "yyyy-MM-dd";
                String s2 = AaseActivity.getTextString(activity.principal);
                if(TextUtils.isEmpty(s2)) {
                    date = new Date();
                } else {
                    Date date7 = DateUtil.parse(s2, mode);
                    date = date7;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                int j4 = calendar.get(1);
                int i5 = calendar.get(2);
                int j5 = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 4), j4, i5, j5);
                datePickerDialog.show();
                return;
            }






            case 5:
            {
                DiQu[] diQu = activity.provinces;
                // A null provinces array makes the tap do nothing.
                if(diQu != null)
                {
                    String s = "请选择省/直辖市";
                    (new ChoiceDialog(activity, s, diQu, new ZhenChaPickerClickListener(activity, 1))).show();
                    return;
                }
                return;
            }

            case 6:
            {
                DiQu[] diQu2 = activity.cities;
                // cities is filled by a province choice; while it is null the tap is ignored.
                // Picker index 2 then sets capital and loads districts from the chosen city.
                if(diQu2 != null)
                {
                    String s1 = "请选择地级市";
                    (new ChoiceDialog(activity, s1, diQu2, new ZhenChaPickerClickListener(activity, 2))).show();
                    return;
                }
                return;
            }

            case 4:
                // Starts validation of the whole form; this listener sends nothing itself, the
                // validator's listener gets the outcome.
                activity.validator.validate();
                return;

            case 7:
            {
                DiQu[] diQu3 = activity.districts;
                // districts becomes non-null only after a capital choice and is reset to null by a
                // new province choice, so this tap is ignored until a capital is picked again;
                // picker index 0 writes the choice into city.
                if(diQu3 != null)
                {
                    (new ChoiceDialog(activity, "请选择区", diQu3, new ZhenChaPickerClickListener(activity, 0))).show();
                    return;
                }
                return;
            }

            case 0:
            {
                String mode = "yyyy-MM-dd";
                String s8 = AaseActivity.getTextString(activity.caseDate);
                if(TextUtils.isEmpty(s8)) {
                    date = new Date();
                } else {
                    Date date8 = DateUtil.parse(s8, mode);
                    date = date8;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                int m1 = calendar.get(1);
                int m2 = calendar.get(2);
                int m3 = calendar.get(5);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new ZhenChaDateSetListener(activity, calendar, 5), m1, m2, m3);
                datePickerDialog.show();
                return;
            }
        }
    }
}
