/*
 * Handles a dialog click on a contact edit screen by writing the chosen entry into the activity's
 * region or sub-region field, storing the object as the view tag and its string form as the text.
 */
package app.contacts.ui;

import android.content.DialogInterface;

import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditActivity_;

/**
 * Applies a region picked in a dialog: mode 0 sets the sub-region, any other mode
 * sets the region and resets the sub-region to its first child.
 */
public final class RegionPickerListener implements DialogInterface.OnClickListener {
    public final int position;
    public final PublicContacterEditActivity activity;

    public RegionPickerListener(PublicContacterEditActivity_ activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // position is fixed when the listener is built, so each instance always serves one field,
        // and which is the row index the dialog reports.
        switch (this.position) {
            case 0:
                this.activity.cityEdit.setTag(this.activity.cities[which]);
                this.activity.cityEdit.setText(this.activity.cities[which].toString());
                break;
            default:
                this.activity.provinceEdit.setTag(this.activity.provinces[which]);
                this.activity.provinceEdit.setText(this.activity.provinces[which].toString());

                // Swapping in the chosen province's children makes later sub-region picks index
                // the matching list, and an empty children array makes cities[0] throw
                // ArrayIndexOutOfBoundsException.
                this.activity.cities = this.activity.provinces[which].children;
                this.activity.cityEdit.setText(this.activity.cities[0].toString());
                this.activity.cityEdit.setTag(this.activity.cities[0]);
                break;
        }
    }
}
