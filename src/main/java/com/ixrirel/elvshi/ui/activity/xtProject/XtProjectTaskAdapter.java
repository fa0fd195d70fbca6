/*
 * Lays out a stage's tasks as one header row, one row per task and one footer row, reading tasks
 * straight from the activity's taskList. The header and footer wrap the activity's emptyView and
 * footerView. Task rows are bound from each XtProjectTask's state, which picks the strike-through,
 * colours, labels and action text. Because of the header, task i sits at adapter position i + 1,
 * and the activity's notify calls must use that offset.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectTask;

public final class XtProjectTaskAdapter extends RecyclerView.Adapter {
    public final XtProjectTaskListActivity activity;
    /**
     * Fixed at one header; every position-to-index conversion subtracts it.
     */
    public final int headerCount = 1;
    public int footerCount = 1;

    public XtProjectTaskAdapter(XtProjectTaskListActivity xtProjectTaskListActivity) {
        this.activity = xtProjectTaskListActivity;
    }

    @Override
    public final int getItemViewType(int i) {
        // With 3 tasks getItemCount is 5: position 0 is type 0 (header), positions 1 to 3 are type
        // 1 (tasks 0 to 2), and position 4 is type 2 (footer).
        if (this.headerCount > 0 && i < this.headerCount) {
            return 0;
        }
        return isFooterPosition(i) ? 2 : 1;
    }

    @Override
    public final int getItemCount() {
        return this.activity.taskList.size() + this.headerCount + this.footerCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 0) {
            // Type 0 wraps the activity's emptyView, which holds the search box.
            return new XtFileFooterViewHolder(this.activity.emptyView);
        }
        if (i == 2) {
            return new XtFileFooterViewHolder(this.activity.footerView);
        }
        if (i == 1) {
            View inflate = View.inflate(this.activity, R.layout.xt_project_task_list_item, null);
            TaskViewHolder taskViewHolder = new TaskViewHolder(this.activity, inflate);
            // Rows fill the width (-1 is MATCH_PARENT) and wrap their content height (-2).
            inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return taskViewHolder;
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            // Subtracting the header count maps position 1 to taskList index 0.
            XtProjectTask xtProjectTask = (XtProjectTask) this.activity.taskList.get(i - this.headerCount);
            taskViewHolder.itemView.setTag(xtProjectTask);
            taskViewHolder.nameText.setText(xtProjectTask.Title);
            // Index 2 is the end (right) compound drawable; its level follows TaskLevel, so a
            // level-list drawable can show the matching image.
            Drawable drawable = taskViewHolder.nameText.getCompoundDrawables()[2];
            if (drawable != null) {
                drawable.setLevel(xtProjectTask.TaskLevel);
            }
            taskViewHolder.dateText.setText(xtProjectTask.TaskStateName);
            // The badge background's level follows State, so each state can draw its own
            // background.
            taskViewHolder.dateText.getBackground().setLevel(xtProjectTask.State);
            int i2 = xtProjectTask.State;
            // State 1 shows the expiry time and offers marking the task done; state 3 shows an
            // empty description with the same action; state 2 shows FinishTime and offers setting
            // the task back to in progress.
            if (i2 == 1) {
                // Flags 0 clear any strike-through left on a recycled row that showed a completed
                // task.
                taskViewHolder.nameText.getPaint().setFlags(0);
                taskViewHolder.dateText.setTextColor(this.activity.getResources().getColor(R.color.common_text_color6));
                taskViewHolder.stageText.setText("任务截止");
                taskViewHolder.descText.setText(xtProjectTask.ExpiryTime);
                taskViewHolder.actionText.setText("标记为已完成");
            } else if (i2 != 2) {
                if (i2 == 3) {
                    taskViewHolder.nameText.getPaint().setFlags(0);
                    taskViewHolder.dateText.setTextColor(this.activity.getResources().getColor(R.color.common_text_color6));
                    taskViewHolder.stageText.setText("已超时");
                    taskViewHolder.descText.setText("");
                    taskViewHolder.actionText.setText("标记为已完成");
                }
            } else {
                // 17 is Paint.STRIKE_THRU_TEXT_FLAG (16) plus Paint.ANTI_ALIAS_FLAG (1), which
                // crosses out a completed task's title.
                taskViewHolder.nameText.getPaint().setFlags(17);
                taskViewHolder.dateText.setTextColor(this.activity.getResources().getColor(R.color.common_color_white));
                taskViewHolder.stageText.setText("完成于");
                taskViewHolder.descText.setText(xtProjectTask.FinishTime);
                taskViewHolder.actionText.setText("标记为执行中");
            }
            // The action text is clickable only when the project allows task use; both branches
            // set it, so recycled rows stay correct.
            if (this.activity.project.canUseTask()) {
                taskViewHolder.actionText.setEnabled(true);
            } else {
                taskViewHolder.actionText.setEnabled(false);
            }
        }
    }

    /**
     * True from position taskList.size() + 1 onward while a footer is shown; with 3 tasks that is
     * position 4.
     */
    public final boolean isFooterPosition(int i) {
        return this.footerCount > 0 && i >= this.activity.taskList.size() + this.headerCount;
    }
}
