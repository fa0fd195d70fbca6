/*
 * Wraps a given view as a RecyclerView row with no binding of its own; XtFileAdapter uses it for
 * footer rows.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class XtFileFooterViewHolder extends RecyclerView.ViewHolder {
    public XtFileFooterViewHolder(View view) {
        super(view);
    }
}
