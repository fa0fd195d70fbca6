/*
 * Applies a choice from a list dialog to the add form, where which is the index of the picked row
 * in the array the dialog was built from. Picking a province clears capital and city, loads that
 * province's children as cities and drops districts. Picking from cities clears city and loads its
 * children as districts. A lower level therefore never keeps a value from an earlier parent.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.DialogInterface;

public final class RegionPickListener implements DialogInterface.OnClickListener {

	public final JianChaAddActivity activity;
	public final int kind;

	public RegionPickListener(JianChaAddActivity_ activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JianChaAddActivity activity2 = activity;
		switch (kind) {
		case 0:
			activity2.capital.setText(activity2.cities[which].toString());
			activity2.city.setText("");
			activity2.districts = activity2.cities[which].children;
			break;
		case 1:
			activity2.caseTitle.setText(JianChaAddActivity.unitNames[which]);
			break;
		case 2:
			activity2.province.setText((activity2.provinces[which].toString()));
			activity2.capital.setText("");
			activity2.city.setText("");
			activity2.cities = activity2.provinces[which].children;
			activity2.districts = null;
			break;
		default:
			activity2.city.setText(activity2.districts[which].toString());
			break;
		}
	}

}
