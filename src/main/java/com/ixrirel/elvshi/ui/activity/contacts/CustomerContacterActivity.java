/*
 * Base detail screen for one customer contact: it holds the view fields, the tables used to add
 * extra labelled rows, and a helper that dials a number.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class CustomerContacterActivity extends BaseActivity {
	/**
	 * fieldKeys and fieldLabels are index-matched: label i is shown beside the value of the field
	 * named fieldKeys[i].
	 */
	public static final String[] fieldKeys = new String[] { "YwRen",
			"YwRenZhiWu", "FzRen", "YingXiangLi", "Make" };
	public static final String[] fieldLabels = new String[] { "业务联系人：",
			"职务：", "主要负责人：", "地区影响力：", "备注：" };

	public CustomerContacts contacts;

	public View backButton;

	public TextView titleView;

	public TextView fullNameView;

	public TextView mobileView;

	public TextView phoneView;

	public TextView emailView;

	public TextView addressView;

	public LinearLayout contentLayout;

	/**
	 * Needs the call permission; a SecurityException is only logged, so no call starts.
	 */
	public final void callNumber(String number) {
		Intent intent = null;
		try {
			intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
			startActivity(intent);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
	
}
