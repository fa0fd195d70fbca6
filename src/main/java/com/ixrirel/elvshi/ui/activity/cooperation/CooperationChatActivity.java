/*
 * Chat screen with one lawyer that pages messages in on demand. page counts the pages asked for.
 * Each loadMessages posts a Join/MessageList request for ToUid lawyerId, anchored on the ID of the
 * first message held, with the reply handled by ChatFutureListener code 0. onResume loads only
 * while page is still 0, so later resumes keep what is shown.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;
import image.ImageLoader;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CooperationChatMessage;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltoload.YListView;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class CooperationChatActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, XListView.IXListViewListener
{
    public final int pageSize = 10;

    public static final int defaultValue = 0;

    public int page;

    public String lawyerId;

    public String lawyerName;

    public ArrayList messages;

    public View backButton;

    public TextView titleView;

    public TextView rightTextView;

    public YListView listView;

    public ViewTypeListAdapter adapter;

    public EditText inputEdit;

    public Intent resultIntent = null;

    public CooperationChatActivity() {
        page = 0;
    }

    @Override
    public final void onGlobalLayout() {
        final Rect rect = new Rect();
        listView.getWindowVisibleDisplayFrame(rect);
        // Scrolls to the last message when the visible frame ends more than 200 above
        // ImageLoader.screenHeight. For example, bottom 1100 on a 1920 screen gives 820 and
        // scrolls, while bottom 1900 gives 20 and does not.
        if (((ImageLoader.screenHeight) - (rect.bottom)) > 200) {
            listView.setSelection(messages.size());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (page == 0) {
            page = 1;
            // Clearing first makes the initial request carry ID 0.
            messages.clear();
            loadMessages();
        }
    }

    /**
     * Pulling the list header down loads the page of messages older than the first one held.
     */
    @Override
    public final void onRefresh() {
        page++;
        loadMessages();
    }

    @Override
    public final void onLoadMore() {
        // YListView has no footer: the newest messages are already at the bottom.
    }

    public final void loadMessages() {
        final AppRequest.Build builder = BillHelper.newBuildWithLog(new StringBuilder().append("doSearch page:"), page, "Join/MessageList").addParam("ToUid", lawyerId);
        // The ID parameter is 0 when messages is empty and otherwise the ID of messages.get(0), so
        // each refresh asks relative to the first message held.
        final AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), messages.isEmpty() ? 0 : ((CooperationChatMessage) messages.get(0)).ID, "", builder, "ID");
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ChatFutureListener(this, 0)).execute();
    }
}
