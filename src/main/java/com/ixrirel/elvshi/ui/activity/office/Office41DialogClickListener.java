/*
 * Applies a choice made in a list dialog to a field of an Office41_1Activity, where action picks
 * the target field and i is the index of the chosen row. Picking a province also replaces the
 * activity's city list and preselects its first city, so later city picks (the default branch)
 * index into that new list.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.GetWebColName;

import consts.CaseColsHolder;

public final class Office41DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 fills zfbz, 1 ssdw, 2 sffs and 3 the province; any other value fills the city.
     */
    public final int action;

	public final Office41_1Activity activity;
    public Office41DialogClickListener(Office41_1Activity_ activity,int action) {
		this.action = action;
		this.activity = activity;
	}

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	Office41_1Activity a = activity;
    	switch(action){
    	case 0:
    		a.zfbz.setText(Office41_1Activity.ZFBZ_ITEMS[i]);
    		break;
    	case 1:
    		GetWebColName col = a.lawyerWebColNames[i];
    		a.ssdw.setText(col.Title);
    		// The tag keeps the whole GetWebColName on the view, not just its Title.
    		a.ssdw.setTag(col);
    		break;
    	case 2:
    		a.sffs.setText(CaseColsHolder.titles[i]);
    		break;
    	case 3:
    		a.provinceView.setTag(a.provinces[i]);
    		a.provinceView.setText( a.provinces[i].toString() );
    		a.cities = a.provinces[i].children;
    		// The chosen province must have at least one child, since index 0 is read here.
    		a.cityView.setText(a.cities[0].toString());
    		a.cityView.setTag(a.cities[0]);
    		break;
    	default:
    		a.cityView.setTag(a.cities[i]);
    		a.cityView.setText(a.cities[i].toString());
    		break;
    	}
    }
}
