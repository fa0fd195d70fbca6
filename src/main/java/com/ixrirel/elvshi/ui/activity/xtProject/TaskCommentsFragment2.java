/*
 * Fragment holding a task's comment list and input box, plus the shared state the comment adapter
 * reads: items, project, task, the host activity and a footer view. After a comment is added,
 * onCommentAddComplete either shows the server's message, or clears the input and requests
 * XtProject/GetTaskDetail for the same task ID. On a good reply it replaces items with the
 * returned CommentList and scrolls to the newest comment. The progress shown in onCommentAddStart
 * is dismissed on every path: the add exception, a failed add status, or either callback of the
 * detail request. onDestroy nulls context, and the detail callbacks check it before touching the
 * UI.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.AppUtils;
import fragment.BaseFragment;

import java.util.List;

/**
 * 任务相关评论
 * 
 */
public class TaskCommentsFragment2 extends BaseFragment {
    
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView listView;
    public RecyclerView fileListView;
    public CommentListAdapter adapter;
    public List items;
    public EditText inputText;
    public View footerView;
    public BaseActivity context;
    public XtProject project;
    public XtProjectTask task;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused across later onCreateView calls.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xt_task_comments, container, false);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view may still be attached to the container from an earlier call. A view can
        // have only one parent, so it is detached before being returned.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // With context null, any pending detail-request callback sees that the fragment is gone
        // and skips its UI work.
        context = null;
        contentView = null;
        super.onDestroy();
    }
    

    // Results of XtProject/AddTaskComment: on success the input is cleared and the task is fetched
    // again, so the list shows the stored comments with their authors and times.
    public final void onCommentAddStart() {
        context.showProgress();
    }

    public final void onCommentAddException(AgnettyResult result) {
        context.dismissProgress();
        AppUtils.showToastRes(context, R.string.submit_fail);
    }

    public final void onCommentAddComplete(AgnettyResult result) {
        AppResponse response = (AppResponse) result.getAttach();
        // A non-zero Status means the comment was rejected; the server's Message is shown as given
        // and the list is left as it was.
        if (response.Status != 0) {
            context.dismissProgress();
            AppUtils.showToast(context, response.Message);
            return;
        }
        inputText.setText("");
        // ObjID carries the task ID as a string; for example, task 42 is sent as "42".
        AppRequest request = new AppRequest.Build("XtProject/GetTaskDetail").addParam("ObjID", "" + task.ID).create();
        new HttpJsonFuture.Builder(context).setData(request).setListener(new AgnettyFutureListener() {
            @Override
            public void onException(AgnettyResult result) {
                if (context == null) {
                    return;
                }
                context.dismissProgress();
            }

            @Override
            public void onComplete(AgnettyResult result) {
                if (context == null) {
                    return;
                }
                context.dismissProgress();
                AppResponse reply = (AppResponse) result.getAttach();
                // A failed detail reply leaves the old list showing; only the progress is
                // dismissed.
                if (reply.Status == 0) {
                    XtProjectTask loaded = reply.resultsToObject(XtProjectTask.class);
                    // Clearing and refilling the same list object lets the adapter, which reads
                    // this list, see the new comments. A null CommentList leaves the list empty.
                    items.clear();
                    if (loaded.CommentList != null) {
                        items.addAll(loaded.CommentList);
                    }
                    adapter.notifyDataSetChanged();
                    if (!items.isEmpty()) {
                        // Scrolls to the last index, so five comments scroll to position 4. The
                        // step is skipped when the list is empty, because -1 is not a position.
                        listView.scrollToPosition(items.size() - 1);
                    }
                }
            }
        }).execute();
    }
}
