/*
 * Handles clicks on the cooperation chat screen, with one listener class serving two buttons
 * chosen by the action type given at construction. Type 0 closes the chat activity, and any other
 * type opens the lawyer detail screen for the chat's lawyerId.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.view.View;

import compat.AppConstants;

public final class ChatActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final CooperationChatActivity chatActivity;

    public ChatActionClickListener(CooperationChatActivity chatActivity, int actionType) {
        this.actionType = actionType;
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View v) {
        CooperationChatActivity chatActivity = this.chatActivity;
        switch (actionType) {
            case 0: {
                int i = CooperationChatActivity.defaultValue;
                chatActivity.finish();
                return;
            }
            default: {
                int i = CooperationChatActivity.defaultValue;
                Intent intent = new Intent(chatActivity, CooperationLawyerDetailActivity_.class);
                intent.putExtra("lawyerId", chatActivity.lawyerId);
                Object lock = AppConstants.LOCK;
                // A negative request code such as -1 means Android delivers no result back to the
                // chat activity's onActivityResult.
                chatActivity.startActivityForResult(intent, -1, null);
                return;
            }
        }
    }
}
