/*
 * Handles the replies to requests made by PushListFragment, with the type fixed at construction.
 * Type 0 is the paged message list: results are appended to the fragment's messages, load-more is
 * switched by whether a full page arrived, and the empty view shows when nothing is held. Types 1
 * and 2 and any other value each fetch one record (court notice, schedule or finance) and, on
 * Status 0, open its detail screen with the object as an extra. Every type shows progress on start
 * and dismisses it on completion or exception.
 */
package app.contacts;

import android.content.Intent;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.PushMessage;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity_;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleDetailActivity_;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

import app.util.AppUtils;

import java.util.List;

public final class MessageListListener extends AgnettyFutureListener {
    /**
     * 0 is a list page, 1 a court notice, 2 a schedule and any other value a finance record. The
     * same value picks the branch in all three callbacks.
     */
    public final int type;
    public final PushListFragment owner;

    public MessageListListener(PushListFragment pushListFragment, int i) {
        this.type = i;
        this.owner = pushListFragment;
    }

    @Override // com.android.agnetty.core.AgnettyFutureListener
    public final void onComplete(AgnettyResult result) {
        switch (this.type) {
            case 0: {
                this.owner.activity.dismissProgress();
                // Page 1 is the refresh case, so the header is stopped and stamped with the
                // current time. Later pages skip this step.
                if (this.owner.page == 1) {
                    this.owner.pullListView.stopRefresh();
                    this.owner.pullListView.setRefreshTime(AppUtils.currentTime());
                }
                AppResponse attach = (AppResponse) result.getAttach();
                int status = attach.Status;
                if (status == 0) {
                    List list = attach.resultsToList(PushMessage.class);
                    // Results are appended to earlier pages. Nothing here clears messages.
                    this.owner.messages.addAll(list);
                    this.owner.adapter.notifyDataSetChanged();
                    // A full page means more may follow. With pageSize 10, 10 results enable
                    // load-more and 7 disable it.
                    if (list.size() >= this.owner.pageSize) {
                        this.owner.pullListView.setPullLoadEnable(true);
                    } else {
                        this.owner.pullListView.setPullLoadEnable(false);
                    }
                } else if (status == 1) {
                    this.owner.pullListView.setPullLoadEnable(false);
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the empty view shows only when no
                // messages are held, whatever the status.
                this.owner.emptyView.setVisibility(!this.owner.messages.isEmpty() ? 8 : 0);
                return;
            }
            case 1: {
                this.owner.activity.dismissProgress();
                AppResponse attach = (AppResponse) result.getAttach();
                if (attach.Status == 0) {
                    // The parsed notice travels to the detail screen under noticeItem. A non-zero
                    // status opens nothing and shows no message.
                    CourtNotice notice = attach.resultsToObject(CourtNotice.class);
                    Intent intent = new Intent(this.owner.activity, CourtNoticeDetailActivity_.class);
                    intent.putExtra("noticeItem", notice);
                    this.owner.startActivity(intent);
                }
                return;
            }
            case 2: {
                this.owner.activity.dismissProgress();
                AppResponse attach = (AppResponse) result.getAttach();
                if (attach.Status == 0) {
                    Schedule schedule = attach.resultsToObject(Schedule.class);
                    Intent intent = new Intent(this.owner.activity, ScheduleDetailActivity_.class);
                    intent.putExtra("scheduleItem", schedule);
                    this.owner.startActivity(intent);
                }
                return;
            }
            default: {
                this.owner.activity.dismissProgress();
                AppResponse attach = (AppResponse) result.getAttach();
                if (attach.Status == 0) {
                    Finance finance = attach.resultsToObject(Finance.class);
                    Intent intent = new Intent(this.owner.activity, FinanceDetailActivity_.class);
                    intent.putExtra("financeItem", finance);
                    this.owner.startActivity(intent);
                }
                return;
            }
        }
    }

    @Override // com.android.agnetty.core.AgnettyFutureListener
    public final void onException(AgnettyResult result) {
        switch (this.type) {
            case 0:
                this.owner.activity.dismissProgress();
                // A failed page 1 still stops the refresh header, but the refresh time is left
                // unchanged.
                if (this.owner.page == 1) {
                    this.owner.pullListView.stopRefresh();
                    return;
                }
                return;
            case 1:
                this.owner.activity.dismissProgress();
                return;
            case 2:
                this.owner.activity.dismissProgress();
                return;
            default:
                this.owner.activity.dismissProgress();
                return;
        }
    }

    @Override // com.android.agnetty.core.AgnettyFutureListener
    public final void onStart(AgnettyResult result) {
        // Every type shows progress, which matches the dismiss in each completion and failure
        // path.
        switch (this.type) {
            case 0:
                this.owner.activity.showProgress();
                return;
            case 1:
                this.owner.activity.showProgress();
                return;
            case 2:
                this.owner.activity.showProgress();
                return;
            default:
                this.owner.activity.showProgress();
                return;
        }
    }
}
