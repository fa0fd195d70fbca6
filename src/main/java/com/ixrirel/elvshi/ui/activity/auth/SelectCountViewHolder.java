/*
 * Holds the selection counter row: the total label is set once to "/3", and only the
 * selected-count view is kept for updates.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class SelectCountViewHolder extends RecyclerView.ViewHolder {
    public final TextView selectCountView;

    public SelectCountViewHolder(View itemView) {
        super(itemView);
        TextView totalCountView = itemView.findViewById(R.id.totalCount);
        selectCountView = itemView.findViewById(R.id.selectCount);
        // The total view is not kept, so "/3" stays fixed whenever this holder is reused.
        totalCountView.setText("/3");
    }
}
