/*
 * Applies a dialog choice to the finance-add form. The which index reads the array that type
 * selects: 0 for pay methods, 1 for secondary categories, and any other value for primary
 * categories. The chosen item is shown as text and also stored as the field's tag, which the
 * commit reads later.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;

public final class FinanceSelectListener implements DialogInterface.OnClickListener {
	public final int type;
	public final FinanceAdd2Activity activity;

	public FinanceSelectListener(FinanceAdd2Activity_ activity2, int i) {
		type = i;
		activity = activity2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (type) {
		case 0:
			PayCols item = activity.payColumns[which];
			activity.zffs.setText(item.toString());
			activity.zffs.setTag(item);
			break;
		case 1:
			FinanceCols item2 = activity.secondaryColumns[which];
			activity.secondCategoryEdit.setText(item2.toString());
			activity.secondCategoryEdit.setTag(item2);
			break;
		default:
			// 点击了Item，对应事件
			FinanceCols item1 = activity.primaryColumns[which];
			activity.sznb.setText(item1.toString());
			activity.sznb.setTag(item1);
			// A primary choice replaces the secondary list and defaults to its first child. When
			// Children is null, the previous secondary list and choice stay.
			if (item1.Children != null) {
				activity.secondaryColumns = item1.Children;
				activity.secondCategoryEdit
						.setText(activity.secondaryColumns[0].toString());
				activity.secondCategoryEdit
						.setTag(activity.secondaryColumns[0]);
			}
		}
	}
}
