/*
 * Mode 0 closes the customer info screen; any other mode opens the customer edit screen with the
 * current customer.
 */
package app.casedetail2;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.mycase.CustomInfoActivity;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity_;

public final class CustomInfoClickListener implements View.OnClickListener {

    public final int mode;
    public final CustomInfoActivity activity;

    public CustomInfoClickListener(CustomInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default: {
                Intent intent = new Intent(activity, Office_addCustomActivity_.class);
                intent.putExtra("customItem", activity.custom);
                // Request code 1 makes the edit screen's result come back to this activity's
                // onActivityResult under code 1.
                activity.startActivityForResult(intent, 1, null);
                break;
            }
        }
    }
}
