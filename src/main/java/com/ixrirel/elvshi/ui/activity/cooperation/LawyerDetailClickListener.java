/*
 * Handles clicks on the lawyer detail screen. Type 0 opens a cooperation chat with the shown
 * person's id and name. Any other type starts another screen through ActivityLauncher type 2 and
 * then closes the detail screen.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity_;

import compat.AppConstants;

public final class LawyerDetailClickListener implements View.OnClickListener {
    public final int actionType;
    public final CooperationLawyerDetailActivity_ activity;

    public LawyerDetailClickListener(CooperationLawyerDetailActivity_ activity, int i) {
        this.actionType = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                CooperationLawyerDetailActivity_ lawyerDetailActivity = this.activity;
                Intent intent = new Intent(lawyerDetailActivity, CooperationChatActivity_.class);
                intent.putExtra("lawyerId", lawyerDetailActivity.personId);
                CooperationLawyer lawyer = lawyerDetailActivity.lawyer;
                // The lawyer field may be null, and then the chat gets an empty name rather than
                // null.
                String fullName = "";
                if (lawyer != null) {
                    fullName = lawyer.FullName;
                }
                intent.putExtra("lawyerName", fullName);
                Object lock = AppConstants.LOCK;
                // Request code -1 is negative, so no result is delivered back to the detail
                // screen.
                lawyerDetailActivity.startActivityForResult(intent, -1, null);
                break;
            default:
                CooperationLawyerDetailActivity_ lawyerDetailActivity2 = this.activity;
                int i = AuthBaseInfoActivity_.INITIAL_VALUE;
                new ActivityLauncher(lawyerDetailActivity2, 2).startForResult(-1);
                // The detail screen finishes right after the launch call, so it does not wait for
                // the other screen.
                lawyerDetailActivity2.finish();
                break;
        }
    }
}
