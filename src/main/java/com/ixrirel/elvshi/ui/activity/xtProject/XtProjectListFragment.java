/*
 * Concrete project list screen built on XtProjectListBaseFragment. It reads Type and State from
 * its arguments, binds the filter bar, the search box and the pull-to-refresh list in bindViews,
 * and turns results from child screens into XtProjectEvent posts that the base class applies to
 * the list. The content view outlives view recreation, and a tag on it marks that one-time setup
 * has run, so the list, the adapter and their listeners are built once per fragment.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter2.MultiTypeListAdapter;
import app.ui.caseclick.ListItemClickDispatcher;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.event.XtProjectEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class XtProjectListFragment extends XtProjectListBaseFragment implements ViewFinder, ViewBinder {
    View rootView;
    final SelectListenerHub viewInjector;

    public XtProjectListFragment() {
        viewInjector = new SelectListenerHub();
        new HashMap();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is a child project screen: code 0x66 posts an update event (type 2) and 0x65
        // posts a delete event (type 3), both carrying the project from the "xtItem" extra, so
        // data must be non-null for those codes.
        if (requestCode == 1) { // 底层任务操作
            if (resultCode == 0x66) { // 用户修改项目信息
                XtProject item = (XtProject) data.getSerializableExtra("xtItem");
                XtProjectEvent event = new XtProjectEvent(2, item);
                EventBus.getDefault().post(event);
            } else if (resultCode == 0x65) { // 用户删除项目
                XtProject item = (XtProject) data.getSerializableExtra("xtItem");
                XtProjectEvent event = new XtProjectEvent(3, item);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public View findView(int id) {
        // Returns null before onCreateView and after onDestroyView, which bindViews tolerates
        // through its null checks.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static hub instance points at this fragment's own hub while addListener runs, and
        // whatever was there before is put back afterwards.
        SelectListenerHub old = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);

        // Arguments are read before super.onCreate; searchType and state stay null when their keys
        // are absent.
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("Type")) {
                this.searchType = arg.getString("Type");
            }
            if (arg.containsKey("State")) {
                this.state = arg.getString("State");
            }
        }

        super.onCreate(savedInstanceState);

        SelectListenerHub.instance = old;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xt_project_list, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;

        // View references are dropped, but items, adapter and pullListView stay with the cached
        // content view for the next onCreateView.
        menuLayout = null;
        listView = null;
        colsTypeText = null;
        orderTypeText = null;
        searchTxt = null;
        searchLayout = null;
        searchEdit = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this fragment, which is both the ViewFinder and the ViewBinder, to its hub once
        // rootView is set.
        viewInjector.notifyListeners(this);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        menuLayout = (LinearLayout) finder.findView(R.id.menu_layout);
        listView = (XListView) finder.findView(android.R.id.list);
        colsTypeText = (TextView) finder.findView(R.id.colsType);
        orderTypeText = (TextView) finder.findView(R.id.orderType);
        searchTxt = (TextView) finder.findView(R.id.searchTxt);
        searchLayout = finder.findView(R.id.search_layout);
        searchEdit = (EditText) finder.findView(R.id.searchEdit);
        View serchBtn = finder.findView(R.id.searchBtn);
        View cancelBtn = finder.findView(R.id.cancelBtn);

        if (colsTypeText != null) {
            colsTypeText.setOnClickListener(new XtProjectFilterClickListener(this, 0));
        }
        if (orderTypeText != null) {
            orderTypeText.setOnClickListener(new XtProjectFilterClickListener(this, 1));
        }
        if (serchBtn != null) {
            serchBtn.setOnClickListener(new XtProjectFilterClickListener(this, 2));
        }
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new XtProjectFilterClickListener(this, 3));
        }
        if (listView != null) {
            listView.setOnItemClickListener(new ListItemClickDispatcher(this, 4));
        }

        // 只在首次创建视图时初始化
        if (contentView.getTag() == null) {
            this.activity = (BaseActivity)getActivity();
            this.context = this.activity;
            contentView.setTag(activity);

            pullListView = listView;
            pullListView.setPullRefreshEnable(true);
            pullListView.setPullLoadEnable(false);
            // Pull to refresh is on and pull-up load more is off; the helper returns the list that
            // the adapter will show.
            items = BillHelper.setAutoLoadAndNewList(pullListView, true);

            adapter = new MultiTypeListAdapter(this, 13);
            pullListView.setAdapter(adapter);

            pullListView.setXListViewListener(new XListView.IXListViewListener() {

                @Override
                public void onRefresh() {
                    page = 1;
                    loadProjects();
                }

                @Override
                public void onLoadMore() {
                    // The next page follows from the rows already shown, counting a partial page
                    // as a full one: 20 rows give 1 + 2 + 0 = 3, and 25 rows give 1 + 2 + 1 = 4.
                    page = 1 + adapter.getCount() / pageSize + (0 == adapter.getCount() % pageSize ? 0 : 1);
                    loadProjects();
                }
            });

            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                    // Submitting a search hides the search box and the keyboard, stores the text
                    // as title, shows it in searchTxt and reloads from page 1.
                    searchLayout.setVisibility(View.GONE);
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(arg0.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    title = arg0.getText().toString();
                    searchTxt.setText(title);

                    page = 1;
                    items.clear();
                    loadProjects();
                    return true;
                }
            });

            AppRequest data = new AppRequest.Build("XtProject/GetProjectTypeList").create();

            // The project type list is loaded once, and its reply goes to TaskListFutureListener
            // type 1.
            new HttpJsonFuture.Builder(activity).setData(data).setListener(new TaskListFutureListener(this, 1)).execute();

            // The labels show the first choices, and bigCols 0 and timeType 1 match the numbers
            // those first entries are built with.
            this.colsTypeText.setText(colsArray[0].Title);
            this.orderTypeText.setText(orderTypeArray[0].text);

            this.bigCols = 0;
            this.timeType = 1;

            searchLayout.setVisibility(View.GONE);
        }
    }

}
