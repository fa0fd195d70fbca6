/*
 * Dialog button listener for the public contact screen, whose action is fixed by mode at
 * construction. Mode 0 reloads the details through loadDetail. Mode 2 starts another screen
 * through ActivityLauncher with code 27 and then closes this one. All other modes, including 1,
 * only close the screen. The button index passed in is ignored, so every button of a dialog does
 * the same thing.
 */
package app.contacts.ui;

import android.content.DialogInterface;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity_;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final PublicContacterActivity activity;
    // 0: reload details, 2: open the task list and close, otherwise: close
    public final int mode;

    public DialogClickListener(PublicContacterActivity publicContacterActivity, int mode) {
        this.mode = mode;
        this.activity = publicContacterActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String[] strArr;
        int mode = this.mode;
        PublicContacterActivity publicContacterActivity = this.activity;
        switch (mode) {
            case 0:
                strArr = PublicContacterActivity.fieldNames;
                publicContacterActivity.loadDetail();
                return;
            // Mode 1 does the same as default; the explicit case changes nothing.
            case 1:
                strArr = PublicContacterActivity.fieldNames;
                publicContacterActivity.finish();
                return;
            case 2:
                strArr = PublicContacterActivity.fieldNames;
                publicContacterActivity.getClass();
                int flag = TaskListActivity_.DEFAULT_FLAG;
                // The launch is issued before finish(), so the next screen is started from this
                // activity while it is still alive.
                new ActivityLauncher(publicContacterActivity, 27).startForResult(-1);
                publicContacterActivity.finish();
                return;
            default:
                strArr = PublicContacterActivity.fieldNames;
                publicContacterActivity.finish();
                return;
        }
    }
}
