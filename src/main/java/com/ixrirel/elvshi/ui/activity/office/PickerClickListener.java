/*
 * Handles dialog item taps for Office41_2Activity, where index chooses which array position
 * indexes into and which view shows the choice. Most indexes copy a string from an array into a
 * text view. The province, city and default cases also store the chosen object as the view's tag,
 * so code that reads the tag gets the object rather than only its text.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.GetWebColName;

import consts.CaseColsHolder;

public final class PickerClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Office41_2Activity activity;

    public PickerClickListener(Office41_2Activity_ activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        // position must be within the chosen array's bounds, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        switch (index) {
            case 0:
                activity.sffs.setText(CaseColsHolder.titles[position]);
                break;
            case 1:
                activity.ajxz.setText(Office41_2Activity.ajxzItems[position]);
                break;
            case 2:
                activity.ajly.setText(Office41_2Activity.ajlyItems[position]);
                break;
            case 3:
                activity.zfbz.setText(Office41_2Activity.zfbzOptions[position]);
                break;
            case 4:
                // picking a province resets the city to its first entry
                final DiQu item = activity.provinces[position];
                activity.provinceView.setTag(item);
                activity.provinceView.setText(item.toString());
                // cities is replaced by the province's children before case 5 can index it. For
                // example, after picking province 2, city position 0 reads
                // provinces[2].children[0]. An empty children array throws here.
                activity.cityView.setText((activity.cities = item.children)[0].toString());
                activity.cityView.setTag(activity.cities[0]);
                break;
            case 5:
                activity.cityView.setTag(activity.cities[position]);
                activity.cityView.setText(activity.cities[position].toString());
                break;
            case 6:
                activity.lssf.setText(Office41_2Activity.lssfItems[position]);
                break;
            default:
                // Any index above 6 selects from lawyerWebColNames, showing its Title and tagging
                // ssdw with the GetWebColName.
                final GetWebColName name = activity.lawyerWebColNames[position];
                activity.ssdw.setText(name.Title);
                activity.ssdw.setTag(name);
                break;
        }
    }
}
