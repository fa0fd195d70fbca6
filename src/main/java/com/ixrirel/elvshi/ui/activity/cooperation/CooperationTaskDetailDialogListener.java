/*
 * Handles a dialog click on the task detail screen, with the type chosen at construction. Type 0
 * sends a Join/DeletePro request for the shown task and passes the response to
 * TaskDetailFutureListener type 1. Every other type starts the ActivityLauncher built with 2.
 * Neither branch looks at the dialog or which button was pressed.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.DialogInterface;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;

public final class CooperationTaskDetailDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final CooperationTaskDetailActivity activity;
    public CooperationTaskDetailDialogListener(CooperationTaskDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                doDelete(dialog, which);
                break;
            default:
                doIt(dialog, which);
                break;
        }
    }

    private void doDelete(DialogInterface dialog, int which) {
        AppRequest.Build builder = new AppRequest.Build("Join/DeletePro");
        // activity.task must be set before the click, because its ID becomes Pid.
        AppRequest data = builder.addParam("Pid", activity.task.ID + "").create();

        new HttpJsonFuture.Builder(activity)
                .setData(data)
                .setListener(new TaskDetailFutureListener(activity, 1))
                .execute();
    }

    private void doIt(DialogInterface dialog, int which) {
        new ActivityLauncher(activity, 2).startForResult(-1);
    }
}
