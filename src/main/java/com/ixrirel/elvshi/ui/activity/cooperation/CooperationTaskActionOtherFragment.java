/*
 * Extends TaskOtherActionFragment with two buttons for a CooperationTask read from the "taskItem"
 * argument. onCreate makes this fragment's notifier the shared SelectListenerHub instance only for
 * the duration of the base onCreate. onViewCreated then notifies it, passing this fragment as the
 * ViewFinder, whose findViewById searches contentView. bindViews gives button1 a
 * LawyerActionClickListener with 0 and button2 one with 1. On a view's first binding it records
 * the activity, disables the apply button when the task's Stat is -3 and hides the action button
 * for test users. onDestroyView drops all view references.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CooperationTaskActionOtherFragment extends TaskOtherActionFragment
    implements ViewFinder, ViewBinder {
    public View contentView;
    
    /**
     * Per-fragment hub, made the shared instance only while onCreate runs.
     */
    public final SelectListenerHub notifier = new SelectListenerHub();
    
    public CooperationTaskActionOtherFragment() {
        new HashMap<>();
    }
    
    @Override
    public final View findViewById(int id) {
        View view = this.contentView;
        return view == null ? null : view.findViewById(id);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Register for view callbacks with this fragment's notifier while the base class is created
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        // The previous instance is restored once the base onCreate returns.
        SelectListenerHub.instance = notifier;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("taskItem")) {
            task = (CooperationTask) arguments.getSerializable("taskItem");
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
    }
    
    @Override
    public final void bindViews(ViewFinder finder) {
        applyButton = (Button) finder.findViewById(R.id.button1);
        actionButton = (Button) finder.findViewById(R.id.button2);
        
        // Either button may be absent from the layout, so listeners go only on those found.
        if (applyButton != null) {
            applyButton.setOnClickListener(new LawyerActionClickListener(this, 0));
        }
        
        if (actionButton != null) {
            actionButton.setOnClickListener(new LawyerActionClickListener(this, 1));
        }
        
        // A null tag marks first setup for this view; tagging it with the activity keeps later
        // binds from repeating the Stat and test-user changes.
        if (contentView.getTag() == null) {
            activity = (BaseActivity) getActivity();
            contentView.setTag(activity);
            
            if (task.Stat == -3) {
                applyButton.setEnabled(false);
                applyButton.setText("已申请此案源");
            }
            
            // AppGlobal.mUser must be set before the view is bound.
            if (AppGlobal.mUser.isTestUser()) {
                actionButton.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates its view once and reuses it; inflating here is only a fallback
        // when it returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_cooperation_task_action_other, container, false);
        }
        return contentView;
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing these keeps the destroyed hierarchy from being held; findViewById returns null
        // until the next onCreateView.
        contentView = null;
        applyButton = null;
        actionButton = null;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyListeners(this);
    }
}
