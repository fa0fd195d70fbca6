/*
 * Shows the details of one cooperation task, loaded from the Join/ProDetail endpoint by task id,
 * and offers a popup menu of two actions. setupViews must run after the view fields are bound: it
 * fixes the id, then starts the load, whose answer goes to TaskDetailFutureListener. The id comes
 * from taskId, unless a task object is present, in which case that task's ID overrides it. Results
 * of screens started from here come back through onRefreshResult and onApplyResult, each of which
 * reloads the details only on RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

public class CooperationTaskDetailActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    public static final int TYPE_DEFAULT;
    public View backView;
    public TextView titleView;
    public ImageView rightButton;
    public String taskId;
    /**
     * When set, this task's ID takes precedence over taskId in setupViews.
     */
    public CooperationTask task;
    public PopupMenu moreMenu;

    static {
        TYPE_DEFAULT = 0;
    }

    public final void setupViews() {
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ActivityFinishClickListener(this, 17));
        titleView.setText("\u6848\u6e90\u8be6\u60c5");
        rightButton.setImageResource(R.mipmap.right_menu_more);
        // A task object, when present, overrides any id already in taskId. Its ID is converted to
        // the string form the request parameter takes.
        if (this.task != null) this.taskId = BillHelper.appendIntAndString(new StringBuilder(), this.task.ID, "");
        this.loadTaskDetail();
    }

    private void loadTaskDetail() {
        // The detail endpoint is keyed by taskId, sent as the ID parameter. Every reload reads the
        // field again.
        AppRequest appRequest = new AppRequest.Build("Join/ProDetail")
                .addParam("ID", this.taskId)
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new TaskDetailFutureListener(this, 0))
                .execute();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Item 0 opens a confirmation dialog. Its action runs only from the positive button,
            // and cancel goes to a separate listener.
            case 0:
                new AlertDialog.Builder(this).setTitle(R.string.notice).setMessage("\u5220\u9664\u540e\u4e0d\u53ef\u6062\u590d,\u662f\u5426\u786e\u8ba4\u5220\u9664\uff1f")
                        .setPositiveButton(R.string.ok, new CooperationTaskDetailDialogListener(this, 0))
                        .setNegativeButton(R.string.cancel, new DialogButtonListener(7)).create().show();
                break;
            // Item 1 queries Join/GetRzStat at once, with no dialog.
            case 1:
                AppRequest appRequest = BillHelper.createRequest("Join/GetRzStat");
                new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new TaskDetailFutureListener(this, 2)).execute();
                break;
        }
        // Returning true marks every click as handled, including ids other than 0 and 1.
        return true;
    }

    /**
     * Takes the activity as an argument. The positive button is handled by
     * CooperationTaskDetailDialogListener type 1, the same class the menu's confirmation uses with
     * type 0.
     */
    public static void showCertificationDialog(final CooperationTaskDetailActivity cooperationTaskActionOtherFragment) {
        new AlertDialog.Builder(cooperationTaskActionOtherFragment).setTitle(R.string.notice)
                .setMessage("\u8bf7\u5148\u5b8c\u6210\u6267\u4e1a\u8ba4\u8bc1\uff0c\u7acb\u5373\u524d\u5f80\u3002")
                .setPositiveButton(R.string.ok, new CooperationTaskDetailDialogListener(cooperationTaskActionOtherFragment, 1))
                .setNegativeButton(R.string.cancel, new DialogButtonListener(8)).create().show();
    }

    /**
     * Receives the result code of request 1. Any code other than RESULT_OK leaves the shown
     * details unchanged.
     */
    public final void onRefreshResult(int result) {
        if (result == Activity.RESULT_OK) {
            this.loadTaskDetail();
        }
    }

    public final void onApplyResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Sets result code 102 for the caller before reloading the details here.
            this.setResult(102);
            loadTaskDetail();
        }
    }
}
