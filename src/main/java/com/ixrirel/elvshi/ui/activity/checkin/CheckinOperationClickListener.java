/*
 * Handles the two buttons of the check-in operation screen. Type 0 opens a screen through
 * ActivityLauncher(activity, 9). Any other type opens the check-in record list with an empty
 * userid extra.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;

public final class CheckinOperationClickListener implements View.OnClickListener {
    
    public final int type;
    public final CheckinOperationActivity_ activity;
    
    public CheckinOperationClickListener(CheckinOperationActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                new ActivityLauncher(activity, 9).startForResult(-1);
                break;
            default:
                Intent intent = new Intent(activity, CheckinRecordActivity_.class);
                intent.putExtra("userid", "");
                // A negative request code such as -1 makes Android start the activity without
                // returning a result to onActivityResult.
                activity.startActivityForResult(intent, -1, null);
                break;
        }
    }
}
