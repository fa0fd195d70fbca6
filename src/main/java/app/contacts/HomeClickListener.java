/*
 * Click handler for the cooperation fragment's header buttons, with the index set in
 * CooperationFragment2.bindViews. Index 0 sends a Join/GetRzStat request whose reply goes to a
 * CooperationMessageListener of kind 1. Index 1 opens the chat list, and any other index opens the
 * personal center, both started from the fragment.
 */
package app.contacts;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatListActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.PersonalCenterActivity_;

public final class HomeClickListener implements View.OnClickListener {
    public final int index;
    public final CooperationFragment2 owner;

    public HomeClickListener(CooperationFragment2 cooperationFragment2, int i) {
        this.index = i;
        this.owner = cooperationFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                AppRequest request = new AppRequest.Build("Join/GetRzStat").create();
                // The request runs asynchronously, so the listener handles the outcome rather than
                // this method.
                new HttpJsonFuture.Builder(this.owner.activity).setData(request).setListener(new CooperationMessageListener(this.owner, 1)).execute();
                return;
            }
            case 1:
                this.owner.startActivity(new Intent(this.owner.activity, ChatListActivity_.class));
                return;
            default:
                this.owner.startActivity(new Intent(this.owner.activity, PersonalCenterActivity_.class));
                return;
        }
    }
}
