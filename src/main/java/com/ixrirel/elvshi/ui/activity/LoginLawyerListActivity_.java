/*
 * Lists the firms returned by a multi-firm login. onCreate takes the "LawyerList" extra before
 * super.onCreate, registers with its own SelectListenerHub and inflates the layout, and
 * setContentView notifies the hub. bindViews sets the title and fills a RecyclerView through
 * LawyerListAdapter. LoginActivity_.onActivityResult expects this screen to finish with RESULT_OK
 * and a "LawFirm" extra.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录后选择要进入的系统
 */
public final class LoginLawyerListActivity_  extends Activity implements ViewFinder, ViewBinder {

    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * Set from the list handleLoginResponse sends as User.LawyerList; null when the extra is
     * absent, and handed to the adapter as is.
     */
    public ArrayList lawyerList;
    public final SelectListenerHub listenerHub = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.listenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.listenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.listenerHub.notifyListeners(this);
    }

    {
        Map<Class<?>, Object> intentBuilders = new HashMap<Class<?>, Object>();
    }

    public LoginLawyerListActivity_() {
}

    /**
     * The ViewFinder lookup used by bindViews is a plain findViewById, so ids missing from the
     * layout return null.
     */
    @Override
    public final View findView(int id) {
        return this.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Same order as LoginActivity_: own hub installed, this activity added, extras read, then
        // the previous hub restored before setContentView.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = this.listenerHub;
        SelectListenerHub.addListener(this);
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_!= null) {
            if (bundle_.containsKey("LawyerList")) {
                lawyerList = ((ArrayList) bundle_.getSerializable("LawyerList"));
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_login_lawyer_list);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder_) {
        viewFinder_.findView(R.id.base_id_back);
        titleView = ((TextView) viewFinder_.findView(R.id.base_id_title));
        recyclerView = ((RecyclerView) viewFinder_.findView(R.id.listView));
        titleView.setText("选择进入系统");
        // Orientation 1 is vertical, with reverseLayout false.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, 1, false);
        // Declares that item changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        LawyerListAdapter mAdapter = new LawyerListAdapter(this, lawyerList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent can replace lawyerList, but the adapter built in bindViews keeps the list
        // it was given.
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_!= null) {
            if (bundle_.containsKey("LawyerList")) {
                lawyerList = ((ArrayList) bundle_.getSerializable("LawyerList"));
            }
        }
    }

}
