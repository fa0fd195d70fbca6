/*
 * Receives the network callbacks for requests started by the cooperation chat screen, and updates
 * that activity's list, adapter, input and title directly through its fields. The action type
 * given at construction picks the request being served: 0 loads a page of older messages, 1 sends
 * a message, and any other value loads the lawyer's details for the title. Types other than 1
 * dismiss progress in both onComplete and onException. Type 1 shows and dismisses none.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.app.Activity;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.huawei.hms.locationSdk.ScreenTaskRunnable;
import com.ixrirel.elvshi.pojo.CooperationChatMessage;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.view.pulltoload.YListView;

import java.util.List;

public final class ChatFutureListener extends AgnettyFutureListener {
    public final int actionType;
    public final CooperationChatActivity activity;

    public ChatFutureListener(CooperationChatActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (this.actionType) {
            case 0:
                // Only the first page shows the progress dialog. Later pages rely on the list's
                // pull state, which onComplete and onException both clear.
                if (this.activity.page == 1) {
                    this.activity.showProgress();
                    return;
                }
                return;
            case 1:
                // Sending a message shows no progress.
                return;
            default:
                this.activity.showProgress();
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (this.actionType) {
            case 0:
                CooperationChatActivity activity = this.activity;
                activity.dismissProgress();
                YListView listViewAgain = activity.listView;
                // The pull state is cleared before the status is checked, so the header is reset
                // even when the status is non-zero.
                if (listViewAgain.pullRefreshing) {
                    listViewAgain.pullRefreshing = false;
                    listViewAgain.resetHeaderHeight();
                }
                AppResponse appResponse = (AppResponse) result.getAttach();
                if (appResponse.Status == 0) {
                    // Marks the activity's result as OK with its resultIntent, for the screen that
                    // opened the chat.
                    activity.setResult(Activity.RESULT_OK, activity.resultIntent);
                    List<CooperationChatMessage> chatMessage = appResponse.resultsToList(CooperationChatMessage.class);
                    int messageLength = chatMessage.size();
                    // Inserting at index 0 keeps the list in time order as older pages arrive.
                    activity.messages.addAll(0, chatMessage);
                    activity.adapter.notifyDataSetChanged();
                    // Keep the previously visible message in place after older ones are prepended
                    YListView listViewAgain2 = activity.listView;
                    int headerHeight = listViewAgain2.getHeaderHeight();
                    // Example: after 20 messages are prepended, the message that was at position 1
                    // is now at position 21, which is 20 + 1, the extra one stepping past the
                    // header row.
                    listViewAgain2.selectionPosition = messageLength + 1;
                    listViewAgain2.selectionOffset = headerHeight;
                    // A full page suggests more history, so pull-to-load stays on, while a short
                    // or empty page turns it off. With pageSize 20, for example, 20 results keep
                    // it on and 7 turn it off.
                    if (chatMessage.size() >= activity.pageSize) {
                        activity.listView.setPullLoadEnable(true);
                        return;
                    } else {
                        activity.listView.setPullLoadEnable(false);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                CooperationChatActivity activity2 = this.activity;
                AppResponse sendResponse = (AppResponse) result.getAttach();
                if (sendResponse.Status == 0) {
                    // The input is cleared only after the server accepts the message, so a failed
                    // send leaves the typed text in place.
                    activity2.inputEdit.setText("");
                    CooperationChatMessage message = sendResponse.resultsToObject(CooperationChatMessage.class);
                    // The message object returned by the server, not the typed text, is appended
                    // at the end of the list.
                    activity2.messages.add(message);
                    activity2.adapter.notifyDataSetChanged();
                    // The runnable is posted to the list instead of being run now, so it runs
                    // after this callback returns.
                    activity2.listView.post(new ScreenTaskRunnable(this, 12));
                    return;
                }
                return;
            default:
                CooperationChatActivity activity3 = this.activity;
                activity3.dismissProgress();
                AppResponse appResponse2 = (AppResponse) result.getAttach();
                if (appResponse2.Status == 0) {
                    // The lawyer's FullName from the response becomes the screen title. A non-zero
                    // status leaves the title unchanged.
                    activity3.titleView.setText(((CooperationLawyer) appResponse2.resultsToObject(CooperationLawyer.class)).FullName);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (this.actionType) {
            case 0:
                CooperationChatActivity activity = this.activity;
                activity.dismissProgress();
                YListView listViewAgain = activity.listView;
                // A failed page load also ends any pull in progress, resetting the header as
                // onComplete does.
                if (listViewAgain.pullRefreshing) {
                    listViewAgain.pullRefreshing = false;
                    listViewAgain.resetHeaderHeight();
                    return;
                }
                return;
            case 1:
                // Send failures are ignored. No progress was shown and no message is reported.
                return;
            default:
                this.activity.dismissProgress();
                return;
        }
    }
}
