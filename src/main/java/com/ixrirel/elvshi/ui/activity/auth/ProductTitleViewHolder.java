/*
 * Holds a group's heading row in the price list, a single text view that the adapter fills with
 * the group title.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

@SuppressWarnings("all")
public final class ProductTitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public ProductTitleViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.title);
    }
}
