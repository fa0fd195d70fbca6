/*
 * Fills one filter field of the fragment from a choice-dialog pick. The constructor's type code
 * selects both the static option array and the field, and the picked position indexes that array.
 * The chosen YesNo becomes the field's text and also its tag, which the search listener later
 * reads for its id.
 */
package app.casedetail2;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayMenuRightFragment_;

public final class ChoiceDialogListener implements android.content.DialogInterface.OnClickListener {

	public ChoiceDialogListener(UnPayMenuRightFragment_ fragment, int type) {
		this.type = type;
		owner = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		UnPayMenuRightFragmentBase base = owner;
		YesNo yesno = null;
		// Codes are 0 for years, 1 for invoice statuses, 2 for payment statuses, and any other
		// value for search types; for example, type 2 with i 1 puts paymentStatuses[1] into
		// paymentField.
		switch (type) {
			case 0:
				yesno = UnPayMenuRightFragmentBase.years[i];
				base.yearField.setText(yesno.toString());
				base.yearField.setTag(yesno);
				return;
			case 2:
				yesno = UnPayMenuRightFragmentBase.paymentStatuses[i];
				base.paymentField.setText(yesno.toString());
				base.paymentField.setTag(yesno);
				return;
			case 1:
				yesno = UnPayMenuRightFragmentBase.invoiceStatuses[i];
				base.invoiceField.setText(yesno.toString());
				base.invoiceField.setTag(yesno);
				return;
			default:
				yesno = UnPayMenuRightFragmentBase.searchTypes[i];
			break;
		}

		base.searchTypeField.setText(yesno.toString());
		base.searchTypeField.setTag(yesno);
	}

	public final UnPayMenuRightFragmentBase owner;
	public final int type;
}
