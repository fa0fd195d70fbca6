package app.contacts.ui;

import android.content.DialogInterface;

import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditGsActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditGsActivity_;

/**
 * Answers picks in the region dialogs of the company contact edit screen: action 0 handles a
 * province pick and any other value a city pick. A province pick stores the chosen region,
 * switches cityData to that region's children and preselects the first city, so the city list
 * always matches the chosen province.
 */
public final class PublicContacterEditGsDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    /**
     * Typed as the base screen class, while the constructor accepts only its
     * PublicContacterEditGsActivity_ subclass.
     */
    public final PublicContacterEditGsActivity activity;

    public PublicContacterEditGsDialogListener(PublicContacterEditGsActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // The region object goes in the tag and its text in the field, so later code can
                // read the picked region without parsing the text.
                activity.provinceEdit.setTag(activity.regionData[which]);
                activity.provinceEdit.setText(activity.regionData[which].toString());
                activity.cityData = activity.regionData[which].children;
                // Choosing province index which then sets the city to children[0]; a region with
                // no children would throw ArrayIndexOutOfBoundsException here.
                activity.cityEdit.setText(activity.cityData[0].toString());
                activity.cityEdit.setTag(activity.cityData[0]);
                break;
            default:
                // which indexes cityData, which must still be the array the dialog listed for this
                // pick to match.
                activity.cityEdit.setTag(activity.cityData[which]);
                activity.cityEdit.setText(activity.cityData[which].toString());
        }
    }

}
