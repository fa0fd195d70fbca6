/*
 * Plugs CaseTuiFeiActivity into the AndroidAnnotations view-injection cycle. onCreate reads the
 * CaseId extra, then loads the shared list layout. Each setContentView overload fires
 * notifyViewChanged on injector, which calls onViewChanged to bind the views and then afterView.
 * The order matters: caseId must be read and the views bound before afterView builds the request.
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

import androidx.appcompat.widget.ListRowClickListener;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CaseTuiFeiActivity_ extends CaseTuiFeiActivity
        implements HasViews, OnViewChangedListener {

    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public CaseTuiFeiActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes injector the current notifier so the registration on the next line attaches this
        // activity to it; the returned notifier is restored after super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Done before setContentView so caseId is already set when afterView sends the request.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Called after the old notifier is restored, which still works because each overload
        // notifies injector directly.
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
        // Re-reads the extras of a replacement intent. Only caseId changes: afterView runs only
        // from onViewChanged, so the list is not reloaded.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    // 布局加载后查找控件并初始化界面
    @Override
    public final void onViewChanged(HasViews sourceView) {
        backButton = (sourceView.internalFindViewById(R.id.base_id_back));
        titleView = (((TextView) sourceView.internalFindViewById(R.id.base_id_title)));
        ImageView rightButton = ((ImageView) sourceView.internalFindViewById(R.id.base_right_btn));
        TextView rightText = ((TextView) sourceView.internalFindViewById(R.id.base_right_txt));
        this.listView = ((ListView) sourceView.internalFindViewById(android.R.id.list));
        this.emptyView = (sourceView.internalFindViewById(R.id.emptyView));

        AdapterView adapterView = (AdapterView) listView;
        // The row click handler is attached only if the layout supplied a list view.
        if (adapterView!= null) {
            adapterView.setOnItemClickListener(new ListRowClickListener(this, 29));
        }
        afterView();
    }

}
