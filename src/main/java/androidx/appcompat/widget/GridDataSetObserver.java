package androidx.appcompat.widget;

import android.database.DataSetObserver;

import com.ixrirel.elvshi.ui.view.FixedGridView;

/**
 * The app's adapter observer (not an AppCompat class): kind 4 rebuilds a FixedGridView whenever
 * its adapter's data changes.
 */
public final class GridDataSetObserver extends DataSetObserver {
    public final Object target;
    public final int kind;

    public GridDataSetObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        switch (kind) {
            default:
                ((FixedGridView) target).refresh();
                break;
        }
    }

    @Override
    public void onInvalidated() {
        onChanged();
    }
}
