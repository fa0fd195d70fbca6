/*
 * Holds one row of the project task list and handles clicks on two of its views, both acting on
 * the XtProjectTask stored as the row's tag. The action text sends XtProject/SetTaskState with a
 * toggled state, passing the row position and the new state to ScheduleLoadListener. The other
 * view opens the task detail screen for a result with request code 3, passing the activity's
 * project and the task.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleLoadListener;

/**
 * 任务列表ViewHolder
 * 
 */
public final class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final XtProjectTaskListActivity activity;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView stageText;
    public final TextView descText;
    public final TextView actionText;
    
    public TaskViewHolder(XtProjectTaskListActivity activity, View view) {
        super(view);
        this.activity = activity;
        
        nameText = (TextView) view.findViewById(R.id.text1);
        dateText = (TextView) view.findViewById(R.id.text2);
        stageText = (TextView) view.findViewById(R.id.text3);
        descText = (TextView) view.findViewById(R.id.text4);
        actionText = (TextView) view.findViewById(R.id.text5);
        // text6 is needed only for its click listener, so it is not kept as a field.
        TextView text6 = (TextView) view.findViewById(R.id.text6);
        
        actionText.setOnClickListener(this);
        text6.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The task is read from the row's tag on each click rather than held in a field.
        XtProjectTask task = (XtProjectTask) itemView.getTag();
        
        switch (v.getId()) {
        case R.id.text5: {
            // The position is read at click time and passed to the listener together with the new
            // state.
            int pos = getAdapterPosition();
            int newState = 1;
            // States 1 and 3 map to 2, and any other state, including 2, maps to 1. For example, a
            // task in state 3 is sent as 2, and a task in state 2 is sent as 1.
            if (task.State == 1 || task.State == 3) {
                newState = 2;
            }
            AppRequest.Build builder = new AppRequest.Build("XtProject/SetTaskState");
            AppRequest.Build builder1 = BillHelper.addParamWithSuffix(new StringBuilder(), task.ID, "", builder, "ObjID");
            builder1.addParam("State", "" + newState);
            AppRequest request = builder1.create();
            new HttpJsonFuture.Builder(activity).setData(request)
                    .setListener(new ScheduleLoadListener(activity, pos, newState, 1)).execute();
            break;
        }
        case R.id.text6: {
            Intent intent = new Intent(activity, XtProjectTaskDetailActivity_.class);
            intent.putExtra("xtItem", activity.project);
            intent.putExtra("taskItem", task);
            activity.startActivityForResult(intent, 3);
            break;
        }
        default:
            break;
        }
    }
    
}
