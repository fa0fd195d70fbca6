/*
 * Completes the knowledge library screen. onCreate registers the activity with its own
 * SelectListenerHub notifier while super.onCreate runs, then sets the layout, and each
 * setContentView overload notifies that notifier. bindViews sets up the header, creates the
 * fragment cache, shows InsideKnowledgeListFragment and only then attaches the tab listener.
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

import app.contacts.ui.ActionClickListener;

import app.knowledge.InsideKnowledgeListFragment;

import app.order.tabs.SelectListenerHub;

import views.ViewFinder;
import views.ViewBinder;

public final class KnowledgeLibraryActivity_ extends KnowledgeLibraryActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public KnowledgeLibraryActivity_() {
        new HashMap<>();
    }

    // Registers this activity for view binding and then sets the layout.
    @Override
    public final void onCreate(Bundle bundle) {
        // The static instance is swapped for this activity's notifier during registration and
        // super.onCreate, then restored.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = previousNotifier;
        // The layout is set after the previous instance is restored, and the setContentView
        // override notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_knowledge_library);
    }

    // Binds the views, wires the listeners and shows the first tab.
    @Override
    public final void bindViews(ViewFinder hasViews) {
        backButton = ((View) hasViews.findViewById(R.id.base_id_back));
        titleView = ((TextView) hasViews.findViewById(R.id.base_id_title));
        rightButton = ((ImageView) hasViews.findViewById(R.id.base_right_btn));
        TextView rightText = ((TextView) hasViews.findViewById(R.id.base_right_txt));
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.tabs));
        // Only the click listener is guarded; the lines below use rightButton and backButton
        // without checks, so both must be in the layout.
        if (rightButton!= null) {
            rightButton.setOnClickListener(new ActionClickListener(this, 10));
        }
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 28));
        titleView.setText("知识库");
        rightButton.setImageResource(R.mipmap.cooperation_prefile);
        rightButton.setVisibility(View.VISIBLE);
        // The cache must be created before switchFragment, which reads it on its first line.
        fragmentCache = new HashMap<>();
        switchFragment(InsideKnowledgeListFragment.class);
        // TabCheckedListener mode 6 receives later tab changes; the first tab's fragment is
        // already shown by the call above.
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 6));
    }

    /**
     * Each overload notifies only after the superclass has installed the view, so listeners can
     * find views in the new content.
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
