/*
 * Handles two buttons of a task action fragment. Type 0 asks the Join/GetRzStat endpoint through
 * the fragment's activity. Any other type opens the cooperation chat, using the lawyer id and name
 * taken from the fragment's task.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

public final class LawyerActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final CooperationTaskActionOtherFragment fragment;

    public LawyerActionClickListener(CooperationTaskActionOtherFragment fragment, int type) {
        this.actionType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0:
                CooperationTaskActionOtherFragment taskActionOtherFragment = this.fragment;
                AppRequest appRequest = new AppRequest.Build("Join/GetRzStat").create();
                // TaskActionFutureListener type 1 parses the response's Results. When it is 0 it
                // goes on to applyForTask, and otherwise it calls showAuthRequiredDialog.
                new HttpJsonFuture.Builder(taskActionOtherFragment.activity).setData(appRequest).setListener(new TaskActionFutureListener(taskActionOtherFragment, 1)).execute();
                break;
            default:
                CooperationTaskActionOtherFragment fragment = this.fragment;
                int i = CooperationChatActivity_.defaultValue2;
                FragmentActivity activity = fragment.getActivity();
                Intent intent = new Intent(activity, CooperationChatActivity_.class);
                // Concatenating with "" sends lawyerId as a String extra, whatever type FUid has.
                intent.putExtra("lawyerId", "" + fragment.task.FUid);
                intent.putExtra("lawyerName", fragment.task.FullName);
                // Started from the fragment with request code -1, so no result comes back to it.
                fragment.startActivityForResult(intent, -1);
                break;
        }
    }
}
