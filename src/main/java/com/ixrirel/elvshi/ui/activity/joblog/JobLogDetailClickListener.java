/*
 * Buttons of the log detail screen. Mode 0 closes it, mode 1 opens the add screen to edit the
 * current log, and any other mode asks for confirmation before deleting.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;

import app.callbacks.DialogClickHandler;

public final class JobLogDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final JobLogDetailActivity activity;


    public JobLogDetailClickListener(JobLogDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder;
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                Intent intent = new Intent(this.activity, JobLogAddActivity_.class);
                // The current log is passed under "joblogItem". Request code 1 lets this screen
                // pick up the edit screen's result.
                intent.putExtra("joblogItem", this.activity.jobLog);
                this.activity.startActivityForResult(intent, 1, null);
                break;
            default:
                builder = new AlertDialog.Builder(this.activity);
                builder.setTitle(R.string.notice);
                builder.setMessage(R.string.confirm_delete);
                // Handler code 12 is bound to this activity and runs on OK; listener code 11
                // handles Cancel. Because setCancelable(false) blocks dismissal by back press or
                // outside touch, the user has to press one of the two buttons.
                builder.setPositiveButton(R.string.ok, new DialogClickHandler(this.activity, 12));
                builder.setNegativeButton(R.string.cancel, new DialogButtonListener(11));
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
        }

    }
}
