/*
 * Base fragment for task actions that holds the task, its two buttons and the host activity.
 * applyForTask sends a Join/SqPro request through the host activity, and TaskActionFutureListener
 * type 0 handles the answer. showAuthRequiredDialog shows a notice dialog whose positive button
 * goes to DialogClickHandler type 10. The content view is inflated once and reused until the
 * fragment itself is destroyed.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.callbacks.DialogClickHandler;

import fragment.BaseFragment;

public class TaskOtherActionFragment extends BaseFragment {
    public static final int TYPE_DEFAULT;
    public CooperationTask task;
    public Button applyButton;
    public Button actionButton;
    /**
     * Host activity used for requests, dialogs and toasts. It is set to null in onDestroy.
     */
    public BaseActivity activity;

    static {
        TYPE_DEFAULT = 0;
    }

    public static void applyForTask(TaskOtherActionFragment fragment) {
        AppRequest.Build build = new AppRequest.Build("Join/SqPro");
        AppRequest appRequest = SharedHelpers.e(new StringBuilder(), fragment.task.ID, "", build, "Pid");
        // Type 0 shows progress while the request runs and, on success, disables applyButton.
        new HttpJsonFuture.Builder(fragment.activity).setData(appRequest).setListener(new TaskActionFutureListener(fragment, 0)).execute();
    }

    public static void showAuthRequiredDialog(final TaskOtherActionFragment fragment) {
        // The dialog is built on the host activity, so the fragment must still hold it. The
        // negative button goes to DialogButtonListener type 9.
        new AlertDialog.Builder(fragment.activity).setTitle(R.string.notice).setMessage("\u8bf7\u5148\u5b8c\u6210\u6267\u4e1a\u8ba4\u8bc1\uff0c\u7acb\u5373\u524d\u5f80\u3002").setPositiveButton(R.string.ok, new DialogClickHandler(fragment, 10)).setNegativeButton(R.string.cancel, new DialogButtonListener(9)).create().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The view is inflated once and kept across later onCreateView calls.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_cooperation_task_action_other, group, false);
        }
        // Detach the cached view from its old parent before it is attached again
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A view can have only one parent, so attaching it again without this removal would throw
        // IllegalStateException.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        // The activity and the cached view are released only when the fragment itself is
        // destroyed, not when its view is, which is what lets onCreateView reuse the view.
        this.activity = null;
        this.contentView = null;
        super.onDestroy();
    }
}
