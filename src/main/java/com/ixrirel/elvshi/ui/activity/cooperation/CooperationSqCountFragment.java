/*
 * Extends CooperationTaskActionSelfFragment to show the task's SqCount in an action area that
 * opens the lawyer list when tapped. In onCreate it makes its own notifier the shared
 * SelectListenerHub instance around registration and the base onCreate. In onViewCreated that
 * notifier is told to notify listeners, with this fragment as the ViewFinder. findViewById
 * resolves IDs against contentView, and bindViews looks up the count view and does one-time setup.
 * The task comes from the "taskItem" argument.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationTask;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CooperationSqCountFragment extends CooperationTaskActionSelfFragment
    implements ViewFinder, ViewBinder {
    /**
     * Root used by findViewById; it is null before onCreateView and after onDestroyView, when
     * lookups return null.
     */
    public View contentView;
    
    public final SelectListenerHub notifier = new SelectListenerHub();
    
    public CooperationSqCountFragment() {
        new HashMap<>();
    }
    
    @Override
    public final View findViewById(int id) {
        View view = contentView;
        return view == null ? null : view.findViewById(id);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Register for view callbacks with this fragment's notifier while the base class is created
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        // The previous shared instance is kept so it can be restored after super.onCreate, leaving
        // the hub other code sees unchanged.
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
        countView = (TextView) finder.findViewById(R.id.sqCount);
        // A null tag marks a view not yet set up; tagging it with the activity keeps a later bind
        // from adding the click listener and count text again.
        if (contentView.getTag() == null) {
            detailActivity = (CooperationTaskDetailActivity) getActivity();
            contentView.setTag(detailActivity);
            
            contentView.setOnClickListener(this);
            
            // Concatenating with an empty string gives setText text rather than a bare number.
            countView.setText("" + task.SqCount);
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates its view once and reuses it; inflating here is only a fallback
        // when it returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_cooperation_task_action_self, container, false);
        }
        return contentView;
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the references keeps the destroyed view hierarchy from being held; findViewById
        // returns null until the next onCreateView.
        contentView = null;
        countView = null;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notifier.notifyListeners(this);
    }
}
