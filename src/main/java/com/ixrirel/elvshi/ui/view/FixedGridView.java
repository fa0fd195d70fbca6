/*
 * A calendar grid that places the adapter's views in seven columns of square cells, each one
 * seventh of the available width, with one pixel between rows. refresh rebuilds the children from
 * the adapter, and addView hooks each child to this view's click handler. Clicks,
 * setSelectedPosition and refresh keep selectedPosition and selectedView in step, mark the chosen
 * child selected and pass its Day to the listener. The listener must also be a
 * ScheduleSyncCallback, because it is cast to one, and adapter items must be Day objects.
 */
package com.ixrirel.elvshi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.GridDataSetObserver;

import com.ixrirel.elvshi.ui.activity.schedule.ScheduleSyncCallback;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Day;

import listener.EditorActionListener;

/**
 * 用于显示日历的网格布局
 */
public class FixedGridView extends ViewGroup implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    public BaseAdapter adapter;
    public EditorActionListener dayClickListener;
    public int selectedPosition;
    public View selectedView;
    /**
     * Registered with whichever adapter setAdapter installs.
     */
    public final GridDataSetObserver dataSetObserver = new GridDataSetObserver(this, 4);

    public FixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void refresh() {
        removeAllViews();
        for (int i = 0; i < this.adapter.getCount(); i++) {
            View view = this.adapter.getView(i, null, null);
            addView(view);
            Day item = (Day) this.adapter.getItem(i);
            // Only a cell whose day is above 0 is marked here, so a cell at the selected position
            // with day 0 or less stays unmarked.
            if (i == selectedPosition && item.day > 0) {
                view.setSelected(true);
                selectedView = view;
                if (dayClickListener != null) {
                    this.adapter.getItemId(i);
                    ((ScheduleSyncCallback) dayClickListener).showDayEvents(item);
                }
            }
        }
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every child added, including those from refresh, gets this view as its click listener,
        // which is how taps reach onClick.
        super.addView(child, index, params);
        child.setOnClickListener(this);
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    public Day getSelectedDay() {
        return (Day) this.adapter.getItem(selectedPosition);
    }

    @Override
    public final void onClick(View view) {
        if (selectedView != null && view != selectedView) {
            selectedView.setSelected(false);
        }
        selectedView = view;
        view.setSelected(true);
        // The child's index is used as its adapter position, which holds because refresh adds one
        // child per item in order.
        int indexOfChild = indexOfChild(view);
        selectedPosition = indexOfChild;
        if (dayClickListener != null) {
            this.adapter.getItemId(indexOfChild);
            Day item = (Day) this.adapter.getItem(indexOfChild);
            ((ScheduleSyncCallback) dayClickListener).showDayEvents(item);
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        for (int i5 = 0; i5 < getChildCount(); i5++) {
            View childAt = getChildAt(i5);
            childAt.getLayoutParams();
            int width = childAt.getMeasuredWidth();
            int height = childAt.getMeasuredHeight();
            // Child i sits in column i % 7 and row i / 7, and each row is offset by the cell
            // height plus one pixel; with 100 px cells, child 9 lands at left 200, top 101.
            int cellLeft = (i5 % 7) * width;
            int cellTop = (i5 / 7) * (height + 1);
            int cellRight = cellLeft + width;
            int cellBottom = cellTop + height;
            childAt.layout(cellLeft, cellTop, cellRight, cellBottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int screenWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int screenHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth2 = getSuggestedMinimumWidth();
        int measuredHeight2 = getSuggestedMinimumHeight();

        // Width follows the spec: its size for EXACTLY and AT_MOST, and the suggested minimum for
        // UNSPECIFIED. The reported height comes from the row count below.
        int measuredWidth = resolveSize(screenWidth, widthMeasureSpec);

        int measuredHeight = resolveSize(screenHeight, heightMeasureSpec);

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            measuredWidth = Math.min(measuredWidth, screenWidth);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            measuredWidth = measuredWidth2;
        }

        mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.AT_MOST) {
            measuredHeight = Math.min(measuredHeight, measuredHeight2);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            measuredHeight = measuredHeight2;
        }

        int childWidth, childHeight;

        //根据可用宽度测量子控件宽和高
        childWidth = screenWidth / 7;
        // Cells are square, with both sides equal to the spec width over seven, so a 700 px width
        // gives 100 x 100 cells.
        childHeight = screenWidth / 7;

        Log.d("FixedGridView", "childWidth:" + childWidth + ", childHeight:" + childHeight);

        int widthmeasurespec = View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY);
        int heightmeasurespec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY);


        //测量子控件本身
        int childrenCount = getChildCount();

        int layoutH = 0;
        for (int index = 0; index < childrenCount; index++) {
            View childView = getChildAt(index);
            //通过改变子控件布局参数，宽和高
            ViewGroup.LayoutParams params = childView.getLayoutParams();
            params.width = childWidth;
            params.height = childHeight;
            childView.setLayoutParams(params);

            // Each child gets EXACTLY specs of the cell size, after its layout params are set to
            // match.
            measureChild(childView, widthmeasurespec, heightmeasurespec);
        }


        //高度按行数计算，每行之间留 1 像素间隔
        int cols = 7;
        // Rows round up, so 35 children give 5 rows and 36 give 6; five rows of 100 px cells
        // measure 5 * 100 + 5 = 505 px.
        int rows = (childrenCount - 1) / cols + 1;

        // Needed because with no children, (0 - 1) / 7 + 1 is still 1 in integer division.
        if (childrenCount == 0) {
            layoutH = 0;
        } else
            layoutH = rows * childHeight + 1 * rows;

        setMeasuredDimension(measuredWidth, layoutH);
    }

    public void setAdapter(BaseAdapter baseAdapter) {
        BaseAdapter baseAdapter2 = this.adapter;
        GridDataSetObserver dataSetObserver = this.dataSetObserver;
        // The observer leaves the old adapter first so it is never on two adapters; a null adapter
        // just clears the grid.
        if (baseAdapter2 != null) {
            baseAdapter2.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = baseAdapter;
        if (baseAdapter != null) {
            baseAdapter.registerDataSetObserver(dataSetObserver);
            refresh();
        } else {
            removeAllViews();
        }
    }

    public void setOnDayClickListener(EditorActionListener editorActionListener) {
        this.dayClickListener = editorActionListener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // getChildAt gives null for a position outside the children. The old selection is then
        // cleared and the listener is not called, though selectedPosition still takes the new
        // value.
        View childAt = getChildAt(position);
        View view = this.selectedView;
        if (view != null && childAt != view) {
            view.setSelected(false);
        }
        this.selectedView = childAt;
        if (childAt != null) {
            childAt.setSelected(true);
            if (this.dayClickListener != null) {
                this.adapter.getItemId(position);
                Day item = (Day) this.adapter.getItem(position);
                ((ScheduleSyncCallback) dayClickListener).showDayEvents(item);
            }
        }
    }
}
