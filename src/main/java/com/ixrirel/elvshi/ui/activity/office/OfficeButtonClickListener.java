/*
 * Dispatches clicks on the buttons of an Office41_4Activity_, with one listener instance per
 * button and action choosing the behaviour. Most branches read the activity's current field values
 * and open a dialog or picker whose listener writes the selection back. Others toggle an extra
 * section, start another screen for a result, or run the form validator. Request codes 1 and 2
 * tell apart the two screens started for results.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import consts.CaseColsHolder;
import dialog.ChoiceDialog;
import app.util.misc.DateUtil;
import picker.ListSpinnerHelper;

public final class OfficeButtonClickListener implements View.OnClickListener {
	public final Office41_4Activity_ activity;
	public final int action;
	public OfficeButtonClickListener(Office41_4Activity_ activity,int action) {
		this.action = action;
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Office41_4Activity_ a = activity;
		switch(action){
		case 0:
			// Nothing opens until the city list has been set, for example by choosing a province.
			if(a.cities != null){
				new ChoiceDialog(a,"请选择地级市", a.cities,new OfficeOptionClickListener(a,1)).show();
			}
			break;
		case 1:
			TextView tv = (TextView) v;
			// Toggles the extra section and swaps the button label between its two states.
			if(a.moreLayout.getVisibility()== View.GONE ){
				a.moreLayout.setVisibility(View.VISIBLE);
				tv.setText("收起");
			}else{
				a.moreLayout.setVisibility(View.GONE);
				tv.setText("展开");
			}
			break;
		case 2:
			String yearval = AaseActivity.getTextString(a.anh_1);
			int curYear = Calendar.getInstance().get(Calendar.YEAR);
			// Empty year text falls back to the current year; otherwise the text must be an
			// integer, or parseInt throws NumberFormatException.
			int selectYear = TextUtils.isEmpty(yearval) ? curYear:Integer.parseInt(yearval);
			((AlertDialog) new ListSpinnerHelper(a, curYear, selectYear,new Office41_4LocationListener(a)).dialog).show();
			break;
		case 3:
			String agentyVal = AaseActivity.getTextString(a.anh_3);
			new EmptyAgnettyListener(a, agentyVal, new Office41_4LocationListener(a)).show();
			break;
		case 4:
			String val = AaseActivity.getTextString(a.sarq);
			Calendar ca = Calendar.getInstance();
			// With no saved date the picker opens on today; otherwise the text is parsed with the
			// yyyy-MM-dd pattern.
			if(TextUtils.isEmpty(val)){
				ca.setTime(new Date());
			}else{
				Date selDate = DateUtil.parseDate(val, "yyyy-MM-dd");
				ca.setTime(selDate);
			}
			// Calendar.MONTH is zero-based, which is what DatePickerDialog expects for its month
			// argument.
			new DatePickerDialog(a, new DatePickerListener(a, ca, 8), ca.get(Calendar.YEAR),
					ca.get(Calendar.MONTH),ca.get(Calendar.DATE)).show();
			break;
		case 5:
			new ChoiceDialog(a, "请选择收费方式", CaseColsHolder.titles,new OfficeOptionClickListener(a,0)).show();
			break;
		case 6:
			new ChoiceDialog(a, "请选择", Office41_4Activity.zfbzOptions,new OfficeOptionClickListener(a,2)).show();
			break;
		case 7:
			new ActivityLauncher(a, 15).startForResult(1);
			break;
		case 8:
			@SuppressWarnings("unchecked")
			ArrayList<CaseFile> files = (ArrayList<CaseFile>) a.xgwj.getTag();
			Intent chooseFileIntent = new Intent(a, ChooseFilesActivity_.class);
			chooseFileIntent.putExtra("Mid", a.mid);
			chooseFileIntent.putExtra("files", files);
			a.startActivityForResult(chooseFileIntent, 2, null);
			break;
		case 9:
			a.validator.validate();
			break;
		default:
			// The same guard as the city branch applies: the province dialog opens only once
			// provinces are loaded.
			if(a.provinces != null){
				new ChoiceDialog(a, "请选择省/直辖市", a.provinces,new OfficeOptionClickListener(a,3)).show();
			}
			break;
		}
	}

}
