/*
 * Wraps a list row whose root view must itself be a CheckedTextView, since the constructor casts
 * it.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckedItemViewHolder extends RecyclerView.ViewHolder {
    public final CheckedTextView checkedView;

    public CheckedItemViewHolder(View itemView) {
        super(itemView);
        this.checkedView = (CheckedTextView) itemView;
    }
}
