/*
 * Applies a ChoiceDialog choice to ZhenChaAddActivity, with field choosing the level: 1 province,
 * 2 capital, 0 city taken from districts, and any other value caseTitle from unitNames. The index
 * i must lie within the array the dialog was built from.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.DialogInterface;

public final class ZhenChaPickerClickListener
        implements DialogInterface.OnClickListener
{
    public final int field;
    public final ZhenChaAddActivity activity;

    public ZhenChaPickerClickListener(ZhenChaAddActivity_ ZhenChaAddActivity, int j)
    {
        this.field = j;
        this.activity = ZhenChaAddActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {

        switch (field)
        {
            default:
                activity.caseTitle.setText(ZhenChaAddActivity.unitNames[i]);
                return;

            case 0: // '\0'
                activity.city.setText(activity.districts[i].toString());
                return;

            case 1: // '\001'
                ZhenChaAddActivity zhenChaAddActivity = activity;
                zhenChaAddActivity.province.setText(activity.provinces[i].toString());
                zhenChaAddActivity.capital.setText("");
                zhenChaAddActivity.city.setText("");
                // A province choice cascades: cities becomes its children and districts is
                // cleared, so no capital or district from an earlier province remains.
                zhenChaAddActivity.cities = zhenChaAddActivity.provinces[i].children;
                zhenChaAddActivity.districts = null;
                return;

            case 2: // '\002'
                activity.capital.setText(activity.cities[i].toString());
                activity.city.setText("");
                // A capital choice clears city and loads districts from the chosen entry, so the
                // next district list belongs to it.
                activity.districts = activity.cities[i].children;
                return;

        }
    }
}
