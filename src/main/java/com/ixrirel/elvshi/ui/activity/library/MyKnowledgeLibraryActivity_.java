/*
 * Completes the personal knowledge library screen. onCreate registers the activity with its own
 * SelectListenerHub notifier around super.onCreate, restores the previous instance and then sets
 * the layout, and each setContentView overload notifies that notifier. bindViews sets the header
 * title and back action, creates the fragment cache, shows InsideKnowledgeListFragment and then
 * attaches the tab listener. Unlike the shared library screen, the right header button gets no
 * listener or image here.
 */
package com.ixrirel.elvshi.ui.activity.library;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.HashMap;

import app.knowledge.InsideKnowledgeListFragment;

import app.order.tabs.SelectListenerHub;

import views.ViewFinder;
import views.ViewBinder;

public final class MyKnowledgeLibraryActivity_ extends MyKnowledgeLibraryActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public MyKnowledgeLibraryActivity_() {
        new HashMap<>();
    }

    // Registers this activity for view binding and then sets the layout.
    @Override
    public final void onCreate(Bundle bundle) {
        // Saving the old instance lets it be restored once registration and super.onCreate are
        // done.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_my_knowledge_library);
    }

    // Binds the views, wires the listeners and shows the first tab.
    @Override
    public final void bindViews(ViewFinder hasViews) {
        backButton = ((View) hasViews.findViewById(R.id.base_id_back));
        titleView = ((TextView) hasViews.findViewById(R.id.base_id_title));
        ImageView rightButton = ((ImageView) hasViews.findViewById(R.id.base_right_btn));
        TextView rightText = ((TextView) hasViews.findViewById(R.id.base_right_txt));
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.tabs));
        // backButton, titleView and tabGroup are used without null checks, so the layout must
        // contain them.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 29));
        titleView.setText("我的知识库");
        // The cache has to exist before switchFragment reads it.
        fragmentCache = new HashMap<>();
        switchFragment(InsideKnowledgeListFragment.class);
        // TabCheckedListener mode 7 receives later tab changes for this screen.
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 7));
    }

    /**
     * Notifies after the superclass installs the view, so listeners can find views in the new
     * content.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

}
