/*
 * Plugs CaseZhenchaActivity into the AndroidAnnotations view-injection cycle and reloads the list
 * on return. onCreate reads the CaseId extra, then loads the shared list layout. Each
 * setContentView overload fires notifyViewChanged on injector, which calls onViewChanged to bind
 * the views, including the right button, and then afterView. onActivityResult reruns search when
 * request code 1 comes back with RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.ui.caseclick.ListItemClickDispatcher;

public final class CaseZhenchaActivity_ extends CaseZhenchaActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public CaseZhenchaActivity_() {
        new HashMap<>();
    }

    // 添加页面返回成功后刷新列表
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1 only; any other code, or a result other than RESULT_OK, leaves
        // the current rows in place.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Empties items and tells the adapter before search posts a new request, so
                    // the reload starts from an empty list.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    search();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes injector the current notifier so the next line registers this activity on it; the
        // previous notifier goes back once super.onCreate returns.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before setContentView so search already sees caseId when afterView calls it.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.activity_case_other_list);
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("CaseId")) {
                this.caseId = ((String) extras_.getString("CaseId"));
            }
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates caseId from a replacement intent without reloading; the next search, such as the
        // one after a successful result, uses the new value.
        readIntentExtras();
    }

    // 布局加载后查找控件并初始化界面
    @Override
    public final void onViewChanged(HasViews sourceView) {
        backButton = (sourceView.internalFindViewById(R.id.base_id_back));
        titleView = (((TextView) sourceView.internalFindViewById(R.id.base_id_title)));
        rightButton = ((ImageView) sourceView.internalFindViewById(R.id.base_right_btn));
        TextView rightText = ((TextView) sourceView.internalFindViewById(R.id.base_right_txt));
        this.listView = ((ListView) sourceView.internalFindViewById(android.R.id.list));
        this.emptyView = (sourceView.internalFindViewById(R.id.emptyView));

        AdapterView adapterView = (AdapterView) listView;
        // ListItemClickDispatcher is attached only when the layout supplied a list view.
        if (adapterView!= null) {
            adapterView.setOnItemClickListener(new ListItemClickDispatcher(this, 0));
        }
        afterView();
    }

}
