package app.contacts;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.PushMessage;
import com.ixrirel.elvshi.pojo.event.NewMessageEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.DialogCancelClickListener;
import com.ixrirel.elvshi.ui.activity.zhencha.ErrorPrintConsumer;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.MultiTypeListAdapter;
import app.callbacks.DialogClickHandler;
import fragment.BaseFragment;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

/**
 * The push message list of the "消息" tab, paged from the server (Home/GetPushList, Pages) into
 * messages; MessageListListener type 0 appends each page, and MultiTypeListAdapter kind 15 draws
 * the rows and opens what a row points at. page 0 means a reload is due on the next resume. The
 * subclass MessageCenterFragment binds the views.
 */
public class PushListFragment extends BaseFragment implements XListView.IXListViewListener {
    public static final int DEFAULT_TYPE = 0;

    public HomeActivity activity;
    public int page = 0;
    public final int pageSize = 10;
    public XListView pullListView;
    public View emptyView;
    public final List<PushMessage> messages = new ArrayList<>();
    /** The rows the adapter shows: the same list as messages. */
    public final List items = messages;
    public MultiTypeListAdapter adapter;
    /** Starts paused, so a new-message event before the first resume only marks a reload. */
    public boolean paused = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across tab switches; a kept view is detached from its old parent.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_page1, container, false);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        activity = null;
        contentView = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (page == 0) {
            reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /** A push just arrived: the list is read again now, or on the next resume. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewMessageEvent event) {
        if (paused || activity == null) {
            page = 0;
        } else {
            reload();
        }
    }

    /** Starts again from page 1 with an empty list. */
    public final void reload() {
        page = 1;
        messages.clear();
        adapter.notifyDataSetChanged();
        requestPage();
    }

    public final void requestPage() {
        AppRequest request = new AppRequest.Build("Home/GetPushList").addParam("Pages", "" + page).create();
        new HttpJsonFuture.Builder(activity).setData(request).setListener(new MessageListListener(this, 0)).execute();
    }

    @Override
    public void onRefresh() {
        if (activity.isProgressShowing()) {
            pullListView.stopRefresh();
            return;
        }
        reload();
    }

    @Override
    public void onLoadMore() {
        if (activity.isProgressShowing()) {
            return;
        }
        page++;
        requestPage();
    }

    /**
     * Messages are only seen when the app may post notifications. On Android 13 and later the
     * permission is asked for (the answer needs no handling); when notifications are turned off
     * for the app, a dialog offers the system's notification settings.
     */
    public final void checkNotification() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33
                && !PermissionBuilder.hasPermission(activity, "android.permission.POST_NOTIFICATIONS")) {
            new PermissionBuilder(activity).request("android.permission.POST_NOTIFICATIONS")
                    .subscribe(new PermissionResultHandler(new ErrorPrintConsumer(2), new ErrorPrintConsumer(0)));
        } else if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            new AlertDialog.Builder(activity)
                    .setMessage("通知未开启，将收不到新消息的提醒，是否去设置？")
                    .setPositiveButton("去设置", new DialogClickHandler(this, 29))
                    .setNegativeButton("取消", new DialogCancelClickListener(3))
                    .show();
        }
    }
}
