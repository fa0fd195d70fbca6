/*
 * Handles clicks on the task detail screen, and the action number given at construction decides
 * what happens. Actions 0 and 1 open a LawyerInfoDialog for the task's UserID. Action 2 asks the
 * server to switch the task's state. Any other value opens the task editor for a result on request
 * code 1. The activity, project and task are read from the owning fragment at click time, so the
 * latest bound task is used.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import dialog.LawyerInfoDialog;

public final class XtTaskInfoClickListener implements View.OnClickListener {

    public final int action;
    public final XtTaskDetailFragment owner;

    public XtTaskInfoClickListener(XtTaskDetailFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        XtTaskDetailFragment fragment = this.owner;
        switch (action) {
            case 0:
                new LawyerInfoDialog(fragment.activity, fragment.task.UserID).show();
                break;
            case 1:
                new LawyerInfoDialog(fragment.activity, fragment.task.UserID).show();
                break;
            case 2:
                // Toggle between "in progress" (2) and the other states
                int state;
                // For example, a task in state 1 or 3 sends State=2, and state 2 or any other
                // value sends State=1.
                if (fragment.task.State == 1 || fragment.task.State == 3) {
                    state = 2;
                } else {
                    state = 1;
                }
                String URL = "XtProject/SetTaskState";
                AppRequest.Build build = BillHelper.addParamWithSuffix(new StringBuilder(), fragment.task.ID, "", new AppRequest.Build(URL), "ObjID");
                build.addParam("State", "" + state);
                AppRequest appRequest = build.create();
                // The server reply goes back to the fragment, and this listener does not change
                // the task itself.
                new HttpJsonFuture.Builder(fragment.activity).setData(appRequest).setListener(new ActivityResultListener(fragment, 13)).execute();
                break;
            default:
                Intent intent = new Intent(fragment.activity, XtProjectTaskEditActivity_.class);
                intent.putExtra("xtItem", fragment.project);
                intent.putExtra("taskItem", fragment.task);
                // The editor receives currentStep 1. Its result returns to
                // XtTaskDetailFragment.onActivityResult under request code 1.
                intent.putExtra("currentStep", 1);
                fragment.startActivityForResult(intent, 1);
                break;
        }
    }
}
