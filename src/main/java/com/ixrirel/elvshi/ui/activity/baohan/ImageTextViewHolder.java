/*
 * Keeps the image and text views of a list row, found once by id, so an adapter can bind them
 * without searching the row again.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final ImageView imageView;

    public ImageTextViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.textView = (TextView) view.findViewById(R.id.text);
    }
}
