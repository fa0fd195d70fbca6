/*
 * Drives drag-to-reorder for two lists, selected by the mode given at construction: mode 0 works
 * on the stage list activity, and any other mode on the task list activity. onSelectedChanged
 * records where the drag began. Each onMove swaps the dragged item with its neighbour in the
 * backing list and tells the adapter. Once the drag ends, clearView sends the item id with its
 * start and end positions to the server. Swiping is never enabled.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.Collections;
import java.util.List;

public final class XtProjectSortCallback extends ItemTouchHelper.Callback {
    /**
     * 0 for stages and any other value for tasks; the activity must be of the matching type, or
     * the casts fail.
     */
    public final int type;
    public final BaseActivity activity;
    /**
     * Adapter position where the current drag started; set by onSelectedChanged and compared in
     * clearView.
     */
    public int selectedPosition;

    public XtProjectSortCallback(BaseActivity activity2, int mode) {
        this.type = mode;
        this.activity = activity2;
    }
    // called when dragging ends; sends the new order to the server if the item moved
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch (type) {
            case 0:
                super.clearView(recyclerView, viewHolder);
                // A drop at the starting position sends nothing.
                if (selectedPosition != viewHolder.getAdapterPosition()) {
                    XtProjectStageListActivity _activity2 = (XtProjectStageListActivity) activity;
                    int _pos2 = viewHolder.getAdapterPosition();
                    // The item is read one below its adapter position. For example, a stage
                    // dragged from position 4 to position 2 sends the ID of stages[1] with
                    // BeforeSort 4 and AfterSort 2, both given as adapter positions.
                    int stageID = ((XtProjectStage) _activity2.stages.get(_pos2 - 1)).ID;
                    AppRequest.Build builder2 = new AppRequest.Build("XtProject/SortStage").addParam("ObjID", "" + stageID);
                    builder2.addParam("BeforeSort", "" + selectedPosition);
                    builder2.addParam("AfterSort", "" + _pos2);
                    AppRequest request2 = builder2.create();
                    // The reply goes to StageListFutureListener in mode 2, which reads the
                    // response but changes nothing on screen.
                    new HttpJsonFuture.Builder(_activity2).setData(request2).setListener(new StageListFutureListener(_activity2, 2)).execute();
                    return;
                } else {
                    return;
                }

            default:
                super.clearView(recyclerView, viewHolder);
                if (selectedPosition != viewHolder.getAdapterPosition()) {
                    XtProjectTaskListActivity _activity = (XtProjectTaskListActivity) activity;
                    int _pos = viewHolder.getAdapterPosition();
                    // Same lookup as for stages, taking the task one below its adapter position.
                    int taskID = ((XtProjectTask) _activity.taskList.get(_pos - 1)).ID;
                    AppRequest.Build builder = new AppRequest.Build("XtProject/SortTask").addParam("ObjID", "" + taskID);
                    builder.addParam("BeforeSort", "" + selectedPosition);
                    builder.addParam("AfterSort", "" + _pos);
                    AppRequest request = builder.create();
                    new HttpJsonFuture.Builder(_activity).setData(request).setListener(new TaskListFutureListener2(_activity, 1)).execute();
                    return;
                } else {
                    return;
                }
        }
    }
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Items start with no movement allowed, so only rows of view type 1 can be dragged, and no
        // row can be swiped.
        int _flags = ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        switch (type) {
            case 0:
                if (viewHolder.getItemViewType() == 1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // 3 is ItemTouchHelper UP plus DOWN for a linear list; 15 adds LEFT and RIGHT
                    // so grid items can also move sideways.
                    int dragFlags = 3;
                    if ((layoutManager instanceof GridLayoutManager) || (layoutManager instanceof StaggeredGridLayoutManager)) {
                        dragFlags = 15;
                    }
                    _flags = ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
                }
                return _flags;

            default:
                if (viewHolder.getItemViewType() == 1) {
                    RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
                    int dragFlags2 = 3;
                    if ((layoutManager2 instanceof GridLayoutManager) || (layoutManager2 instanceof StaggeredGridLayoutManager)) {
                        dragFlags2 = 15;
                    }
                    _flags = ItemTouchHelper.Callback.makeMovementFlags(dragFlags2, 0);
                }
                return _flags;
        }
    }
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        boolean moved = false;
        switch (type) {
            case 0:
                // Moves are accepted only between rows of the same view type, so a draggable row
                // cannot trade places with a row of another type.
                if (viewHolder.getItemViewType() == viewHolder2.getItemViewType()) {
                    int startPos = viewHolder.getAdapterPosition();
                    int endPos = viewHolder2.getAdapterPosition();
                    LogUtil.d("---- startPos:" + startPos + "              endPos:" + endPos);
                    XtProjectStageAdapter adapter = ((XtProjectStageListActivity) activity).adapter;
                    List _list = adapter.activity.stages;
                    int _count = adapter.headerCount;
                    // Adapter positions include the header rows, so headerCount is subtracted:
                    // with one header, a move from position 3 to 2 swaps list indexes 2 and 1.
                    // Repeated onMove calls during one drag move the item one step at a time, and
                    // returning true tells ItemTouchHelper the move was accepted.
                    Collections.swap(_list, startPos - _count, endPos - _count);
                    adapter.notifyItemMoved(startPos, endPos);
                    moved = true;
                }
                return moved;

            default:
                if (viewHolder.getItemViewType() == viewHolder2.getItemViewType()) {
                    int startPos2 = viewHolder.getAdapterPosition();
                    int endPos2 = viewHolder2.getAdapterPosition();
                    LogUtil.d("---- startPos:" + startPos2 + "              endPos:" + endPos2);
                    XtProjectTaskAdapter adapter2 = ((XtProjectTaskListActivity) activity).adapter;
                    List _list2 = adapter2.activity.taskList;
                    int _count2 = adapter2.headerCount;
                    Collections.swap(_list2, startPos2 - _count2, endPos2 - _count2);
                    adapter2.notifyItemMoved(startPos2, endPos2);
                    moved = true;
                }
                return moved;
        }
    }
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (type) {
            case 0:
                // The helper also calls this with a null holder when the drag is released; that
                // call is ignored, so the start position is still there for clearView.
                if (viewHolder != null) {
                    selectedPosition = viewHolder.getAdapterPosition();
                    LogUtil.d("++++ selectedPosition:" + selectedPosition);
                    return;
                }
                return;

            default:
                if (viewHolder != null) {
                    selectedPosition = viewHolder.getAdapterPosition();
                    LogUtil.d("++++ selectedPosition:" + selectedPosition);
                    return;
                }
                return;
        }
    }
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
