/*
 * Base fragment for a task's action area. It inflates its layout once and hands the same view back
 * from each onCreateView. On click it opens CooperationLawyerListActivity_ for the task held by
 * detailActivity.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationTask;

import fragment.BaseFragment;

public class CooperationTaskActionSelfFragment extends BaseFragment
    implements View.OnClickListener {
    public CooperationTaskDetailActivity detailActivity;
    
    public CooperationTask task;
    
    @Override
    public final void onClick(View view) {
        // detailActivity must be set before a click; the count fragment sets it on first binding.
        Intent intent = new Intent(detailActivity, CooperationLawyerListActivity_.class);
        intent.putExtra("taskId", detailActivity.task.ID);
        // Started from detailActivity with request code 1, so that activity receives the result.
        detailActivity.startActivityForResult(intent, 1, null);
    }
    
    @Override
    public View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup viewGroup, Bundle bundle) {
        
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.fragment_cooperation_task_action_self, viewGroup, false);
        }
        // A reused view may still be attached to its old parent, and adding a view that has a
        // parent throws, so it is detached first.
        ViewGroup parentViewGroup = (ViewGroup) contentView.getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(contentView);
        }
        return contentView;
    }
    
    @Override
    public final void onDestroy() {
        // Released on destroy so the fragment stops referencing the activity and view.
        detailActivity = null;
        contentView = null;
        super.onDestroy();
    }
    
    public TextView countView;
}
