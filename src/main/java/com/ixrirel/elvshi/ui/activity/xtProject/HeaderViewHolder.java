package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list's header view (such as the search box above the lawyer list) as one row; type
 * tells the adapter which header it is.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final int type;

    public HeaderViewHolder(View view, int type) {
        super(view);
        this.type = type;
    }
}
