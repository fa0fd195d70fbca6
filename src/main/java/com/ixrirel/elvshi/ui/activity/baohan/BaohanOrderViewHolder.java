/*
 * Holds the text views of one order row so binding code can set them without further lookups. The
 * constructor also gives every row full width and a fixed height of 88 dp, converted to pixels by
 * ImageLoader.dpToPx. This replaces any layout params the inflated view had.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

import image.ImageLoader;

public final class BaohanOrderViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView status;
    public final TextView progress;
    public final TextView amount;
    public final TextView time;
    public final TextView columnLabel;

    public BaohanOrderViewHolder(View view) {
        super(view);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ImageLoader.dpToPx(88.0F)));
        this.title = view.findViewById(R.id.title);
        this.status = view.findViewById(R.id.status);
        this.progress = view.findViewById(R.id.ssjd);
        this.amount = view.findViewById(R.id.jine);
        this.time = view.findViewById(R.id.time);
        this.columnLabel = view.findViewById(R.id.cols_label);
    }
}
