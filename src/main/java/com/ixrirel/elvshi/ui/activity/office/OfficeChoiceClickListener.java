/*
 * Applies a list-dialog choice to Office41_3Activity; the field which picks the list (0 provinces,
 * 1 cities, otherwise CaseColsHolder titles for sffs), and the onClick parameter which is the
 * chosen index.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.DiQu;

import consts.CaseColsHolder;

public final class OfficeChoiceClickListener implements DialogInterface.OnClickListener
{
	public final int which;
	public final Office41_3Activity activity;

	public OfficeChoiceClickListener(Office41_3Activity_ activity, int which)
	{
		super();
		this.which = which;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch (this.which)
		{
		case 0:
		{
			activity.provinceView.setTag(activity.provinces[which]);
			activity.provinceView.setText(activity.provinces[which].toString());
			// A new province swaps in its children as the city list and selects the first one,
			// which must exist.
			DiQu[] cities = activity.cities = activity.provinces[which].children;
			activity.cityView.setText(cities[0].toString());
			activity.cityView.setTag(activity.cities[0]);
			break;
		}
		case 1:
			activity.cityView.setTag(activity.cities[which]);
			activity.cityView.setText(activity.cities[which].toString());
			break;
		default:
			activity.sffs.setText(CaseColsHolder.titles[which]);
		}
	}
}
