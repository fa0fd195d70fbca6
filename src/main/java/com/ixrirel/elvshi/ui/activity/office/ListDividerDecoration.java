package com.ixrirel.elvshi.ui.activity.office;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFileAdapter;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileAdapter;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.TaskCommentsFragment2;
import com.ixrirel.elvshi.ui.activity.xtProject.UserListAdapter;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectUsersFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.TaskUserAdapter;
import com.ixrirel.elvshi.ui.activity.xtProject.TaskUsersFragmentBase;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageAdapter;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskAdapter;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.form.XtProjectFilesBaseFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.FileListAdapter;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskFilesFragment;

import image.ImageLoader;

/**
 * One decoration shared by eleven list screens. Each constructor fixes kind (0 to 10) and stores
 * the matching screen in owner, and both overrides cast owner by kind. Any new constructor must
 * keep that pairing, or the cast throws ClassCastException. A kind with no case adds no offset and
 * draws nothing.
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object owner;
    public final Drawable divider;
    /** 列表项背景，用于分隔线处从左到右铺满 */
    public final Drawable background;
    public final int dividerHeight;

    /**
     * Every constructor follows the same steps. It reads the theme's listDivider, fixes
     * dividerHeight at 1dp and takes the plain white colour as the row background. The drawable is
     * read before recycle() because a recycled TypedArray must not be read again.
     */
    public ListDividerDecoration(ChooseFilesActivity activity) {
        super();
        this.kind = 0;
        this.owner = activity;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = activity.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(OfficialFilesActivity activity) {
        super();
        this.kind = 1;
        this.owner = activity;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = activity.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    /**
     * The theme attribute is read through fragment.activity, while the background comes from
     * fragment.getResources(), so both the fragment and its activity field must be ready by this
     * point.
     */
    public ListDividerDecoration(XtProjectFilesFragment fragment) {
        super();
        this.kind = 2;
        this.owner = fragment;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = fragment.activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = fragment.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(XtProjectUsersFragment fragment) {
        super();
        this.kind = 3;
        this.owner = fragment;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = fragment.activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = fragment.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    /**
     * Unlike the other fragments, this one reads the theme through its context field.
     */
    public ListDividerDecoration(TaskCommentsFragment2 fragment) {
        super();
        this.kind = 4;
        this.owner = fragment;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = fragment.context.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = fragment.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(XtTaskFilesFragment fragment) {
        super();
        this.kind = 5;
        this.owner = fragment;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = fragment.activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = fragment.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(TaskUsersFragmentBase fragment) {
        super();
        this.kind = 6;
        this.owner = fragment;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = fragment.activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = fragment.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(XtProjectStageListActivity activity) {
        super();
        this.kind = 7;
        this.owner = activity;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = activity.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(XtProjectTaskListActivity activity) {
        super();
        this.kind = 8;
        this.owner = activity;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = activity.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(XtProjectFilesBaseFragment fragment) {
        super();
        this.kind = 9;
        this.owner = fragment;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = fragment.activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = fragment.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    public ListDividerDecoration(TaskFilesFragment fragment) {
        super();
        this.kind = 10;
        this.owner = fragment;
        int[] attrs = {android.R.attr.listDivider};
        dividerHeight = ImageLoader.dpToPx(1);
        TypedArray a = fragment.activity.obtainStyledAttributes(attrs);
        divider = a.getDrawable(0);
        background = fragment.getResources().getDrawable(android.R.color.white);
        a.recycle();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (kind) {
            case 0: {
                ChooseFilesActivity act = (ChooseFilesActivity) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                // Calling getClass() on the adapter throws NullPointerException if the adapter is
                // not set yet. That stops the rest of the case before the field reads below.
                act.adapter.getClass();
                // The bottom gap is left off only when the adapter's hasFooter is above zero and
                // the position is at or past selectedFiles.size(). With no footer, every row gets
                // the gap. For example, with 4 selected files and a footer, positions 0 to 3 get
                // it and 4 onward do not.
                boolean isFooterOrFile = act.adapter.hasFooter > 0 && parentPosition >= (act.adapter.activity.selectedFiles.size() + 0);
                if (!isFooterOrFile) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 1: {
                OfficialFilesActivity act = (OfficialFilesActivity) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                act.adapter.getClass();
                // Same rule as case 0, keyed on footerCount and the activity's files list. When
                // footerCount is 0, every row gets the gap.
                boolean isFooterOrFile = (act.adapter.footerCount > 0 && parentPosition >= (0 + act.adapter.activity.files.size()));
                if (!isFooterOrFile) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 2: {
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                ((XtProjectFilesFragment) owner).adapter.getClass();
                XtFileAdapter adapter = ((XtProjectFilesFragment) owner).adapter;
                // The cut-off is the fragment's files.size(), and it applies only while
                // footerCount is above zero.
                boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.fragment.files.size()));
                if (!isFooterOrFile) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 3:
                super.getItemOffsets(outRect, view, parent, state);
                // Rows under this count reserve no divider space: users.size() plus
                // pendingUsers.size(), where an empty pending list still counts as one, plus one
                // more. With 3 users and no pending users that is 3 + 1 + 1 = 5. With 3 users and
                // 2 pending it is 3 + 2 + 1 = 6.
                int parentPosition2 = parent.getChildAdapterPosition(view);
                ((XtProjectUsersFragment) owner).adapter.getClass();
                UserListAdapter adapter2 = ((XtProjectUsersFragment) owner).adapter;
                // 只有在有footer的情况下，才需要考虑footer
                boolean isFooterOrFile2 = false;
                if (adapter2.footerCount > 0) {
                    XtProjectUsersFragment fragment = adapter2.fragment;
                    int usersSize = fragment.users.size();
                    int pendingSize = fragment.pendingUsers.size();
                    // An empty pending list is counted as one row, so the cut-off does not shift
                    // back by one when no one is pending.
                    if (pendingSize == 0) pendingSize = 1; // 为空时按一行计
                    int footerPosition = usersSize + pendingSize + 1 + 0;
                    // footer及其之后的位置，判断为footer或之后
                    isFooterOrFile2 = (parentPosition2 >= footerPosition);
                }
                // 不是footer，且不是标题，且不是添加按钮，就添加底部分隔线
                if (!isFooterOrFile2 && !adapter2.isTitlePosition(parentPosition2) && !adapter2.isAddButtonPosition(parentPosition2)) {
                    outRect.bottom = dividerHeight;
                }
                break;
            // Every row gets the bottom gap here. The value from parent.I(view) is not used, and
            // the two getClass() calls only fail fast on a null adapter.
            case 4:
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildAdapterPosition(view);
                ((TaskCommentsFragment2) owner).adapter.getClass();
                ((TaskCommentsFragment2) owner).adapter.getClass();
                outRect.bottom = dividerHeight;
                break;
            case 5: {
                XtTaskFilesFragment fragment = (XtTaskFilesFragment) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                fragment.fileAdapter.getClass();
                XtProjectFileAdapter adapter = fragment.fileAdapter;
                // The owner field of the attachment adapter gives the file count that marks where
                // the footer begins.
                boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.owner.files.size()));
                if (!isFooterOrFile) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 6: {
                TaskUsersFragmentBase fragment = (TaskUsersFragmentBase) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                fragment.adapter.getClass();
                TaskUserAdapter adapter = fragment.adapter;
                // The cut-off is the number of users, and it applies only while footerCount is
                // above zero.
                boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.fragment.users.size()));
                if (!isFooterOrFile) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 7: {
                XtProjectStageListActivity activity = (XtProjectStageListActivity) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                XtProjectStageAdapter adapter = activity.adapter;
                // Header rows are those below headerCount. When headerCount is 0 no row counts as
                // a header, so only the adapter's isFooterPosition check can suppress the gap.
                boolean isHeader = adapter.headerCount > 0 && parentPosition < adapter.headerCount;
                if (!isHeader && !adapter.isFooterPosition(parentPosition)) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 8: {
                XtProjectTaskListActivity activity = (XtProjectTaskListActivity) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                XtProjectTaskAdapter adapter = activity.adapter;
                // Same header and footer rule as the stage list. The gap is kept only for rows
                // that are neither header nor footer.
                boolean isHeader = adapter.headerCount > 0 && parentPosition < adapter.headerCount;
                if (!isHeader && !adapter.isFooterPosition(parentPosition)) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 9: {
                XtProjectFilesBaseFragment fragment = (XtProjectFilesBaseFragment) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                fragment.adapter.getClass();
                com.ixrirel.elvshi.ui.activity.xtProject.form.XtProjectFileAdapter adapter = fragment.adapter;
                boolean isFooterOrFile = (adapter.headerCount > 0 && parentPosition >= (0 + adapter.fragment.files.size()));
                if (!isFooterOrFile) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
            case 10: {
                TaskFilesFragment fragment = (TaskFilesFragment) owner;
                super.getItemOffsets(outRect, view, parent, state);
                int parentPosition = parent.getChildAdapterPosition(view);
                fragment.adapter.getClass();
                FileListAdapter adapter = fragment.adapter;
                // The cut-off is the fragment's files.size(), and it applies only while
                // footerCount is above zero.
                boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.fragment.files.size()));
                if (!isFooterOrFile) {
                    outRect.bottom = dividerHeight;
                }
                break;
            }
        }
    }

    /**
     * Draws each divider in a band from the child's bottom edge down by dividerHeight. That is the
     * same space g reserves through outRect.bottom. A row is skipped under the same rule g uses
     * for its kind, tested on the child's adapter position as g does.
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        // The divider is inset 16dp on each side, converted by ImageLoader.dpToPx. The background
        // band under it is not inset.
        final int left = ImageLoader.dpToPx(16f);
        final int right = parent.getWidth() - ImageLoader.dpToPx(16f);
        final int childCount = parent.getChildCount();

        switch (kind) {
            case 0: {
                ChooseFilesActivity act = (ChooseFilesActivity) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    act.adapter.getClass();
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isFooterOrFile = act.adapter.hasFooter > 0 && parentPosition >= (act.adapter.activity.selectedFiles.size() + 0);
                    if (!isFooterOrFile) {
                        final int bottom = top + dividerHeight;
                        // The background goes down first and spans from the parent's left padding
                        // to its full width. The divider is drawn over it afterwards, so the inset
                        // margins show the white row colour. Drawing them in the other order would
                        // hide the divider.
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
            case 1: {
                OfficialFilesActivity act = (OfficialFilesActivity) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    act.adapter.getClass();
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isFooterOrFile = (act.adapter.footerCount > 0 && parentPosition >= (0 + act.adapter.activity.files.size()));
                    if (!isFooterOrFile) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
            case 2:
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    ((XtProjectFilesFragment) owner).adapter.getClass();
                    XtFileAdapter adapter = ((XtProjectFilesFragment) owner).adapter;
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.fragment.files.size()));
                    if (!isFooterOrFile) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            case 3:
                // This case must stay in step with case 3 of g. The same footer cut-off and the
                // same title and add-button checks decide where the line is drawn, so the drawn
                // line matches the reserved gap.
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    ((XtProjectUsersFragment) owner).adapter.getClass();
                    UserListAdapter adapter = ((XtProjectUsersFragment) owner).adapter;
                    int parentPosition = parent.getChildAdapterPosition(view);
                    // 只有在有footer的情况下，才需要考虑footer
                    boolean isFooterOrFile = false;
                    if (adapter.footerCount > 0) {
                        XtProjectUsersFragment fragment = adapter.fragment;
                        int usersSize = fragment.users.size();
                        int pendingSize = fragment.pendingUsers.size();
                        if (pendingSize == 0) pendingSize = 1; // 为空时按一行计
                        int footerPosition = usersSize + pendingSize + 1 + 0;
                        // footer及其之后的位置，判断为footer或之后
                        isFooterOrFile = (parentPosition >= footerPosition);
                    }
                    // 不是footer，且不是标题，且不是添加按钮，就绘制分隔线
                    if (!isFooterOrFile && !adapter.isTitlePosition(parentPosition) && !adapter.isAddButtonPosition(parentPosition)) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            // Draws on every child with no footer or header test, matching case 4 of g, which
            // reserves the gap for every row.
            case 4:
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    ((TaskCommentsFragment2) owner).adapter.getClass();
                    ((TaskCommentsFragment2) owner).adapter.getClass();
                    {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            case 5: {
                XtTaskFilesFragment fragment = (XtTaskFilesFragment) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    fragment.fileAdapter.getClass();
                    XtProjectFileAdapter adapter = fragment.fileAdapter;
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.owner.files.size()));
                    if (!isFooterOrFile) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
            case 6: {
                TaskUsersFragmentBase fragment = (TaskUsersFragmentBase) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    fragment.adapter.getClass();
                    TaskUserAdapter adapter = fragment.adapter;
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.fragment.users.size()));
                    if (!isFooterOrFile) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
            case 7: {
                XtProjectStageListActivity activity = (XtProjectStageListActivity) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    XtProjectStageAdapter adapter = activity.adapter;
                    // A child counts as a header while i is below headerCount. Footers are decided
                    // by the adapter, as in case 7 of g.
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isHeader = adapter.headerCount > 0 && parentPosition < adapter.headerCount;
                    if (!isHeader && !adapter.isFooterPosition(parentPosition)) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
            case 8: {
                XtProjectTaskListActivity activity = (XtProjectTaskListActivity) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    XtProjectTaskAdapter adapter = activity.adapter;
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isHeader = adapter.headerCount > 0 && parentPosition < adapter.headerCount;
                    if (!isHeader && !adapter.isFooterPosition(parentPosition)) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
            case 9: {
                XtProjectFilesBaseFragment fragment = (XtProjectFilesBaseFragment) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    fragment.adapter.getClass();
                    com.ixrirel.elvshi.ui.activity.xtProject.form.XtProjectFileAdapter adapter = fragment.adapter;
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isFooterOrFile = (adapter.headerCount > 0 && parentPosition >= (0 + adapter.fragment.files.size()));
                    if (!isFooterOrFile) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
            case 10: {
                TaskFilesFragment fragment = (TaskFilesFragment) owner;
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    final int top = view.getBottom();
                    fragment.adapter.getClass();
                    FileListAdapter adapter = fragment.adapter;
                    int parentPosition = parent.getChildAdapterPosition(view);
                    boolean isFooterOrFile = (adapter.footerCount > 0 && parentPosition >= (0 + adapter.fragment.files.size()));
                    if (!isFooterOrFile) {
                        final int bottom = top + dividerHeight;
                        background.setBounds(parent.getPaddingLeft(), top, parent.getWidth(), bottom);
                        background.draw(canvas);
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                }
                break;
            }
        }
    }
}
