package androidx.appcompat.widget;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.xtProject.TaskCommentsFragment;

/**
 * Layout listener of TaskCommentsFragment's comment list (type 3): when the list gets shorter
 * (the keyboard opens for the comment input) it scrolls to the last comment.
 */
public final class CommentListLayoutListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int type;

    public CommentListLayoutListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        TaskCommentsFragment fragment = (TaskCommentsFragment) this.target;
        if (bottom < oldBottom && fragment.items != null && fragment.items.size() > 0) {
            fragment.listView.scrollToPosition(fragment.items.size() - 1);
        }
    }
}
